/*
 * Stands in for Baidu location SDK's options (com.baidu.location.LocationClientOption), which no registry serves:
 * keeps what the app asks for; LocationClient reads the description, one-shot and interval settings.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    boolean needAddress;
    boolean needLocationDescribe;
    boolean needPoiList;
    boolean needNewVersionRgc;
    String coorType = "gcj02";
    boolean onceLocation;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
        this.needPoiList = needPoiList;
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
        this.needNewVersionRgc = needNewVersionRgc;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** Milliseconds between fixes; below 1000 there is a single fix, as with setOnceLocation(true). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
