/*
 * Stands in for Baidu map SDK's marker icon (com.baidu.mapapi.map.BitmapDescriptor), which no registry serves:
 * the drawable resource or the view the icon comes from.
 */
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    public final int resourceId;
    public final View view;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
        this.view = null;
    }

    BitmapDescriptor(View view) {
        this.resourceId = 0;
        this.view = view;
    }

    public void recycle() {
    }
}
