/*
 * Stands in for Baidu map SDK's icon factory (com.baidu.mapapi.map.BitmapDescriptorFactory), which no registry
 * serves: an icon from a resource id, none for id 0.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return resourceId == 0 ? null : new BitmapDescriptor(resourceId);
    }
}
