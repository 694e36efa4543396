/*
 * Stands in for Baidu map SDK's place search (com.baidu.mapapi.search.poi.PoiSearch), which no registry
 * serves: a nearby search is answered by the backend stand-in (system property hhfp.backend,
 * GET /baidu/place/nearby, its "result"), off the main thread one search after another, and handed to the listener
 * on the main thread in the order asked. Without a
 * backend, or on any failure, the result holds no places.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Baidu's SDK, which queries Baidu's own place service, each nearby search here is an HTTP
 * GET to the base URL in system property hhfp.backend, run one at a time on one shared daemon
 * thread, so results reach the listener on the main thread in request order; a missing property,
 * an HTTP error or a malformed reply all end as NETWORK_ERROR with no places.
 */
public class PoiSearch {
    private static final java.util.concurrent.ExecutorService SEARCHES = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "place-search");
        thread.setDaemon(true);
        return thread;
    });
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        SEARCHES.execute(() -> {
            PoiResult result = new PoiResult();
            try {
                result.pois = fetch(option);
                if (result.pois.isEmpty()) {
                    result.pois = null;
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
            } catch (Exception e) {
                result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            }
            main.post(() -> {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            });
        });
        return true;
    }

    private static List<PoiInfo> fetch(PoiNearbySearchOption option) throws Exception {
        String base = System.getProperty("hhfp.backend");
        if (base == null) {
            throw new IllegalStateException("no place search service");
        }
        String query = "lat=" + option.location.latitude + "&lng=" + option.location.longitude
                + "&radius=" + option.radius + "&page=" + option.pageNum + "&size=" + option.pageCapacity
                + "&keyword=" + URLEncoder.encode(option.keyword == null ? "" : option.keyword, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/baidu/place/nearby?" + query).openConnection();
        List<PoiInfo> list = new ArrayList<>();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonArray array = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("result");
            for (JsonElement element : array) {
                JsonObject o = element.getAsJsonObject();
                PoiInfo info = new PoiInfo();
                info.uid = o.get("uid").getAsString();
                info.name = o.get("name").getAsString();
                info.address = o.has("address") ? o.get("address").getAsString() : "";
                info.location = new LatLng(o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
                list.add(info);
            }
        } finally {
            connection.disconnect();
        }
        return list;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
