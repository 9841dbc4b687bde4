package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location, not
 * served): the listener base class an app extends to receive location fixes.
 */
public abstract class BDAbstractLocationListener implements BDLocationListener {
}
