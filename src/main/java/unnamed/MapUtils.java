/*
 * Static helpers over a BaiduMap's status: animated or instant moves to a point, a move that keeps
 * the zoom, fitting a set of points, reading the zoom, and mapping screen points to coordinates.
 */
package unnamed;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;

/**
 * 地图镜头操作：聚焦点位、范围，屏幕坐标与经纬度转换。地图为空或点位为空时什么也不做。
 */
public class MapUtils {

    /**
     * 以指定缩放等级聚焦到点位
     */
    public static void focusOnPoint(BaiduMap map, LatLng point, float zoom) {
        if (map == null || point == null) return;
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, zoom));
    }

    /**
     * 以指定缩放等级移到点位（无动画）
     */
    public static void zoomToPoint(BaiduMap map, LatLng point, float zoom) {
        if (map == null || point == null) return;
        // setMapStatus jumps without animation, unlike focusOnPoint, which animates the same
        // update.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, zoom));
    }

    /**
     * 移动地图中心，缩放等级不变
     */
    public static void moveToCenter(BaiduMap map, LatLng point) {
        if (map == null || point == null) return;
        map.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
    }

    /**
     * 当前缩放等级
     */
    public static float getZoom(BaiduMap map) {
        // A null map gives 0 instead of throwing.
        if (map == null) return 0;
        return map.getMapStatus().zoom;
    }

    /**
     * 屏幕坐标转经纬度
     */
    public static LatLng screenToLatLng(BaiduMap map, Point point) {
        // Null when the map or point is null, so callers must check the result.
        if (map == null || point == null) return null;
        return map.getProjection().fromScreenLocation(point);
    }

    /**
     * 聚焦绘制的区域：范围正好容纳所有点位
     */
    public static void focusDrawnArea(BaiduMap map, List<LatLng> points) {
        // Same as focusAllPoints: the drawn outline's vertices set the bounds.
        focusAllPoints(map, points);
    }

    /**
     * 聚焦所有点位：范围正好容纳所有点位
     */
    public static void focusAllPoints(BaiduMap map, List<LatLng> points) {
        // An empty list also returns before any builder is made, so the camera stays put.
        if (map == null || points == null || points.size() <= 0) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        if (bounds == null) return;
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }
}
