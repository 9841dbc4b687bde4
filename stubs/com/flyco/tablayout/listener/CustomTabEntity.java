/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served: one tab of a
 * CommonTabLayout: its title and its icons when selected and when not (drawable resources, 0 for
 * none).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
