/*
 * Stands in for Baidu map SDK's marker options (com.baidu.mapapi.map.MarkerOptions), which no registry serves.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private int yOffset;
    private boolean clickable = true;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    public MarkerOptions extraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; return this; }

    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    /** Lifts the icon by this many pixels. */
    public MarkerOptions yOffset(int yOffset) { this.yOffset = yOffset; return this; }

    /**
     * Ignored here: every marker with an icon still takes taps, unlike the SDK, where false stops
     * them.
     */
    public MarkerOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    @Override
    Overlay createOverlay() {
        Marker marker = new Marker(position, icon, draggable);
        marker.yOffset = yOffset;
        return marker;
    }
}
