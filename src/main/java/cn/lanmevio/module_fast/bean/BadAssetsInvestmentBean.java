/*
 * Holds a list of investment entries parsed from a response, each with an id, display fields such
 * as title, image, link and url, a thumb_type and a ctime.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class BadAssetsInvestmentBean {

    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public int img;

        public String status;
        public String title;
        public String type;
        public String link;
        public String option;
        public int thumb_type;
        public String image;
        public String url;
        public int ctime;
    }
}
