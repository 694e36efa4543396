/*
 * Stands in for Baidu map SDK's camera change factory (com.baidu.mapapi.map.MapStatusUpdateFactory), which no
 * registry serves.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
