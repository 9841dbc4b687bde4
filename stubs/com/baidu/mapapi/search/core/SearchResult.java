package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's SearchResult (com.baidu.mapapi.search.core, not served): the
 * base of a search answer, with its error state. The Baidu search service is not rebuilt, so every
 * search answers "no result".
 */
public class SearchResult {

    public enum ERRORNO {
        RESULT_NOT_FOUND
    }

    public ERRORNO error;
}
