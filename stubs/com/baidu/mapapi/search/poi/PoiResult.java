package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiResult (com.baidu.mapapi.search.poi, not served): the
 * answer to a place search. The search service is not rebuilt, so it is always "no result":
 * error RESULT_NOT_FOUND and no places.
 */
public class PoiResult extends SearchResult {

    PoiResult() {
        error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<PoiInfo> getAllPoi() {
        return Collections.emptyList();
    }
}
