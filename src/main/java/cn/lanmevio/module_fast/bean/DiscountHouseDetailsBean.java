/*
 * Holds parsed detail data for a discounted house: many display strings, price values, and nested
 * agent, community, share and image records. Most descriptive text fields carry
 * @Expose(deserialize = false), so whether they get filled depends on how the Gson instance is
 * configured. getAdvantagesDisplay2 splits advantages_display into separate items, and
 * CommunityBean parses its own string coordinates.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class DiscountHouseDetailsBean {

    public String title;
    @Expose(deserialize = false)
    public String arch_form_text;
    @Expose(deserialize = false)
    public String bj_more_house_text;
    @Expose(deserialize = false)
    public String build_year;
    @Expose(deserialize = false)
    public String elevator_info;
    @Expose(deserialize = false)
    public String floor_area;
    @Expose(deserialize = false)
    public String floors_display;
    @Expose(deserialize = false)
    public String heat_method_text;
    @Expose(deserialize = false)
    public String hold_time_text;
    @Expose(deserialize = false)
    public String interior_finish_text;
    @Expose(deserialize = false)
    public String orientation_text;
    @Expose(deserialize = false)
    public String owner_info;
    @Expose(deserialize = false)
    public String pledge_info;
    @Expose(deserialize = false)
    public String property_date;
    @Expose(deserialize = false)
    public String rent_info_text;
    @Expose(deserialize = false)
    public String structure_text;
    public String room_text;
    @Expose(deserialize = false)
    public String usage_property_text;

    public String tax_info;
    public String traffic_info;
    public String end_date;

    public String id_code;

    public int has_floor_area;

    /**
     * 是否关注
     */
    public int is_follow;

    @Expose(deserialize = false)
    public String unit_sale_price;
    public String unit_market_price;
    public AgentBean agent;
    public String four_zero_zero_show;
    public CommunityBean community;
    public ShareBean share;
    /**
     * 亮点特色
     */
    public String advantages_display;
    public String down_payments;
    public String community_info;
    public List<ImagesBean> images;
    public int discount;

    public float decline_percentage;
    public String market_price;
    public String sale_price;
    public String sale_point;

    /**
     * Splits advantages_display on 、 and drops empty pieces, so "A、、B" gives [A, B] and "、A" gives
     * [A]. Returns null, not an empty list, when the text is null or empty. It also returns null
     * when the text holds only separators: String.split drops trailing empty strings, so "、"
     * yields a zero-length array.
     */
    public List<String> getAdvantagesDisplay2() {
        if (TextUtils.isEmpty(this.advantages_display)) {
            return null;
        } else {
            String[] strings = this.advantages_display.split("、");
            if (strings == null || strings.length == 0) {
                return null;
            } else {
                List<String> mList = new ArrayList<>();
                String str;
                for (int i = 0; i < strings.length; i++) {
                    str = strings[i];
                    if (!TextUtils.isEmpty(str)) {
                        mList.add(str);
                    }
                }
                return mList;
            }
        }
    }

    public static class ShareBean {
        public String title;
        public String link_url;
        public String cover_url;
        public String content;
    }

    public static class AgentBean {
        public String full_name;
        public String head_url;
        public String four_zero_zero;
    }

    public static class ImagesBean {
        public String url;
    }

    /**
     * Community summary embedded in the house detail; lat and lng stay strings and are converted
     * on demand by the getters below.
     */
    public static class CommunityBean {
        public long id;
        public String title;
        public String region_1_name;
        public String region_2_name;
        public String build_year;
        public String address;
        public String lng;
        public String lat;
        public String cover_url;
        public String pinggu_price_after;

        /**
         * Returns 0 when lat is null or not numeric, because parseDouble throws and the catch
         * swallows it; surrounding spaces are trimmed first, so " 116.4 " parses.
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
}
