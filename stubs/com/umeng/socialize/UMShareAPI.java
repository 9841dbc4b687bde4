package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize, not served). isInstall asks
 * the package manager whether the platform's app is installed; sign-in through a platform is not
 * rebuilt, so getPlatformInfo reports it cancelled (onStart, then onCancel) on the main thread
 * after the call returns. Only a test may set another answer: the profile a platform hands over
 * (setPlatformInfoForTest), reported with onStart, then onComplete.
 */
public class UMShareAPI {

    /** The action number reported with a sign-in's callbacks: fetching the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private static final Map<SHARE_MEDIA, Map<String, String>> profilesForTest = new HashMap<>();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** The config changes nothing here (see UMShareConfig). */
    public void setShareConfig(UMShareConfig shareConfig) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(appPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The package name of the platform's own app.
     */
    private static String appPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                throw new IllegalArgumentException("no app for " + platform);
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile;
        synchronized (profilesForTest) {
            profile = profilesForTest.get(platform);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (profile != null) {
                listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
            } else {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            }
        });
    }

    /**
     * Stand-in only, for tests: the profile (uid, name, gender, iconurl, ...) the platform hands
     * over on the next sign-ins, as if the user agreed in the platform's app; null: cancelled again.
     */
    public static void setPlatformInfoForTest(SHARE_MEDIA platform, Map<String, String> profile) {
        synchronized (profilesForTest) {
            if (profile == null) {
                profilesForTest.remove(platform);
            } else {
                profilesForTest.put(platform, new HashMap<>(profile));
            }
        }
    }

    /**
     * Hands on a platform app's answer; no platform app is ever opened here, so there is none.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Lets go of what the SDK holds for a screen; the stand-in holds nothing.
     */
    public void release() {
    }
}
