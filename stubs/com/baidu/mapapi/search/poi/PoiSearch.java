package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiSearch (com.baidu.mapapi.search.poi, not served). The
 * Baidu search service is not here: the places around are the ones set for the run, by the system
 * property poi.places, a JSON array of {"name", "address", "phone", "lat", "lng", "tag"} (none
 * when unset). A nearby search answers the places whose name or tag holds the keyword, within the
 * radius of the point, nearest first, the asked page of pageCapacity places; a page with none is
 * "no result" (RESULT_NOT_FOUND). The answer reaches the listener on the main thread, after the
 * call returns.
 */
public class PoiSearch {

    /** The system property holding the places of the run. */
    public static final String PLACES_PROPERTY = "poi.places";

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
        PoiResult result = new PoiResult(search(option));
        mainHandler.post(() -> {
            OnGetPoiSearchResultListener current = listener;
            if (current != null) {
                current.onGetPoiResult(result);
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

    private static List<PoiInfo> search(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword;
        if (option.location == null) {
            return found;
        }
        for (Place place : places()) {
            boolean matches = place.info.name.contains(keyword) || place.tag.contains(keyword);
            if (matches && DistanceUtil.getDistance(option.location, place.info.location) <= option.radius) {
                found.add(place.info);
            }
        }
        found.sort((a, b) -> Double.compare(DistanceUtil.getDistance(option.location, a.location),
                DistanceUtil.getDistance(option.location, b.location)));
        int from = Math.max(0, option.pageNum) * Math.max(1, option.pageCapacity);
        int to = Math.min(found.size(), from + Math.max(1, option.pageCapacity));
        return from >= found.size() ? new ArrayList<>() : new ArrayList<>(found.subList(from, to));
    }

    private static List<Place> places() {
        List<Place> places = new ArrayList<>();
        String json = System.getProperty(PLACES_PROPERTY);
        if (json == null || json.trim().isEmpty()) {
            return places;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiInfo info = new PoiInfo();
                info.name = o.optString("name");
                info.address = o.optString("address");
                info.phoneNum = o.optString("phone");
                info.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                places.add(new Place(info, o.optString("tag")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("-D" + PLACES_PROPERTY + " is not a JSON array of places", e);
        }
        return places;
    }

    /** A place of the run with its kind (银行, 加油站 ...), as the search service files it. */
    private static final class Place {
        final PoiInfo info;
        final String tag;

        Place(PoiInfo info, String tag) {
            this.info = info;
            this.tag = tag;
        }
    }
}
