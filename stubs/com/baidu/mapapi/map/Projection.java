/*
 * Stands in for Baidu map SDK's projection (com.baidu.mapapi.map.Projection), which no registry serves: converts
 * between the view's pixels and coordinates by Web Mercator, the world being 256 * 2^zoom pixels wide, with the
 * camera's centre at the view's centre (the SDK's default centre when the camera has none yet).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class Projection {
    static final LatLng DEFAULT_CENTER = new LatLng(39.914935, 116.403119);

    private final LatLng center;
    private final double worldSize;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.center = status.target != null ? status.target : DEFAULT_CENTER;
        this.worldSize = 256 * Math.pow(2, status.zoom);
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        if (point == null) {
            return null;
        }
        double x = worldX(center.longitude) + point.x - width / 2.0;
        double y = worldY(center.latitude) + point.y - height / 2.0;
        double longitude = x / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    public Point toScreenLocation(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        int x = (int) Math.round(worldX(latLng.longitude) - worldX(center.longitude) + width / 2.0);
        int y = (int) Math.round(worldY(latLng.latitude) - worldY(center.latitude) + height / 2.0);
        return new Point(x, y);
    }

    /** The bounds of what the view shows. */
    LatLngBounds visibleBounds() {
        return new LatLngBounds.Builder()
                .include(fromScreenLocation(new Point(0, height)))
                .include(fromScreenLocation(new Point(width, 0)))
                .build();
    }

    /** The highest zoom at which the bounds fit in the view. */
    float zoomToFit(LatLngBounds bounds) {
        double dx = Math.abs(worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude)) / worldSize;
        double dy = Math.abs(worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude)) / worldSize;
        double fit = Math.min(dx > 0 ? width / (256 * dx) : Double.MAX_VALUE, dy > 0 ? height / (256 * dy) : Double.MAX_VALUE);
        return fit == Double.MAX_VALUE ? MapStatus.MAX_ZOOM : (float) (Math.log(fit) / Math.log(2));
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
