/*
 * Both methods take the same two points and keep no state; DISTANCES and ZOOMS are read together
 * by index.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 让两个点同时出现在地图上：两点的中点，和按两点距离选的缩放级别（距离越远级别越小）
 */
public class MapZoomUtils {

    /** Distances in metres, each with the zoom level that still shows it on a phone screen. */
    private static final int[] DISTANCES = {50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000};
    private static final float[] ZOOMS = {19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7};

    public static LatLng getCenter(LatLng from, LatLng to) {
        // A plain average: for example, (30,120) and (32,122) give (31,121).
        return new LatLng((from.latitude + to.latitude) / 2, (from.longitude + to.longitude) / 2);
    }

    public static float getZoom(LatLng from, LatLng to) {
        double distance = DistanceUtil.getDistance(from, to);
        for (int i = 0; i < DISTANCES.length; i++) {
            // The first bound not below the distance wins. For example, 150 m passes 50 and 100
            // and stops at 200, giving 17; anything past 200000 m gives 6.
            if (distance <= DISTANCES[i]) {
                return ZOOMS[i];
            }
        }
        return 6;
    }
}
