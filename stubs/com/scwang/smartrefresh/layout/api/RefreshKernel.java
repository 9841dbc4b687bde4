/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: the handle a
 * header receives in onInitialized. The app's header only receives it, so it declares nothing.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The library's RefreshKernel lets a header move the spinner and change the state; this handle
 * offers nothing.
 */
public interface RefreshKernel {
}
