package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar helpers.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Dark status bar icons for a light status bar (Android 6.0 and later).
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The flag is ORed in so the other system UI flags on the decor stay as they are; it
            // exists only from API 23, hence the version check.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
