package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's UMShareConfig (com.umeng.socialize, not served): settings of
 * the share component. Sign-in is not rebuilt, so the setting changes nothing here and is not kept.
 */
public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean needAuthOnGetUserInfo) {
    }
}
