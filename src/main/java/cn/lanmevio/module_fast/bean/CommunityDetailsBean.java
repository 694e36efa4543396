/*
 * Holds parsed community detail data. The coordinates arrive as the strings lat and lng, and the
 * two getters turn them into doubles. Agents and pictures reuse HouseDetailsAgentListBean and
 * DetailsPictureBean, the types other detail beans in this package use.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class CommunityDetailsBean {

    public int id;
    public String title;
    public String attr_kaifashang_after;
    public String attr_trans_price_after;
    public String attr_pinggu_price_after;
    public String attr_bankuai;
    public String attr_wuyefei_after;
    public String attr_wuyegongsi_after;
    public String address;
    public String build_year_after;
    public String attr_zonghushu_after;
    public int is_follow;
    public String attr_chewei_after;
    public String attr_lvhua_after;
    public String attr_rongjilv_after;
    public String lat;
    public String lng;
    public String attr_area_after;
    public int house_total;
    public int house_online_total;
    public int house_end_count;
    public ShareBean share;
    public List<HouseDetailsAgentListBean> agent_list;
    public List<DetailsPictureBean> url_list;

    /**
     * Double.parseDouble trims surrounding spaces, so " 39.9 " gives 39.9. A null lat throws
     * NullPointerException and "abc" throws NumberFormatException, and both are caught and return
     * 0, so 0 also means missing data; getLng works the same way.
     */
    public double getLat() {
        try {
            return Double.parseDouble(lat);
        } catch (Exception e) {
            return 0;
        }
    }

    public double getLng() {
        try {
            return Double.parseDouble(lng);
        } catch (Exception e) {
            return 0;
        }
    }

    public static class ShareBean {
        public String title;
        public String link_url;
        public String cover_url;
        public String content;
    }
}
