/*
 * Holds a paged result of grouped house entries: a total, a page count and groups that each pair a
 * time and an agent string with their houses. HouseListBean is a separate per-house record. Its
 * helpers build display values from its raw string fields: a tag list led by the type name, a
 * numeric discount and a title prefixed with the region. No method changes any field.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetHouseResultBean {
    /**
     * Two distinct int codes, 0 and 1, kept next to itemType; nothing in this class reads them.
     */
    public static final int VALUE_INT_HOUSE_ITEM_TYPE = 0;
    public static final int VALUE_INT_HOUSE_MORE_TYPE = 1;

    public String total;
    public int page_nums;
    public List<ListBean> list;

    public static class ListBean {

        public String meet_house_time;
        public String meet_house_agent;
        /**
         * Typed as HouseItemBean.ListBean, not the HouseListBean declared below.
         */
        public List<HouseItemBean.ListBean> house_list;
    }

    public static class HouseListBean {
        public long id;
        public int vr_pid;
        public String title;
        public String house_jushi;
        public String house_ting;
        public String house_wei;
        public String is_mansion;
        public int area_type;
        public String begin_price_wan;
        public String begin_price_discount;
        public String market_price_wan;
        public String begin_time_date_hour;
        public String end_time_date_hour;
        public String type_name;
        public String region_1_name;

        public String cover_url;
        public String face;
        public String area_super;
        public int stage;
        public int state;
        public String is_video;
        public String url;
        public String zixun_time;
        public List<TagsBean> tags;
        public String feature;
        public String im_msg_agent;
        public String im_msg_time;
        public int is_read;
        public int is_remind;
        public String nearby_subway;
        public int itemType;

        public static class TagsBean {
            public String tag_id;
            public String tag_name;
        }

        /**
         * Returns null when tags is null, so callers must check. Otherwise it returns a new list
         * copying tags, with a tag built from type_name inserted at index 0 when that name is
         * non-empty. The tags field itself is left unchanged.
         */
        public List<TagsBean> getTagList() {
            if (tags == null) {
                return null;
            }
            List<TagsBean> dataList = new ArrayList<>();
            dataList.addAll(tags);
            if (!TextUtils.isEmpty(type_name)) {
                TagsBean newBean = new TagsBean();
                newBean.tag_name = type_name;
                dataList.add(0, newBean);
            }
            return dataList;
        }


        /**
         * 折扣值，无法解析时返回0
         *
         * @return
         */
        public float getDiscount() {

            try {
                // A null or non-numeric string throws and falls through to 0; for example "8.5"
                // gives 8.5f and "abc" gives 0f.
                return Float.valueOf(begin_price_discount);
            } catch (Exception e) {
            }
            return 0f;
        }

        /**
         * 区域名·标题，无区域名时只返回标题
         *
         * @return
         */
        public String getRegionTitle() {

            if (TextUtils.isEmpty(region_1_name)) {
                return title;
            }

            // Example: region "X" and title "T" give "X·T".
            return region_1_name + "·" + title;
        }

    }

}
