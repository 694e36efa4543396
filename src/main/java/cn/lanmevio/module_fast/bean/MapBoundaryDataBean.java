/*
 * Holds a boundary response: a level type, a center point and a list of areas, each carrying a
 * border vertex list. getAllMapBorderList gathers those vertex lists, one per area, for drawing
 * polygons. CenterGeoBean parses the center into a map point with the same positive-only rule as
 * the other map beans here.
 */
package cn.lanmevio.module_fast.bean;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapBoundaryDataBean {


    /**
     * type : 1
     * center_geo : {"lat":"31.94309","lng":"120.861447"}
     * area : [{"id":496,"name":"常熟","lat":"31.666172","lng":"120.775667","total":"266","type":5,"border":[{"lat":"31.213591","lng":"121.465613"}]}]
     */

    public String cache_ttl;
    /**
     * 级别
     */
    public int type;
    /**
     * 中心地理位置，经纬度
     */
    public CenterGeoBean center_geo;
    public List<AreaBean> area;

    /**
     * 获取所有行政区划的多边形边框
     *
     * @return 返回的是一个List的List
     * 最外面的List指的是不同的边框
     * 内部的List指的是头尾相连的每一个点
     */
    public List<List<MapBorderBean>> getAllMapBorderList() {
        // A null area list gives null, whereas a list whose areas all lack borders gives an empty
        // list.
        if (area == null) {
            return null;
        }
        List<List<MapBorderBean>> listAll = new ArrayList<>();
        for (int i = 0; i < area.size(); i++) {
            AreaBean item = area.get(i);
            if (item == null) {
                continue;
            }
            List<MapBorderBean> border = item.border;
            if (border == null || border.size() <= 0) {
                continue;
            }
            // The area's own border list is added, not a copy, so changes made through the result
            // show up in the bean.
            listAll.add(border);
        }
        return listAll;
    }


    public static class CenterGeoBean {
        /**
         * lat : 31.94309
         * lng : 120.861447
         */

        public String lat;
        public String lng;

        public double getLan() {
            try {
                return Double.valueOf(lat);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Null when either coordinate parses to 0 or less, which includes a missing or unparsable
         * value.
         */
        public LatLng getLatLng() {
            double lat = getLan();
            double lng = getLng();

            if (lng > 0 && lat > 0) {
                return new LatLng(lat, lng);
            } else {
                return null;
            }
        }

        public double getLng() {
            try {
                return Double.valueOf(lng);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static class AreaBean {
        /**
         * id : 496
         * name : 常熟
         * lat : 31.666172
         * lng : 120.775667
         * total : 266
         * type : 5
         * border : [{"lat":"31.213591","lng":"121.465613"}]
         */

        public int id;
        public String name;
        public String lat;
        public String lng;
        public String total;
        public String avg_begin_price;
        public int type;
        public List<MapBorderBean> border;
    }
}
