/*
 * Stands in for Baidu map SDK's route planner (com.baidu.mapapi.search.route.RoutePlanSearch), which no registry
 * serves: a walking route is the straight way between its ends, its length the great-circle distance and its
 * time that length at 1.2 m/s; the result reaches the listener on the main thread.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            return false;
        }
        LatLng from = option.from.location;
        LatLng to = option.to.location;
        int distance = (int) Math.round(DistanceUtil.getDistance(from, to));
        WalkingRouteResult result = new WalkingRouteResult();
        result.lines = new ArrayList<>();
        result.lines.add(new WalkingRouteLine(Arrays.asList(from, to), distance, (int) Math.round(distance / 1.2)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
