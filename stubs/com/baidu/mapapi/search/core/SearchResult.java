package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's SearchResult (com.baidu.mapapi.search.core, not served): the
 * base of a search answer, with its error state (NO_ERROR, or RESULT_NOT_FOUND for no result).
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;
}
