/*
 * Stands in for Baidu map SDK's circle (com.baidu.mapapi.map.Circle), which no registry serves: a centre and a
 * radius in metres, with its fill and outline.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Circle extends Overlay {
    public final LatLng center;
    public final int radius;
    public final int fillColor;
    public final Stroke stroke;

    Circle(LatLng center, int radius, int fillColor, Stroke stroke) {
        this.center = center;
        this.radius = radius;
        this.fillColor = fillColor;
        this.stroke = stroke;
    }

    public LatLng getCenter() {
        return center;
    }

    public int getRadius() {
        return radius;
    }
}
