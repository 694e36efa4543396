/*
 * Stands in for Baidu map SDK's tapped map label (com.baidu.mapapi.map.MapPoi), which no registry serves.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    String name;
    LatLng position;
    String uid;

    public String getName() { return name; }

    public LatLng getPosition() { return position; }

    public String getUid() { return uid; }
}
