/*
 * Full detail record for one house. It combines price and time strings with agent lists, a fixed
 * contact, share data and the community record in XiaoquBean. Agents appear both in agent_list and
 * in locations.agents, each as a HouseDetailsAgentListBean, and the region-title helpers follow
 * the same rules as those in HouseBean.ListBean.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.List;

public class HouseDetailsBean {
    public List<HouseDetailsAgentListBean> agent_list;
    public String area_super;
    public int area_type;
    public List<String> ask_question;
    public String begin_price_discount;
    public String begin_price_wan;
    public String begin_time;
    public String begin_unit_price;
    public String build_year;
    public String cate_name;
    public int condition;
    public String cover_url;
    public String deposits_wan;
    public String down_payment;
    public String end_time;
    public String face;
    public String floor;
    public String house_source_link;
    public String house_source_title;
    public String huxing;
    public long id;
    public int is_follow;
    public int is_force_login;
    public int is_mansion;
    public int is_remind;
    public LocationsBean locations;
    public String market_price_wan;
    public String market_unit_price;
    public String region_1_name;
    public ShareBean share;
    public int shelf;
    public long sn;
    public int stage;
    public String stage_name;
    public long surplus;
    public String surplus_name;
    public List<HouseDetailsTagsBean> tags;
    public String title;
    public long type_id;
    public String type_name;
    public XiaoquBean xiaoqu;

    public static class FixedContactBean {
        public String four_zero_zero;
        public String title;
    }

    /**
     * Holds a second agent list and a FixedContactBean that carries a title and a four_zero_zero
     * string.
     */
    public static class LocationsBean {
        public List<HouseDetailsAgentListBean> agents;
        public FixedContactBean fixed_contact;
    }

    public static class ShareBean {
        public String content;
        public String cover_url;
        public String link_url;
        public String title;
    }

    public static class XiaoquBean {
        public String address;
        public String build_year;
        public String cover_url;
        public long id;
        public String lat;
        public String lng;
        public String pinggu_price_after;
        public String region_1_name;
        public String region_2_name;
        public String title;

        /**
         * Parses lat as a double; null or unparseable text gives 0.0, so a missing coordinate
         * reads as 0.0.
         */
        public double getLat() {
            try {
                return Double.parseDouble(this.lat);
            } catch (Exception unused) {
                return 0.0d;
            }
        }

        /**
         * Same parsing as getLat, applied to lng, with 0.0 on any parse failure.
         */
        public double getLng() {
            try {
                return Double.parseDouble(this.lng);
            } catch (Exception unused) {
                return 0.0d;
            }
        }
    }

    /**
     * Returns title when region_1_name is empty. Region B区 and title T give B区·T, while region A
     * has 区 added and gives A区·T.
     */
    public String getRegionTitle() {
        String str = this.region_1_name;
        return TextUtils.isEmpty(str) ? this.title : str.contains("区") ? this.region_1_name + "·" + this.title : this.region_1_name + "区·" + this.title;
    }

    /**
     * Bracketed form of getRegionTitle: region A gives 【A区】T, and an empty region returns title
     * alone.
     */
    public String getRegionTitleIm() {
        String str = this.region_1_name;
        return TextUtils.isEmpty(str) ? this.title : str.contains("区") ? "【" + this.region_1_name + "】" + this.title : "【" + this.region_1_name + "区】" + this.title;
    }
}
