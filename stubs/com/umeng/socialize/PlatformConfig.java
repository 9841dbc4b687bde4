package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's PlatformConfig (com.umeng.socialize, not served): the app keys
 * of the share platforms. Sharing and sign-in are not rebuilt, so the keys are not kept.
 */
public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
