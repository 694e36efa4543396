/*
 * Stands in for Baidu map SDK's polygon options (com.baidu.mapapi.map.PolygonOptions), which no registry serves.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private Stroke stroke;
    private int fillColor;

    public PolygonOptions points(List<LatLng> points) { this.points = points; return this; }

    public PolygonOptions stroke(Stroke stroke) { this.stroke = stroke; return this; }

    public PolygonOptions fillColor(int fillColor) { this.fillColor = fillColor; return this; }

    public PolygonOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    @Override
    Overlay createOverlay() {
        // Never drawn: this MapView shows only markers and windows, unlike the SDK.
        return new Polygon(points, stroke, fillColor);
    }
}
