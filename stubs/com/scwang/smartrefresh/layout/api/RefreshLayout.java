/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: the interface
 * the listeners and header creators receive. Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Sets the primary colours from colour resources (header background, then accent). */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);

    /** Finishes a running refresh: the header shows its result, then closes. */
    RefreshLayout finishRefresh();
}
