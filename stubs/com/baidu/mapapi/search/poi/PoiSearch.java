package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu search SDK's PoiSearch (com.baidu.mapapi.search.poi, not served). The
 * Baidu search service is not rebuilt: every nearby search answers "no result" (a PoiResult with
 * error RESULT_NOT_FOUND), handed to the listener on the main thread after the call returns.
 */
public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        mainHandler.post(() -> {
            OnGetPoiSearchResultListener current = listener;
            if (current != null) {
                current.onGetPoiResult(new PoiResult());
            }
        });
    }

    /**
     * Ends the search object: answers still on their way are dropped.
     */
    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
