package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's PoiDetailResult (com.baidu.mapapi.search.poi, not served):
 * the answer to a place-detail search, which the app never starts.
 */
public class PoiDetailResult extends SearchResult {
}
