/*
 * Carries one string-to-string HashMap as a Serializable object; HashMap and String are both
 * serializable.
 */
package cn.garnetro.rongxie.rx99dai.entity.gongju;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 修改用户基本信息
 */
public class UpdateUserInfo implements Serializable {

    /**
     * Public, so callers can read or replace it without the accessors. It stays null until set.
     */
    public HashMap<String, String> mStringObjectArrayMap;


    public HashMap<String, String> getStringObjectArrayMap() {
        return mStringObjectArrayMap;
    }

    public void setStringObjectArrayMap(HashMap<String, String> stringObjectArrayMap) {
        mStringObjectArrayMap = stringObjectArrayMap;
    }
}
