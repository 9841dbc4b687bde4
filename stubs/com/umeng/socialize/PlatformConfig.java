package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's PlatformConfig (com.umeng.socialize, not served): the app keys
 * of the share platforms. Sharing and sign-in are not rebuilt, so the keys are only kept.
 */
public class PlatformConfig {

    private static String[] weixin;
    private static String[] qqZone;
    private static String[] sinaWeibo;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixin = new String[]{appId, appSecret};
    }

    public static void setQQZone(String appId, String appKey) {
        qqZone = new String[]{appId, appKey};
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sinaWeibo = new String[]{appKey, appSecret, redirectUrl};
    }
}
