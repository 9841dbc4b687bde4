/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: called when a pull (or
 * refresh()) starts a refresh of the list.
 */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
