/*
 * Holds community-level map data: total_house, cache_ttl and a list of communities keyed by
 * xiaoqu_id, each with name, count, prices and coordinates as strings. Each entry parses its own
 * values and returns 0 for anything null or unparsable. updateCheckStatus marks the entries whose
 * xiaoqu_id equals one given id and unmarks the rest.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapCommunityDataBean {


    /**
     * 总房源数
     */
    public int total_house;

    /**
     * 缓存时间
     */
    public String cache_ttl;

    /**
     * area : [{"xiaoqu_id":101674,"avg_begin_price":"0.00","lng":"120.943188","lat":"31.631783","name":"景鸿城市花园","total":"99"}]
     */

    public List<AreaBean> area;

    public static class AreaBean {
        /**
         * xiaoqu_id : 101674
         * avg_begin_price : 0.00
         * lng : 120.943188
         * lat : 31.631783
         * name : 景鸿城市花园
         * total : 99
         */

        public String xiaoqu_id;
        public String avg_begin_price;
        public String lng;
        public String lat;
        public String name;
        public String total;

        /**
         * 区域名称
         */
        public String region_lang_name;

        /**
         * attr_pinggu_price : 300000037804
         */

        public String attr_pinggu_price;



        /**
         * 我自己加的参数
         */
        public boolean isCheck;


        /**
         * Parsed as float and widened to double in getLatLng; null or non-numeric text gives 0.
         */
        public float getLng() {
            try {
                return Float.valueOf(lng);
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
         * Null unless both values are above 0, so a community with a missing coordinate yields no
         * point.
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

        /**
         * Returns 0 when attr_pinggu_price is null or not a number.
         */
        public float attrPingguPrice() {
            try {
                return Float.parseFloat(attr_pinggu_price);
            }catch (Exception e){
                return 0;
            }
        }

        public float avgBeginPrice() {
            try {
                return Float.parseFloat(avg_begin_price);
            }catch (Exception e){
                return 0;
            }
        }
    }




    public void updateCheckStatus(String communityId) {
        // A null or empty id returns at once and leaves current marks untouched.
        if (TextUtils.isEmpty(communityId)) {
            return;
        }
        if (area != null && area.size() > 0) {
            for (int i = 0; i < area.size(); i++) {
                AreaBean item = area.get(i);
                if (item == null) {
                    continue;
                }
                area.get(i).isCheck = false;
                // communityId is already known to be non-empty here, so this only catches "0":
                // with "0" every entry is cleared and none is marked.
                if (TextUtils.isEmpty(communityId) || "0".equals(communityId)) {
                    continue;
                }
                if (communityId.equals(item.xiaoqu_id)) {
                    area.get(i).isCheck = true;
                }
            }
        }
    }



}
