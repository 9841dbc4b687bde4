/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served: one tab of a
 * CommonTabLayout, under the short names the app overrides: a = title, b = icon when selected,
 * c = icon when not selected (drawable resources, 0 for none).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String a();

    int b();

    int c();
}
