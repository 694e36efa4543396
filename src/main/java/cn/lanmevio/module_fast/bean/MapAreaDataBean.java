/*
 * Holds one response of area-level map data: total_house, cache_ttl and a list of areas, each with
 * name, region_id, count, average price and coordinates, all kept as strings. Each area parses its
 * own strings on demand and falls back to 0, and getLatLng turns the pair into a map point only
 * when both values are positive. isCheck is local selection state. clearCheckStatus resets it on
 * every area, while updateCheckStatus recomputes it from a list of dash-joined ids by matching the
 * part before the first dash against region_id.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapAreaDataBean {


    /**
     * 总房源数
     */
    public int total_house;

    /**
     * 缓存时间
     */
    public String cache_ttl;

    /**
     * area : [{"name":"鲅鱼圈","region_id":"541","total":"321","avg_begin_price":"1139.17","lat":"40.358748","lng":"122.136993"}]
     */

    public List<AreaBean> area;


    /**
     * isCheck is not part of the sample payload; the outer class's clearCheckStatus and
     * updateCheckStatus are what set it here.
     */
    public static class AreaBean {
        /**
         * name : 鲅鱼圈
         * region_id : 541
         * total : 321
         * avg_begin_price : 1139.17
         * lat : 40.358748
         * lng : 122.136993
         */

        public String name;
        public String region_id;
        public String total;
        public String avg_begin_price;
        public String lat;
        public String lng;
        /**
         * 我自己加的参数
         */
        public boolean isCheck;


        /**
         * Returns 0 when avg_begin_price is null or not a number, e.g. "1139.17" gives 1139.17f.
         */
        public float avgBeginPrice() {
            try {
                return Float.parseFloat(avg_begin_price);
            }catch (Exception e){
                return 0;
            }
        }

        public double getLan() {
            try {
                return Double.valueOf(lat);
            }catch (Exception e){
                return 0;
            }
        }

        /**
         * Returns null unless both parsed values are above 0, so a missing or unparsable
         * coordinate, which reads as 0, yields no point and the caller must handle null.
         */
        public LatLng getLatLng() {
            double lat = getLan();
            double lng = getLng();

            if (lng > 0 && lat > 0) {
                return new LatLng(lat, lng);
            }
            else {
                return null;
            }
        }

        public double getLng() {
            try {
                return Double.valueOf(lng);
            }catch (Exception e){
                return 0;
            }
        }

    }


    public void clearCheckStatus() {
        if (area != null && area.size() > 0) {
            for (int i = 0; i < area.size(); i++) {
                AreaBean item = area.get(i);
                if (item == null) {
                    continue;
                }
                area.get(i).isCheck = false;
            }
        }
    }

    public void updateCheckStatus(List<String> areaIds) {
        // A null or empty list returns at once and leaves every existing mark as it was;
        // clearCheckStatus is the way to reset them.
        if (areaIds == null || areaIds.size() <= 0) {
            return;
        }
        if (area != null && area.size() > 0) {
            for (int i = 0; i < area.size(); i++) {
                AreaBean item = area.get(i);
                if (item == null) {
                    continue;
                }
                // Each area is reset before matching, so it stays marked only if some id in this
                // call names it.
                area.get(i).isCheck = false;
                for (int j = 0; j < areaIds.size(); j++) {
                    String areaId = areaIds.get(j);
                    if (TextUtils.isEmpty(areaId)) {
                        continue;
                    }
                    String[] areaId_split = areaId.split("-");
                    if (areaId_split == null || areaId_split.length == 0) {
                        continue;
                    }
                    // Only the text before the first dash is compared: "541-19" marks the area
                    // whose region_id is "541", while "-19" and "0-19" are skipped by the next
                    // check.
                    areaId = areaId_split[0];
                    if (TextUtils.isEmpty(areaId) || "0".equals(areaId)) {
                        continue;
                    }
                    if (areaId.equals(item.region_id)) {
                        area.get(i).isCheck = true;
                    }
                }
            }
        }
    }


}
