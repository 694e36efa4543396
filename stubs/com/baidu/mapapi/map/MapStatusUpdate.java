/*
 * Stands in for Baidu map SDK's camera change (com.baidu.mapapi.map.MapStatusUpdate), which no registry serves:
 * a whole camera, or a new centre, zoom or bounds to show, applied to the map's camera.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final MapStatus status;
    LatLng target;
    Float zoom;
    LatLngBounds bounds;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /** The camera after this change; the bounds are fitted into the view at the highest zoom that holds them. */
    MapStatus apply(BaiduMap map) {
        if (status != null) {
            return status;
        }
        MapStatus current = map.getMapStatus();
        if (bounds != null) {
            return new MapStatus(bounds.getCenter(), map.getProjection().zoomToFit(bounds));
        }
        return new MapStatus(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
    }
}
