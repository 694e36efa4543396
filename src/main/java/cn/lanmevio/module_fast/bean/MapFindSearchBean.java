/*
 * A search hit with id, region, title, listing summary and coordinates as strings; getLatLng
 * parses the coordinates and gives a map point only when both are positive.
 */
package cn.lanmevio.module_fast.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * {
 * "id":"300000871225",
 * "region_lang_name":"崇明新城（高速公路C1-1）",
 * "title":"8村委1楼朝南，105，168，3房，售价268万",
 * "house_online_total":"在售:0 | 在租:3 | 成交:51",
 * "lat":"0",
 * "lng":"0"
 * }
 */
public class MapFindSearchBean {


    /**
     * id : 312255
     * region_lang_name : 卢家街
     * house_online_total : 封闭
     * title : 融侨邻港
     */

    public String id;
    public String region_lang_name;
    public String house_online_total;
    public String title;
    public String lat;
    public String lng;


    public double getLan() {
        try {
            return Double.valueOf(lat);
        } catch (Exception e) {
            return 0;
        }
    }

    public float getLng() {
        try {
            return Float.valueOf(lng);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * With the class sample's lat and lng of "0", both parse to 0 and this returns null, so such a
     * hit has no point to show.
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
}
