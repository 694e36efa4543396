/*
 * Stands in for Baidu location SDK's fix (com.baidu.location.BDLocation), which no registry serves: the point
 * and, when asked for, the description that LocationClient's setting gives, which is also its address; a
 * setting has no accuracy radius or heading, so both are 0.
 */
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String locationDescribe;

    public BDLocation(double latitude, double longitude, String locationDescribe) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationDescribe = locationDescribe;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public float getRadius() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    /** The address the description gives; null without one. */
    public Address getAddress() {
        return locationDescribe == null ? null : new Address(locationDescribe);
    }
}
