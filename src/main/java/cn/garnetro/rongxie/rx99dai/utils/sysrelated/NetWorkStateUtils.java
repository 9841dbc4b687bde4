package cn.garnetro.rongxie.rx99dai.utils.sysrelated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;

/**
 * The device's network state.
 */
public class NetWorkStateUtils {

    private NetWorkStateUtils() {
    }

    /**
     * Uses the application context, so callers need no context. Returns null when there is no
     * ConnectivityManager or no active network.
     */
    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RxApplication.getInstance().getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * @return true when a network is connected
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * @return the kind of the connected network for logs: "WIFI", "MOBILE", another type name, or
     * "无网络"
     */
    public static String getNetworkState() {
        NetworkInfo info = activeNetwork();
        // A network that is still connecting counts as no network, the same as none at all.
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            default:
                // Other types, such as ethernet, give the platform's own type name.
                return info.getTypeName();
        }
    }
}
