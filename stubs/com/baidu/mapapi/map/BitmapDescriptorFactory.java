/*
 * Stands in for Baidu map SDK's icon factory (com.baidu.mapapi.map.BitmapDescriptorFactory), which no registry
 * serves: an icon from a resource id (none for id 0) or from a view, which the MapView shows as it is.
 */
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return resourceId == 0 ? null : new BitmapDescriptor(resourceId);
    }

    public static BitmapDescriptor fromView(View view) {
        return view == null ? null : new BitmapDescriptor(view);
    }
}
