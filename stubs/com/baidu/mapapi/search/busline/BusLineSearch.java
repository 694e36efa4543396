/*
 * Stands in for Baidu map SDK's bus and subway line search (com.baidu.mapapi.search.busline.BusLineSearch),
 * which no registry serves: a line is looked up by its uid in the backend stand-in (system property
 * hhfp.backend, GET /baidu/busline, its "result": the line's name and its steps' way points), off the main
 * thread, and handed to the listener on the main thread. Without a backend, or on any failure, the result
 * has an error.
 */
package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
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

public class BusLineSearch {
    private OnGetBusLineSearchResultListener listener;
    private boolean destroyed;

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchBusLine(BusLineSearchOption option) {
        if (option == null || option.uid == null) {
            return false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            BusLineResult result = new BusLineResult();
            try {
                fetch(option, result);
            } catch (Exception e) {
                result.error = SearchResult.ERRORNO.NETWORK_ERROR;
            }
            main.post(() -> {
                if (!destroyed && listener != null) {
                    listener.onGetBusLineResult(result);
                }
            });
        }).start();
        return true;
    }

    private static void fetch(BusLineSearchOption option, BusLineResult result) throws Exception {
        String base = System.getProperty("hhfp.backend");
        if (base == null) {
            throw new IllegalStateException("no line search service");
        }
        String query = "uid=" + URLEncoder.encode(option.uid, "UTF-8")
                + "&city=" + URLEncoder.encode(option.city == null ? "" : option.city, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/baidu/busline?" + query).openConnection();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(reader).getAsJsonObject();
            if (answer.get("errcode").getAsInt() != 0) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                return;
            }
            JsonObject line = answer.getAsJsonObject("result");
            result.busLineName = line.get("name").getAsString();
            for (JsonElement step : line.getAsJsonArray("steps")) {
                List<LatLng> points = new ArrayList<>();
                for (JsonElement point : step.getAsJsonArray()) {
                    points.add(new LatLng(point.getAsJsonObject().get("lat").getAsDouble(), point.getAsJsonObject().get("lng").getAsDouble()));
                }
                result.steps.add(new BusLineResult.BusStep(points));
            }
        } finally {
            connection.disconnect();
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
