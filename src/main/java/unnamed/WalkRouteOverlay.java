/*
 * Draws one walking route on a Baidu map as a single polyline and keeps the returned Overlay so it
 * can be removed. setData only stores the route; addToMap draws it.
 */
package unnamed;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * 步行路线图层：把一条步行路线画成地图上的折线
 */
public class WalkRouteOverlay {

    public BaiduMap baiduMap;
    public WalkingRouteLine routeLine;
    public Overlay overlay;

    public WalkRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine line) {
        this.routeLine = line;
    }

    public void addToMap() {
        if (baiduMap == null || routeLine == null) {
            return;
        }
        // Removes the previous line first, so repeated addToMap calls leave one line instead of a
        // stack.
        removeFromMap();
        overlay = baiduMap.addOverlay(new PolylineOptions().points(routeLine.getPoints()).color(Color.rgb(0x16, 0x77, 0xFF)).width(8));
    }

    public void removeFromMap() {
        if (overlay != null) {
            overlay.remove();
            overlay = null;
        }
    }
}
