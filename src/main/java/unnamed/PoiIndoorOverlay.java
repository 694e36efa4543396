/*
 * Map overlay that turns an indoor POI search result into numbered markers. The result must be set
 * with setPoiResult before overlay options are requested. getOverlayOptions builds at most
 * MAX_MARKERS markers. Each marker gets icon Icon_markN.png, with N counting placed markers from
 * 1, and a Bundle whose "index" is the entry's position in the result list. onMarkerClick reads
 * that index back and passes it to onPoiIndexClick, which subclasses override to handle the click.
 */
package unnamed;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.poi.PoiIndoorInfo;
import com.baidu.mapapi.search.poi.PoiIndoorResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示二级地点的结果覆盖物
 */
public class PoiIndoorOverlay extends OverlayManager {

    /**
     * 结果
     */
    public PoiIndoorResult poiResult = null;
    /**
     * Caps how many markers one result produces, and so how many numbered icons are needed.
     */
    public static final int MAX_MARKERS = 10;

    /**
     * 构造poi检索的覆盖物
     * @param baiduMap 该覆盖物处理的地图
     */
    public PoiIndoorOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }


    @Override
    public final List<OverlayOptions> getOverlayOptions() {

        // With no result or no POI list this returns null, not an empty list.
        if(poiResult == null || poiResult.getmArrayPoiInfo() == null){
            return null;
        }
        int markerSum = 0;
        List<OverlayOptions> markerList = new ArrayList<OverlayOptions>();
        // Entries without latLng are skipped and not counted. Icon numbers and stored indexes can
        // then differ: if entry 0 has no position, entry 1 gets Icon_mark1.png with index 1.
        for (int i = 0; i < poiResult.getmArrayPoiInfo().size() && markerSum < MAX_MARKERS; i++) {

            if (poiResult.getmArrayPoiInfo().get(i).latLng == null) {
                continue;
            }
            markerSum++;
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            markerList.add(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromAssetWithDpi("Icon_mark" + markerSum + ".png"))
                    .extraInfo(bundle).position(poiResult.getmArrayPoiInfo().get(i).latLng));

        }
        return markerList;
    }

    /**
     * 覆写此方法以改变默认点击行为
     * @param i 被点击的poi在
     * poiResult中的索引
     * @return true--- 事件已经处理
     * false--- 事件没有处理
     */
    public boolean onPoiIndexClick(int i) {
        // The default returns false and leaves the click unhandled.
        return false;
    }

    @Override
    public final boolean onMarkerClick(final Marker marker) {

        // Markers not created by this overlay are ignored.
        if(!mOverlayList.contains(marker)){
            return false;
        }
        if (marker.getExtraInfo() != null) {
            return onPoiIndexClick(marker.getExtraInfo().getInt("index"));
        }
        return false;

    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Polyline clicks are never handled here.
        return false;
    }

    /**
     * 设置POI数据
     * @param poiResult 设置POI检索结果数据
     */
    public void setPoiResult(PoiIndoorResult poiResult) {
        this.poiResult = poiResult;
    }

    /**
     * 获取POI检索结果数据
     */
    public PoiIndoorResult getPoiResult() {
        return poiResult;
    }

}
