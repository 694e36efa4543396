/*
 * Stands in for Baidu map SDK's walking route (com.baidu.mapapi.search.route.WalkingRouteLine), which no registry
 * serves: its points, length in metres and time in seconds.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class WalkingRouteLine {
    final List<LatLng> points;
    final int distance;
    final int duration;

    WalkingRouteLine(List<LatLng> points, int distance, int duration) {
        this.points = points;
        this.distance = distance;
        this.duration = duration;
    }

    public List<LatLng> getPoints() { return points; }

    public int getDistance() { return distance; }

    public int getDuration() { return duration; }
}
