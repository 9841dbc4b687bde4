package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu search SDK's PoiInfo (com.baidu.mapapi.search.core, not served): one place
 * found by a search.
 */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
    public String phoneNum;
}
