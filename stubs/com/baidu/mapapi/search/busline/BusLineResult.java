/*
 * Stands in for Baidu map SDK's line search result (com.baidu.mapapi.search.busline.BusLineResult), which no
 * registry serves: the line's name and its steps, each with its way points in order.
 */
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult extends SearchResult {
    String busLineName;
    final List<BusStep> steps = new ArrayList<>();

    public String getBusLineName() {
        return busLineName;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public static class BusStep {
        private final List<LatLng> wayPoints;

        BusStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
