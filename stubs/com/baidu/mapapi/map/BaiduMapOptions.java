/*
 * Stands in for Baidu map SDK's map options (com.baidu.mapapi.map.BaiduMapOptions), which no registry serves:
 * keeps the controls and gestures asked for.
 */
package com.baidu.mapapi.map;

public final class BaiduMapOptions {
    boolean zoomControls = true, scaleControl = true, compass = true, overlooking = true, rotate = true;

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) { zoomControls = enabled; return this; }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) { scaleControl = enabled; return this; }

    public BaiduMapOptions compassEnabled(boolean enabled) { compass = enabled; return this; }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) { overlooking = enabled; return this; }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) { rotate = enabled; return this; }
}
