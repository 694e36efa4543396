/*
 * Stands in for Baidu map SDK's location layer settings (com.baidu.mapapi.map.MyLocationConfiguration), which
 * no registry serves: the mode, whether the heading shows and the icon (null for the default).
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
