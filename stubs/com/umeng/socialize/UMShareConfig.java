package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's UMShareConfig (com.umeng.socialize, not served): settings of
 * the share component. Sign-in is not rebuilt, so the setting changes nothing here.
 */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean needAuthOnGetUserInfo) {
        this.needAuthOnGetUserInfo = needAuthOnGetUserInfo;
    }
}
