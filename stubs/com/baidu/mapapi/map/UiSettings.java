/*
 * Stands in for Baidu map SDK's gesture settings (com.baidu.mapapi.map.UiSettings), which no registry serves:
 * keeps which gestures are on.
 */
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean zoomGestures = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }
}
