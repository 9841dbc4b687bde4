package cn.garnetro.rongxie.rx99dai.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Links a web view cannot load itself (tel:, app schemes).
 */
public final class WebLinks {

    private static final String TAG = "WebLinks";

    private WebLinks() {
    }

    /**
     * Hands the link to the app that opens it, started from the activity (nothing once it is gone).
     */
    public static void openOutside(WeakReference<Activity> activityRef, String url) {
        // A null reference or a collected activity opens nothing.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // With no app for the scheme, the link is dropped after a warning in the log.
            Log.w(TAG, "no app opens " + url);
        }
    }
}
