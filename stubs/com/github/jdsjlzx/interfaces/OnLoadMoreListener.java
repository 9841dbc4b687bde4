/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: called when the list has
 * been scrolled to its end and the next page should be loaded.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
