/*
 * One page of house items, held in both items and list, with total as a String. Each ListBean can
 * carry an ad in adData and an itemType. Its helpers for discount, region title and tags differ in
 * detail from those in HouseBean.ListBean.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseItemBean {
    public static final int VALUE_INT_HOUSE_ITEM_TYPE = 0;
    public static final int VALUE_INT_HOUSE_MORE_TYPE = 1;
    public List<ListBean> items;
    public List<ListBean> list;
    public int page_nums;
    public String total;

    public static class ListBean {
        /**
         * Ad record attached to this entry; it stays null until it is set.
         */
        public HouseWaterfallAdResultBean adData;
        public String area_super;
        public int area_type;
        public String begin_price_discount;
        public String begin_price_wan;
        public long begin_time;
        public String begin_time_date_hour;
        public String cover_url;
        public long end_time;
        public String end_time_date_hour;
        public String face;
        public String feature;
        public String house_jushi;
        public String house_ting;
        public String house_wei;
        public long id;
        public String im_msg_agent;
        public String im_msg_time;
        public int is_has_paimai_tell;
        public String is_mansion;
        public int is_read;
        public int is_remind;
        public int is_top;
        public String is_video;
        public int itemType;
        public String market_price_wan;
        public String nearby_subway;
        public String region_1_name;
        public int stage;
        public int state;
        public List<TagsBean> tags;
        public long timestamp;
        public String title;
        public String type_name;
        public String url;
        public int vr_pid;
        public String zixun_time;

        public static class TagsBean {
            public String tag_id;
            public String tag_name;
        }

        /**
         * Unlike HouseBean.ListBean, this parses begin_price_discount as text with no scaling, so
         * "8.5" gives 8.5f. Null or non-numeric text gives 0.0f.
         */
        public float getDiscount() {
            try {
                return Float.parseFloat(this.begin_price_discount);
            } catch (Exception unused) {
                return 0.0f;
            }
        }

        /**
         * Joins region and title with a dot but never appends 区, so region A and title T give A·T.
         * An empty region returns title alone.
         */
        public String getRegionTitle() {
            String str = this.region_1_name;
            return TextUtils.isEmpty(str) ? this.title : this.region_1_name + "·" + this.title;
        }

        /**
         * Returns null when tags is null, even if type_name is set. Otherwise it copies tags and
         * puts a non-empty type_name first, with id -1.
         */
        public List<TagsBean> getTagList() {
            if (this.tags == null) {
                return null;
            }
            ArrayList<TagsBean> arrayList = new ArrayList<>();
            arrayList.addAll(this.tags);
            if (!TextUtils.isEmpty(this.type_name)) {
                TagsBean tagsBean = new TagsBean();
                tagsBean.tag_name = this.type_name;
                tagsBean.tag_id = "-1";
                arrayList.add(0, tagsBean);
            }
            return arrayList;
        }
    }
}
