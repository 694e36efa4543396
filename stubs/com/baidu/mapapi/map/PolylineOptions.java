/*
 * Stands in for Baidu map SDK's polyline options (com.baidu.mapapi.map.PolylineOptions), which no registry serves.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int color;
    private int width;

    public PolylineOptions points(List<LatLng> points) { this.points = points; return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions width(int width) { this.width = width; return this; }

    @Override
    Overlay createOverlay() {
        return new Polyline(points, color);
    }
}
