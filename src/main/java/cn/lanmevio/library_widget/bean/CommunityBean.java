/*
 * One page of community entries with page_nums and total. Coordinates lat and lng are kept as
 * strings, and pinggu_price_after and trans_price_after are ints beside the string fields
 * attr_pinggu_price and attr_trans_price.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class CommunityBean {
    public List<ListBean> list;
    public int page_nums;
    public int total;

    public static class ListBean {
        public String address;
        public String attr_pinggu_price;
        public String attr_trans_price;
        public String build_year_app;
        public String cover_url;
        public int house_total;
        public int id;
        public boolean isShowLike;
        public int is_read;
        public String lat;
        public String lng;
        public int pinggu_price_after;
        public int region_1;
        public String region_1_name;
        public String region_2_name;
        public String title;
        public int trans_price_after;
    }
}
