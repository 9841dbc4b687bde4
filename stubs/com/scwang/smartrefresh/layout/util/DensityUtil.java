/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: its dp-to-px
 * helper, under the names the app calls (a is the static dp2px).
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    /** dp to px with the system density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Same as dp2px. */
    public static int a(float dpValue) {
        return dp2px(dpValue);
    }

    /** Instance form of dp2px. */
    public int dip2px(float dpValue) {
        return dp2px(dpValue);
    }
}
