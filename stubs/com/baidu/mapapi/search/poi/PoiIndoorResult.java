package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's PoiIndoorResult (com.baidu.mapapi.search.poi, not served):
 * the answer to an indoor place search, which the app never starts.
 */
public class PoiIndoorResult extends SearchResult {
}
