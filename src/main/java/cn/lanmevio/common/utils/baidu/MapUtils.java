/*
 * Derives a map centre and a zoom level from two corner coordinates.
 */
package cn.lanmevio.common.utils.baidu;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class MapUtils {
    /**
     * 根据两个经纬度获得中心点LatLng
     */
    public static LatLng getCenterLatLng(LatLng upperLeft, LatLng lowerRight) {
        // Plain average of each coordinate; e.g. (30, 120) and (20, 110) give (25, 115).
        double lat = (upperLeft.latitude + lowerRight.latitude) / 2;
        double lon = (upperLeft.longitude + lowerRight.longitude) / 2;
        return new LatLng(lat, lon);
    }

    /**
     * 获取缩放level
     */
    public static float getZoom(LatLng upperLeft, LatLng lowerRight) {
        // Each band maps a distance range to a base level, with smaller distances giving higher
        // levels.
        double res = DistanceUtil.getDistance(upperLeft, lowerRight);
        int zoom = 0;
        if (res >= 1000000) {
            zoom = 4;
        } else if (res < 1000000 && res > 500000) {
            zoom = 5;
        } else if (res < 500000 && res > 200000) {
            zoom = 6;
        } else if (res < 200000 && res > 100000) {
            zoom = 7;
        } else if (res < 100000 && res > 50000) {
            zoom = 8;
        } else if (res < 50000 && res > 25000) {
            zoom = 9;
        } else if (res < 25000 && res > 20000) {
            zoom = 10;
        } else if (res < 20000 && res > 10000) {
            zoom = 11;
        } else if (res < 10000 && res > 5000) {
            zoom = 12;
        } else if (res < 5000 && res > 2000) {
            zoom = 13;
        } else if (res < 2000 && res > 1000) {
            zoom = 14;
        } else if (res < 1000 && res > 500) {
            zoom = 15;
        } else if (res < 500 && res > 200) {
            zoom = 16;
        } else if (res < 200 && res > 100) {
            zoom = 17;
        } else if (res < 100 && res > 50) {
            zoom = 18;
        } else if (res < 50 && res > 20) {
            zoom = 19;
        } else if (res < 20 && res > 10) {
            zoom = 20;
        } else if (res < 10 && res > 5) {
            zoom = 21;
        } else {
            // Values exactly on a band edge, such as 500000 or 1000, and anything of 5 or below
            // fall through to here and get 12.
            zoom = 12;
        }
        // Every result is raised by 2; e.g. a distance of 1500 falls in band 14 and returns 16.
        zoom += 2;
        return zoom;
    }

}
