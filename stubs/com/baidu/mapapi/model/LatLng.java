/*
 * Stands in for Baidu map SDK's coordinate (com.baidu.mapapi.model.LatLng), which no registry serves: a point in
 * degrees, latitude and longitude.
 */
package com.baidu.mapapi.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
