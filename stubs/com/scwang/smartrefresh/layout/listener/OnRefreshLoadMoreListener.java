/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: one listener
 * for both ends, under the names the app overrides: a_ = refresh started, a = load-more started.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    /** A refresh has started. */
    void onRefresh(RefreshLayout refreshLayout);

    /** A load-more has started. */
    void onLoadMore(RefreshLayout refreshLayout);
}
