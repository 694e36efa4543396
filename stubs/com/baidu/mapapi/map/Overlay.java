/*
 * Stands in for Baidu map SDK's overlay (com.baidu.mapapi.map.Overlay), which no registry serves: one thing
 * drawn on the map, removable.
 */
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
