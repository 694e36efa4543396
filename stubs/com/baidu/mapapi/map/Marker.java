/*
 * Stands in for Baidu map SDK's marker (com.baidu.mapapi.map.Marker), which no registry serves.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    public final LatLng position;
    public final BitmapDescriptor icon;
    public final boolean draggable;

    Marker(LatLng position, BitmapDescriptor icon, boolean draggable) {
        this.position = position;
        this.icon = icon;
        this.draggable = draggable;
    }

    public LatLng getPosition() {
        return position;
    }
}
