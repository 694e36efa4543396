/*
 * Holds a list of subway lines, each with id, line_uid and line_name as strings; it has no logic
 * of its own.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class MapSubwayBean {


    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 65
         * line_uid : 630586506db527ed404edfb9
         * line_name : 上海轨道交通8号线(沈杜线)全程
         */

        public String id;
        public String line_uid;
        public String line_name;
    }
}
