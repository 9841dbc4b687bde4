package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu search SDK's PoiSortType (com.baidu.mapapi.search.poi, not served): the
 * order of a nearby search's places.
 */
public enum PoiSortType {
    distance_from_near_to_far
}
