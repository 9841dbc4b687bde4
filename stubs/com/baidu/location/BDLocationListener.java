package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location, not served): what a
 * LocationClient hands each location fix to.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
