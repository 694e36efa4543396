/*
 * Holds one subway line with its ordered station list and lets the caller mark stations as
 * selected. LineInfoBean carries the line's id, uid, name, is_circle value and childs, the
 * stations. Each ListBean station keeps its coordinates as strings and parses them on demand with
 * 0 as fallback. updateCheckStatus walks line_info.childs, resets each station's isCheck, sets it
 * when the station id is in the given list, and then returns this bean so the call can be chained.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapSubwayStationsBean {


    /**
     * line_info : {"id":"65","line_uid":"630586506db527ed404edfb9","line_name":"上海轨道交通8号线(沈杜线)全程","is_circle":0,"childs":[{"id":"10001349","uid":"e5ce807629fb7f1af3ebb423","stations_name":"芦恒路","lat":"31.202314","lng":"121.434207","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001351","uid":"126f7f534a8462310cfa8f9a","stations_name":"凌兆新村","lat":"31.191652","lng":"121.4333","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001353","uid":"477713029c12903736b9b4a3","stations_name":"凌桥","lat":"31.190976","lng":"121.419263","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001355","uid":"f6519abda5680d6c2d240522","stations_name":"申江路","lat":"31.188133","lng":"121.415929","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001357","uid":"00a45c33c1a9i8fa77680f7gsddfds","stations_name":"龙华广场","lat":"31.174445","lng":"121.419078","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001359","uid":"bd8460d297c36bf59dc1c3cb87904211","stations_name":"星中路","lat":"31.166579","lng":"121.427402","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001361","uid":"b83e95b95c614a25baf04991d863853a","stations_name":"东方路","lat":"31.165138","lng":"121.441616","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001363","uid":"e892880b7e6d4d559228da41d38da96e","stations_name":"杨思","lat":"31.173122","lng":"121.453417","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001367","uid":"305b480a0b4ac15c1509a0b5eec8d9fb","stations_name":"浦东足球场","lat":"31.175343","lng":"121.471491","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001369","uid":"0eccb6e94a7029d89aa38ff155f45f6d","stations_name":"三林","lat":"31.161569","lng":"121.483196","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001371","uid":"0430498c2aa68a23486804ea6f845b82","stations_name":"浦东南路","lat":"31.154696","lng":"121.492499","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001375","uid":"8d71b0d2600f4c6593c8c33f68e20cfd","stations_name":"源深体育中心","lat":"31.156698","lng":"121.527535","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001377","uid":"326cd5fe369094cdebd1454e","stations_name":"世纪大道","lat":"31.193215","lng":"121.531292","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001379","uid":"c2bf3a0138eda4f9822512ba","stations_name":"上海科技馆","lat":"31.19615","lng":"121.544657","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001380","uid":"1531557e-ab94-4f42-92ba-85b945b96e98","stations_name":"中国美术馆","lat":"31.210415","lng":"121.547821","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001382","uid":"dec02daf9d5eeaf534ddd5cd","stations_name":"人民广场","lat":"31.237663","lng":"121.481087","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001386","uid":"044dc55490e1fc80a2ceb0ad","stations_name":"黄陂南路","lat":"31.22937","lng":"121.481592","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001388","uid":"043b36f6af3c0ee2e61370ff","stations_name":"陕西南路","lat":"31.215479","lng":"121.464287","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001390","uid":"ee117a16c2eb1a90f53a41a7","stations_name":"老西门","lat":"31.224714","lng":"121.473131","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001392","uid":"4020b6ac1e8b0550287407fe","stations_name":"大世界","lat":"31.236687","lng":"121.474387","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001394","uid":"f401d485e5204271e726ca51","stations_name":"南京西路","lat":"31.226732","lng":"121.447647","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001396","uid":"05070f7fd94e1b087093062c","stations_name":"沈杜公路","lat":"31.226179","lng":"121.397285","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001398","uid":"f9a492d0a87e7c065ae3fc77","stations_name":"西渔阳路","lat":"31.227444","lng":"121.331406","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001400","uid":"d3a17dd3fc2a3d0c272c3f50","stations_name":"渔阳路","lat":"31.234392","lng":"121.342049","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001402","uid":"7fb4bf3c41a2d18d377d760d","stations_name":"九亭","lat":"31.146495","lng":"121.378007","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001404","uid":"707c4465923bf6c11602fd7c","stations_name":"平乐路","lat":"31.129852","lng":"121.380606","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001406","uid":"96ea83209b1f54c22cb6ae05","stations_name":"周家渡","lat":"31.17622","lng":"121.399452","parent_id":"65","avg_begin_price":"0.00"}]}
     */

    public String cache_ttl;
    /**
     * line_info : {"id":"65","line_uid":"630586506db527ed404edfb9","line_name":"上海轨道交通8号线(沈杜线)全程","is_circle":0,"childs":[{"id":"10001349","uid":"e5ce807629fb7f1af3ebb423","stations_name":"芦恒路","lat":"31.202314","lng":"121.434207","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001351","uid":"126f7f534a8462310cfa8f9a","stations_name":"凌兆新村","lat":"31.191652","lng":"121.4333","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001353","uid":"477713029c12903736b9b4a3","stations_name":"凌桥","lat":"31.190976","lng":"121.419263","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001355","uid":"f6519abda5680d6c2d240522","stations_name":"申江路","lat":"31.188133","lng":"121.415929","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001357","uid":"00a45c33c1a9i8fa77680f7gsddfds","stations_name":"龙华广场","lat":"31.174445","lng":"121.419078","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001359","uid":"bd8460d297c36bf59dc1c3cb87904211","stations_name":"星中路","lat":"31.166579","lng":"121.427402","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001361","uid":"b83e95b95c614a25baf04991d863853a","stations_name":"东方路","lat":"31.165138","lng":"121.441616","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001363","uid":"e892880b7e6d4d559228da41d38da96e","stations_name":"杨思","lat":"31.173122","lng":"121.453417","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001367","uid":"305b480a0b4ac15c1509a0b5eec8d9fb","stations_name":"浦东足球场","lat":"31.175343","lng":"121.471491","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001369","uid":"0eccb6e94a7029d89aa38ff155f45f6d","stations_name":"三林","lat":"31.161569","lng":"121.483196","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001371","uid":"0430498c2aa68a23486804ea6f845b82","stations_name":"浦东南路","lat":"31.154696","lng":"121.492499","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001375","uid":"8d71b0d2600f4c6593c8c33f68e20cfd","stations_name":"源深体育中心","lat":"31.156698","lng":"121.527535","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001377","uid":"326cd5fe369094cdebd1454e","stations_name":"世纪大道","lat":"31.193215","lng":"121.531292","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001379","uid":"c2bf3a0138eda4f9822512ba","stations_name":"上海科技馆","lat":"31.19615","lng":"121.544657","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001380","uid":"1531557e-ab94-4f42-92ba-85b945b96e98","stations_name":"中国美术馆","lat":"31.210415","lng":"121.547821","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001382","uid":"dec02daf9d5eeaf534ddd5cd","stations_name":"人民广场","lat":"31.237663","lng":"121.481087","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001386","uid":"044dc55490e1fc80a2ceb0ad","stations_name":"黄陂南路","lat":"31.22937","lng":"121.481592","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001388","uid":"043b36f6af3c0ee2e61370ff","stations_name":"陕西南路","lat":"31.215479","lng":"121.464287","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001390","uid":"ee117a16c2eb1a90f53a41a7","stations_name":"老西门","lat":"31.224714","lng":"121.473131","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001392","uid":"4020b6ac1e8b0550287407fe","stations_name":"大世界","lat":"31.236687","lng":"121.474387","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001394","uid":"f401d485e5204271e726ca51","stations_name":"南京西路","lat":"31.226732","lng":"121.447647","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001396","uid":"05070f7fd94e1b087093062c","stations_name":"沈杜公路","lat":"31.226179","lng":"121.397285","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001398","uid":"f9a492d0a87e7c065ae3fc77","stations_name":"西渔阳路","lat":"31.227444","lng":"121.331406","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001400","uid":"d3a17dd3fc2a3d0c272c3f50","stations_name":"渔阳路","lat":"31.234392","lng":"121.342049","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001402","uid":"7fb4bf3c41a2d18d377d760d","stations_name":"九亭","lat":"31.146495","lng":"121.378007","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001404","uid":"707c4465923bf6c11602fd7c","stations_name":"平乐路","lat":"31.129852","lng":"121.380606","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001406","uid":"96ea83209b1f54c22cb6ae05","stations_name":"周家渡","lat":"31.17622","lng":"121.399452","parent_id":"65","avg_begin_price":"0.00"}]}
     */

    public LineInfoBean line_info;


    /**
     * Wraps the line itself; when line_info is null, updateCheckStatus changes nothing.
     */
    public static class LineInfoBean {


        /**
         * id : 65
         * line_uid : 630586506db527ed404edfb9
         * line_name : 上海轨道交通8号线(沈杜线)全程
         * is_circle : 0
         * childs : [{"id":"10001349","uid":"e5ce807629fb7f1af3ebb423","stations_name":"芦恒路","lat":"31.202314","lng":"121.434207","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001351","uid":"126f7f534a8462310cfa8f9a","stations_name":"凌兆新村","lat":"31.191652","lng":"121.4333","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001353","uid":"477713029c12903736b9b4a3","stations_name":"凌桥","lat":"31.190976","lng":"121.419263","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001355","uid":"f6519abda5680d6c2d240522","stations_name":"申江路","lat":"31.188133","lng":"121.415929","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001357","uid":"00a45c33c1a9i8fa77680f7gsddfds","stations_name":"龙华广场","lat":"31.174445","lng":"121.419078","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001359","uid":"bd8460d297c36bf59dc1c3cb87904211","stations_name":"星中路","lat":"31.166579","lng":"121.427402","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001361","uid":"b83e95b95c614a25baf04991d863853a","stations_name":"东方路","lat":"31.165138","lng":"121.441616","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001363","uid":"e892880b7e6d4d559228da41d38da96e","stations_name":"杨思","lat":"31.173122","lng":"121.453417","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001367","uid":"305b480a0b4ac15c1509a0b5eec8d9fb","stations_name":"浦东足球场","lat":"31.175343","lng":"121.471491","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001369","uid":"0eccb6e94a7029d89aa38ff155f45f6d","stations_name":"三林","lat":"31.161569","lng":"121.483196","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001371","uid":"0430498c2aa68a23486804ea6f845b82","stations_name":"浦东南路","lat":"31.154696","lng":"121.492499","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001375","uid":"8d71b0d2600f4c6593c8c33f68e20cfd","stations_name":"源深体育中心","lat":"31.156698","lng":"121.527535","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001377","uid":"326cd5fe369094cdebd1454e","stations_name":"世纪大道","lat":"31.193215","lng":"121.531292","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001379","uid":"c2bf3a0138eda4f9822512ba","stations_name":"上海科技馆","lat":"31.19615","lng":"121.544657","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001380","uid":"1531557e-ab94-4f42-92ba-85b945b96e98","stations_name":"中国美术馆","lat":"31.210415","lng":"121.547821","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001382","uid":"dec02daf9d5eeaf534ddd5cd","stations_name":"人民广场","lat":"31.237663","lng":"121.481087","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001386","uid":"044dc55490e1fc80a2ceb0ad","stations_name":"黄陂南路","lat":"31.22937","lng":"121.481592","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001388","uid":"043b36f6af3c0ee2e61370ff","stations_name":"陕西南路","lat":"31.215479","lng":"121.464287","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001390","uid":"ee117a16c2eb1a90f53a41a7","stations_name":"老西门","lat":"31.224714","lng":"121.473131","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001392","uid":"4020b6ac1e8b0550287407fe","stations_name":"大世界","lat":"31.236687","lng":"121.474387","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001394","uid":"f401d485e5204271e726ca51","stations_name":"南京西路","lat":"31.226732","lng":"121.447647","is_transfer":"1","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001396","uid":"05070f7fd94e1b087093062c","stations_name":"沈杜公路","lat":"31.226179","lng":"121.397285","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001398","uid":"f9a492d0a87e7c065ae3fc77","stations_name":"西渔阳路","lat":"31.227444","lng":"121.331406","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001400","uid":"d3a17dd3fc2a3d0c272c3f50","stations_name":"渔阳路","lat":"31.234392","lng":"121.342049","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001402","uid":"7fb4bf3c41a2d18d377d760d","stations_name":"九亭","lat":"31.146495","lng":"121.378007","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001404","uid":"707c4465923bf6c11602fd7c","stations_name":"平乐路","lat":"31.129852","lng":"121.380606","parent_id":"65","avg_begin_price":"0.00"},{"id":"10001406","uid":"96ea83209b1f54c22cb6ae05","stations_name":"周家渡","lat":"31.17622","lng":"121.399452","parent_id":"65","avg_begin_price":"0.00"}]
         */

        public String id;
        /**
         * line_uid and line_name are carried as received; no method in this bean reads them.
         */
        public String line_uid;
        public String line_name;
        public int is_circle;
        /**
         * id : 10001349
         * uid : e5ce807629fb7f1af3ebb423
         * stations_name : 芦恒路
         * lat : 31.202314
         * lng : 121.434207
         * parent_id : 65
         * avg_begin_price : 0.00
         */

        public List<ListBean> childs;

    }

    /**
     * One station on the line; in the sample, parent_id equals the owning line's id "65", and
     * is_transfer is absent on many stations, so it keeps Java's int default of 0 for them.
     */
    public static class ListBean {


        /**
         * id : 10001379
         * uid : c2bf3a0138eda4f9822512ba
         * stations_name : 上海科技馆
         * lat : 31.19615
         * lng : 121.544657
         * is_transfer : 1
         * parent_id : 65
         * avg_begin_price : 0.00
         */

        public String id;
        public String uid;
        public String stations_name;
        public String lat;
        public String lng;
        public int is_transfer;
        public String parent_id;
        public String avg_begin_price;
        /**
         * 我自己加的参数
         */
        public boolean isCheck;


        /**
         * Returns 0 when lat is null or not a number, e.g. "31.19615" gives 31.19615.
         */
        public double getLan() {
            try {
                return Double.valueOf(lat);
            }catch (Exception e){
                return 0;
            }
        }

        /**
         * Returns null unless both coordinates parse to values above 0, so a station with a
         * missing or unparsable coordinate gets no map point and the result can be null.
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


    /**
     * Marks stations by exact id match. Unlike the area and region beans, ids are not split on
     * dashes, so "10001379" marks only the station with that id. Every path returns this, even
     * when nothing changed.
     */
    public MapSubwayStationsBean updateCheckStatus(List<String> areaIds) {
        // A null or empty list skips all work and leaves earlier marks in place.
        if (areaIds != null && areaIds.size() > 0) {
            if (line_info == null) {
                return this;
            }
            List<ListBean> childs = line_info.childs;
            if (childs != null && childs.size() > 0) {
                // childs is read through line_info on each pass; the local copy only serves the
                // null and empty check.
                for (int i = 0; i < line_info.childs.size(); i++) {
                    ListBean item = line_info.childs.get(i);
                    if (item == null) {
                        continue;
                    }
                    // Reset before matching, so stations marked by an earlier call but not named
                    // now end up unmarked.
                    line_info.childs.get(i).isCheck = false;
                    for (int j = 0; j < areaIds.size(); j++) {
                        String areaId = areaIds.get(j);
                        // Empty entries are skipped so they cannot match a station whose id is
                        // also empty.
                        if (TextUtils.isEmpty(areaId)) {
                            continue;
                        }
                        // The loop does not stop at the first match; a duplicate id in the list
                        // only sets the same flag again.
                        if (areaId.equals(item.id)) {
                            line_info.childs.get(i).isCheck = true;
                        }
                    }
                }
            }
        }
        return this;
    }


}
