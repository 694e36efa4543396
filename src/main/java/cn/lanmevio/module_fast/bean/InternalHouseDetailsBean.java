/*
 * Carries the detail record for one house listing parsed from JSON, mostly as display-ready
 * strings, plus a nested community record, share info and tags. Only two pieces of behaviour live
 * here. getRegionTitle builds a heading from region_1_name and title. The nested community type
 * turns its lat and lng strings into doubles and falls back to 0 when they cannot be parsed.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import java.util.List;

public class InternalHouseDetailsBean {

    public long survey_surplus;
    public String begin_time;
    public String area_super;
    public String stage_name;
    public String cate_name;
    public String limit_buy_name;
    public int id;
    public String type_name;
    public int agent_id;
    public String agent_name;
    public String build_year;
    public String huxing;
    public String region_1_name;
    public String region_2_name;
    public String title;
    public String floor;
    public String end_time;
    public String begin_price_discount;
    public String respite_time;
    public String vr_pic_url;
    public String begin_unit_price;
    public String revoke_time;
    public String trans_time;
    public int condition;
    public String condition_name;
    public int surplus;
    public int is_follow;
    public String court_name;
    public String court_begin_time;
    public String court_end_time;
    public String surplus_name;
    public String ctime;
    public int is_mansion;
    public String face;
    public XiaoquBean xiaoqu;
    public String market_price_wan;
    public ShareBean share;
    public String begin_price_wan;
    public int sn;
    public String source_name;
    public String source_title;
    public String source_link;
    public String down_payment;
    public String deposits_wan;
    public String deposits_end_time;
    public int is_remind;

    public List<HouseDetailsTagsBean> tags;

    /**
     * Prefixes the title with the first-level region name, appending "区" when the name lacks it.
     */
    public String getRegionTitle() {
        String text = "";
        if (TextUtils.isEmpty(region_1_name)) {
            // With no region name the title is returned unchanged, and that title may itself be
            // null.
            text = title;
        } else {
            // The check is contains, so a 区 anywhere in the name suppresses the suffix. Example:
            // region "海淀区" with title "A" gives "海淀区 A", and region "海淀" gives the same "海淀区 A"
            // after the suffix is added.
            if (region_1_name.contains("区")) {
                text = region_1_name + " " + title;
            } else {
                text = region_1_name + "区 " + title;
            }
        }
        return text;
    }


    public static class XiaoquBean {

        public int id;
        public String title;
        public String cover_url;
        public String attr_wuyefei;
        public String build_year;
        public String region_1_name;
        public String region_2_name;
        public String trans_price_after;
        public String pinggu_price_after;
        public String lat;
        public String lng;
        public String address;

        /**
         * Double.parseDouble throws on a null or non-numeric lat, and both cases land in the catch
         * and return 0. For example, "39.9" gives 39.9 and "abc" gives 0, so callers cannot tell a
         * failed parse from a real 0.
         */
        public double getLat() {
            try {
                return Double.parseDouble(lat);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Applies the same parse-or-0 rule as getLat to lng.
         */
        public double getLng() {
            try {
                return Double.parseDouble(lng);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static class ShareBean {

        public String title;
        public String content;
        public String cover_url;
        public String link_url;
    }
}
