package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu search SDK's OnGetPoiSearchResultListener (com.baidu.mapapi.search.poi,
 * not served): what a PoiSearch hands its answers to.
 */
public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
