/*
 * One page of house listings. Each ListBean embeds an AgentsBean.ListBean for its agent. Its
 * helpers build a region-prefixed title, a tag list led by type_name, and a discount scaled from
 * begin_price_discount.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseBean {
    public List<ListBean> list;
    public int page_nums;
    public int total;

    public static class ListBean {
        /**
         * Reuses AgentsBean.ListBean, so its getEvaluateRate parsing applies to this agent too.
         */
        public AgentsBean.ListBean agent;
        public String area_super;
        public int area_type;
        public long begin_price;
        public long begin_price_discount;
        public int begin_time;
        public String begin_time_date_hour;
        public String begin_unit_price_super;
        public int condition;
        public String cover_url;
        public int end_time;
        public String face;
        public String house_jushi;
        public String house_ting;
        public String house_wei;
        public int id;
        public boolean isMore;
        public boolean isShowLike;
        public int is_has_paimai_tell;
        public int is_mansion;
        public int is_read;
        public int is_remind;
        public int is_video;
        public int item_type;
        public int limit_buy;
        public long market_price;
        public String market_unit_price_super;
        public String region_1_name;
        public int stage;
        public List<TagsBean> tags;
        public long timestamp;
        public String title;
        public String type_name;
        public String url;
        public int vr_pid;

        public static class TagsBean {
            public String tag_id;
            public String tag_name;
        }

        /**
         * Returns title alone when region_1_name is null or empty. A name that already contains 区
         * is joined to the title with a middle dot; any other name gets 区 appended first, so
         * region A and title T give A区·T.
         */
        public String getRegionTitle() {
            String str = this.region_1_name;
            return TextUtils.isEmpty(str) ? this.title : str.contains("区") ? this.region_1_name + "·" + this.title : this.region_1_name + "区·" + this.title;
        }

        /**
         * Same rule as getRegionTitle, but the region goes in 【】 brackets instead of being joined
         * with a dot, for example 【A区】T.
         */
        public String getRegionTitleIm() {
            String str = this.region_1_name;
            return TextUtils.isEmpty(str) ? this.title : str.contains("区") ? "【" + this.region_1_name + "】" + this.title : "【" + this.region_1_name + "区】" + this.title;
        }

        /**
         * Always returns a new non-null list. tags may be null, and a non-empty type_name becomes
         * the first entry.
         */
        public List<TagsBean> getTagList() {
            ArrayList<TagsBean> arrayList = new ArrayList<>();
            if (this.tags != null) {
                arrayList.addAll(this.tags);
            }
            if (!TextUtils.isEmpty(this.type_name)) {
                TagsBean tagsBean = new TagsBean();
                tagsBean.tag_name = this.type_name;
                tagsBean.tag_id = "-1";
                arrayList.add(0, tagsBean);
            }
            return arrayList;
        }

        /**
         * Divides begin_price_discount by ten, so a stored 85 yields 8.5f.
         */
        public float getDiscount() {
            try {
                return ((float) this.begin_price_discount) / 10.0f;
            } catch (Exception unused) {
                return 0.0f;
            }
        }
    }
}
