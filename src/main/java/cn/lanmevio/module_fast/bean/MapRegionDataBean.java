/*
 * Holds region-level map data: total_house, cache_ttl and a list of regions keyed by region_2,
 * each with name, count, average price and string coordinates parsed on demand with 0 as fallback.
 * isCheck is local selection state. clearCheckStatus resets it on every region, and
 * updateCheckStatus recomputes it from dash-joined ids using the part after the first dash,
 * whereas MapAreaDataBean reads the part before it.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapRegionDataBean {


    /**
     * 总房源数
     */
    public int total_house;

    /**
     * 缓存时间
     */
    public String cache_ttl;

    /**
     * [
     * {
     * "name":"龙华",
     * "region_2":"19", 手机地图中使用此字段进行区分过滤
     * "total":"15761",
     * "avg_begin_price":"1293.03",
     * "lat":"31.152402",
     * "lng":"121.450121"
     * }
     * ]
     */

    public List<AreaBean> area;

    public static class AreaBean {
        /**
         * name : 龙华
         * region_2 : 19
         * total : 15761
         * avg_begin_price : 1293.03
         * lat : 31.152402
         * lng : 121.450121
         */

        public String name;
        public String region_2;
        public String total;
        public String avg_begin_price;
        public String lat;
        public String lng;
        /**
         * 我自己加的参数
         */
        public boolean isCheck;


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
         * Null unless both parsed coordinates are above 0; a missing or unparsable value counts as
         * 0.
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
        // A null or empty list returns without touching current marks; call clearCheckStatus to
        // reset them.
        if (areaIds == null || areaIds.size() <= 0) {
            return;
        }
        if (area != null && area.size() > 0) {
            for (int i = 0; i < area.size(); i++) {
                AreaBean item = area.get(i);
                if (item == null) {
                    continue;
                }
                // Each region is reset before matching, so a region stays marked only if some id
                // in this call names it.
                area.get(i).isCheck = false;
                for (int j = 0; j < areaIds.size(); j++) {
                    String areaId = areaIds.get(j);
                    if (TextUtils.isEmpty(areaId)) {
                        continue;
                    }
                    String[] areaId_split = areaId.split("-");
                    // An id with no dash, such as "541", splits into one part and is skipped here.
                    if (areaId_split == null || areaId_split.length <= 1) {
                        continue;
                    }
                    // The second part is compared with region_2: "541-19" marks the region whose
                    // region_2 is "19", "541-0" is skipped, and anything after a second dash is
                    // ignored.
                    areaId = areaId_split[1];
                    if (TextUtils.isEmpty(areaId) || "0".equals(areaId)) {
                        continue;
                    }
                    if (areaId.equals(item.region_2)) {
                        area.get(i).isCheck = true;
                    }
                }
            }
        }
    }


}
