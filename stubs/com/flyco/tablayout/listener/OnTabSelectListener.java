/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served: told when a tab is
 * tapped, under the short names the app overrides: a = another tab selected, b = the selected tab
 * tapped again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void a(int position);

    void b(int position);
}
