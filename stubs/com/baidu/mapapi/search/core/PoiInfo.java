/*
 * Stands in for Baidu map SDK's place (com.baidu.mapapi.search.core.PoiInfo), which no registry serves.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public LatLng location;

    public String getUid() { return uid; }

    public String getName() { return name; }

    public String getAddress() { return address; }

    public LatLng getLocation() { return location; }
}
