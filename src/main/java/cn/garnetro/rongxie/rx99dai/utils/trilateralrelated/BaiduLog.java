package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reports the first start of a copy from the Baidu promotion channel to Baidu's statistics under
 * the given app id. There is no Baidu service in this build: the report is recorded locally once
 * per installation and written to the log.
 */
public class BaiduLog {

    private static final String SP_NAME = "baidu_log";

    private final String appId;

    public BaiduLog(String appId) {
        this.appId = appId;
    }

    public void upload(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Both keys carry the app id, so each id is recorded once per installation, independently
        // of the others.
        String key = "uploaded." + appId;
        if (sp.getBoolean(key, false)) {
            return;
        }
        // apply() writes to disk later, but the in-memory value changes at once, so a second call
        // returns early.
        sp.edit().putBoolean(key, true).putLong("time." + appId, System.currentTimeMillis()).apply();
        LogUtils.log("BaiduLog upload, appId = " + appId);
    }
}
