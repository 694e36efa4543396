/*
 * Stands in for Baidu map SDK's bounds (com.baidu.mapapi.model.LatLngBounds), which no registry serves: the
 * north-east and south-west corners of the points it was built from.
 */
package com.baidu.mapapi.model;

public final class LatLngBounds {

    public final LatLng northeast;
    public final LatLng southwest;

    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public LatLng getCenter() {
        return new LatLng((northeast.latitude + southwest.latitude) / 2, (northeast.longitude + southwest.longitude) / 2);
    }

    public boolean contains(LatLng point) {
        return point != null && point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }

    @Override
    public String toString() {
        return "southwest: " + southwest + ", northeast: " + northeast;
    }

    public static final class Builder {
        private double north = -90, south = 90, east = -180, west = 180;
        private boolean any;

        public Builder include(LatLng point) {
            if (point != null) {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
                any = true;
            }
            return this;
        }

        /** Null when no point was included. */
        public LatLngBounds build() {
            return any ? new LatLngBounds(new LatLng(north, east), new LatLng(south, west)) : null;
        }
    }
}
