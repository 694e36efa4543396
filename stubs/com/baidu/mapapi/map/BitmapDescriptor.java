/*
 * Stands in for Baidu map SDK's marker icon (com.baidu.mapapi.map.BitmapDescriptor), which no registry serves:
 * the drawable resource the icon comes from.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
