/*
 * Holds parsed data for one house detail page and derives display values from it. The price
 * discount text and XiaoquBean's string coordinates are parsed into numbers, with 0 as the
 * fallback. Three title helpers join region_1_name and title in different ways: with a trailing 区
 * removed, with 区 ensured, or in 【】 brackets. Agents appear both in agent_list and inside
 * locations, all as HouseDetailsAgentListBean.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import java.util.List;

public class HouseDetailsBean {

    public long id;
    public long type_id;
    public String type_name;
    public String stage_name;
    public String surplus_name;
    public String title;
    public String house_source_title;
    public String face;
    public String area_super;
    public String begin_price_wan;
    public String begin_unit_price;
    public String begin_price_discount;
    public String market_price_wan;
    public String market_unit_price;
    public String deposits_wan;
    public String begin_time;
    public String end_time;
    public String huxing;
    public String cover_url;
    public int is_follow;
    public int is_remind;
    public int is_mansion;
    public LocationsBean locations;
    public XiaoquBean xiaoqu;
    public List<HouseDetailsAgentListBean> agent_list;
    public long sn;
    public List<String> ask_question;
    public String cate_name;
    public String floor;
    public String down_payment;
    public String build_year;
    public int area_type;
    public String house_source_link;
    public int is_force_login;
    public int stage;
    public int shelf;
    public long surplus;
    public ShareBean share;
    public String region_1_name;
    public List<HouseDetailsTagsBean> tags;
    public int condition;

    public static class ShareBean {
        public String title;
        public String link_url;
        public String cover_url;
        public String content;
    }

    public static class LocationsBean {
        public List<HouseDetailsAgentListBean> agents;
        public FixedContactBean fixed_contact;
    }
    public static class FixedContactBean {
        public String title;
        public String four_zero_zero;
    }
    public static class XiaoquBean {
        public long id;
        public String title;
        public String lng;
        public String lat;
        public String address;
        public String region_1_name;
        public String region_2_name;
        public String build_year;
        public String cover_url;
        public String pinggu_price_after;

        /**
         * Removes every "元/m²" and trims the result, so "52000元/m²" gives "52000"; null and text
         * without that unit are returned unchanged.
         */
        public String getPerPrice() {
            if (pinggu_price_after == null) {
                return pinggu_price_after;
            } else if (pinggu_price_after.contains("元/m²")) {
                return pinggu_price_after.replace("元/m²", "").trim();
            } else {
                return pinggu_price_after;
            }
        }

        /**
         * Returns 0 when lat is null or not numeric, since the parse exception is caught, so
         * callers cannot tell 0 from missing; getLng behaves the same.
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

    }

    /**
     * Parses begin_price_discount, so "8.5" gives 8.5; null or non-numeric text gives 0 rather
     * than an exception.
     */
    public float getDiscount() {
        try {
            return Float.parseFloat(begin_price_discount);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Drops one trailing 区 before joining, so region "A区" and title "T" give "A·T". If
     * region_1_name is null, empty, or just "区" (empty after stripping), only the title is
     * returned.
     */
    public String getRegionTitle() {
        String region_1_name = this.region_1_name;
        if (region_1_name != null) {
            if (region_1_name.endsWith("区")) {
                region_1_name = region_1_name.substring(0, region_1_name.length() - 1);
            }
        }
        return TextUtils.isEmpty(region_1_name) ? title : region_1_name + "·" + title;
    }

    /**
     * Keeps region_1_name unchanged when it contains 区 anywhere and otherwise appends 区, so "A"
     * gives "A区·T"; a null or empty region returns the title alone.
     */
    public String getRegionTitle2() {
        String region_1_name = this.region_1_name;
        if (TextUtils.isEmpty(region_1_name)) {
            return title;
        } else {
            if (region_1_name.contains("区")) {
                return region_1_name + "·" + title;
            } else {
                return region_1_name + "区" + "·" + title;
            }

        }
    }

    /**
     * Uses the same region rule as getRegionTitle2, but wraps the region in 【】 with no separator,
     * so "A" gives "【A区】T".
     */
    public String getRegionTitleIm() {
        String region_1_name = this.region_1_name;
        if (TextUtils.isEmpty(region_1_name)) {
            return title;
        } else {
            if (region_1_name.contains("区")) {
                return "【" + region_1_name + "】" + title;
            } else {
                return "【" + region_1_name + "区" + "】" + title;
            }

        }
    }
}
