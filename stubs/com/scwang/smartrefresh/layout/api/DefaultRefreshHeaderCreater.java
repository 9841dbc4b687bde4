/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: makes the
 * header for every SmartRefreshLayout that has none of its own (the app passes a lambda to
 * SmartRefreshLayout.setDefaultRefreshHeaderCreater).
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
