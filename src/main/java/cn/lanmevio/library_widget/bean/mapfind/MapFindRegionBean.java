/*
 * One node of the map search region or subway tree: a district, or a line and station, carrying a
 * check flag and a locked flag. Children may sit in either childs or child, and getChildList
 * decides which list the reset and tree-walking code sees. cloneData copies a node for a result,
 * getLatLng parses its coordinates, and the two reset methods clear flags on the two levels below
 * it.
 */
package cn.lanmevio.library_widget.bean.mapfind;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 查房找房 区域 数据
 */
public class MapFindRegionBean {
    /**
     * getChildList reads this list before child. When both are filled, that method ignores child.
     */
    public List<MapFindRegionBean> childs;
    public List<MapFindRegionBean> child;//二级区域
    public String level;//级别
    public String house_total;//总数
    public String name;//区县名称
    public String lng;//地址经度
    public String lat;//地址纬度

    //地铁
    public String line_name;//地铁线路
    public String line_uid;
    public String stations_name;
    public String uid;
    public String id;//区县id

    public boolean isChecked;//是否选中
    public boolean isLockChecked;//锁定选中
    /**
     * Copies every scalar field and both flags. The child lists are new lists holding the same
     * child objects, so flag changes on a clone's children reach the originals. Empty child lists
     * come back as null in the copy.
     */
    public MapFindRegionBean cloneData(){
        MapFindRegionBean regionBean = new MapFindRegionBean();
        regionBean.name = this.name;
        regionBean.level = this.level;
        regionBean.house_total = this.house_total;
        regionBean.lng = this.lng;
        regionBean.lat = this.lat;
        regionBean.line_name = this.line_name;
        regionBean.line_uid = this.line_uid;
        regionBean.stations_name = this.stations_name;
        regionBean.uid = this.uid;
        regionBean.id = this.id;
        regionBean.isLockChecked = this.isLockChecked;
        regionBean.isChecked = this.isChecked;

        if(this.childs != null && this.childs.size()>0){
            List<MapFindRegionBean> childs = new ArrayList<>();
            childs.addAll(this.childs);
            regionBean.childs = childs;
        }
        if(this.child != null && this.child.size()>0){
            List<MapFindRegionBean> childs = new ArrayList<>();
            childs.addAll(this.child);
            regionBean.child = childs;
        }
        return regionBean;
    }
    /**
     * Returns childs if it has entries, else child if it has entries, else null. An empty list is
     * never returned.
     */
    public List<MapFindRegionBean> getChildList() {
        if (childs != null && childs.size() > 0) {
            return childs;
        }
        if (child != null && child.size() > 0) {
            return child;
        }
        return null;
    }

    /**
     * Both coordinates must parse to positive numbers, or the result is null. A missing or
     * unparsable value, zero, or a negative value all give null; for example, lat "39.9" with lng
     * "" yields null.
     */
    public LatLng getLatLng() {
        double lat = getLan(this.lat);
        double lng = getLng(this.lng);
        if (lng > 0 && lat > 0) {
            return new LatLng(lat, lng);
        }
        return null;
    }

    /**
     * Parses with Double.valueOf and returns 0 on any exception, including a null or non-numeric
     * string. That 0 then fails the positive check in getLatLng.
     */
    public double getLan(String value) {
        try {
            return Double.valueOf(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same parsing as getLan, used for the longitude.
     */
    public double getLng(String value) {
        try {
            return Double.valueOf(value);
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * Clears both flags on the children and grandchildren only. This node's own flags and any
     * deeper levels stay as they are.
     */
    public void resetData() {
        List<MapFindRegionBean> childList = getChildList();
        if (childList == null) {
            return;
        }
        for (int i = 0; i < childList.size(); i++) {
            MapFindRegionBean childRegionBean = childList.get(i);
            if (childRegionBean != null) {
                childRegionBean.isChecked = false;
                childRegionBean.isLockChecked = false;
                List<MapFindRegionBean> childs = childRegionBean.getChildList();
                if (childs != null) {
                    for (int j = 0; j < childs.size(); j++) {
                        MapFindRegionBean childsItem = childs.get(j);
                        if (childsItem != null) {
                            childsItem.isChecked = false;
                            childsItem.isLockChecked = false;
                        }
                    }
                }
            }
        }
    }
    /**
     * Like resetData, but clears only isChecked and keeps the locked flags, so a locked selection
     * survives.
     */
    public void resetCheckData() {
        List<MapFindRegionBean> childList = getChildList();
        if (childList == null) {
            return;
        }
        for (int i = 0; i < childList.size(); i++) {
            MapFindRegionBean childRegionBean = childList.get(i);
            if (childRegionBean != null) {
                childRegionBean.isChecked = false;
                List<MapFindRegionBean> childs = childRegionBean.getChildList();
                if (childs != null) {
                    for (int j = 0; j < childs.size(); j++) {
                        MapFindRegionBean childsItem = childs.get(j);
                        if (childsItem != null) {
                            childsItem.isChecked = false;
                        }
                    }
                }
            }
        }
    }
}
