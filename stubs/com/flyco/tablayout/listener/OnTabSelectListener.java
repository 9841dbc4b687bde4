/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served: told when a tab is
 * tapped.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    /** Another tab selected. */
    void onTabSelect(int position);

    /** The selected tab tapped again. */
    void onTabReselect(int position);
}
