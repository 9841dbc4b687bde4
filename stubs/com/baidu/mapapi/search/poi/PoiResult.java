package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiResult (com.baidu.mapapi.search.poi, not served): the
 * answer to a place search, the places of the asked page; with none, error RESULT_NOT_FOUND.
 */
public class PoiResult extends SearchResult {

    private final List<PoiInfo> places;

    PoiResult(List<PoiInfo> places) {
        this.places = places;
        error = places.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getAllPoi() {
        return places;
    }
}
