package cn.garnetro.rongxie.rx99dai.utils.uirelated;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;

/**
 * dp to pixels on the device's screen.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return dp2px(RxApplication.getInstance().getAppContext(), dp);
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive dp: 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dp * density + 0.5f);
    }
}
