/*
 * Holds a list of houses with helpers that build display values: a title prefixed with the region,
 * a tag list led by the type name, and a discount computed from an integer field.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SamePriceHouseListBean {


    public List<HouseBean> list;

    public static class HouseBean {
        public int id;
        public long timestamp;
        public String title;
        public int is_mansion;
        public int state;
        public int stage;
        public String house_jushi;
        public String house_ting;
        public String house_wei;
        public int area_type;
        public String begin_price_wan;
        public int begin_price_discount;
        public String market_price_wan;
        public String begin_time_second;
        public String end_time_second;
        public String begin_time;
        public String end_time;
        public String region_1_name;
        public String type_name;
        public String cover_url;
        public String face;
        public String area_super;
        public List<TagsBean> tags;
        public int is_has_paimai_tell;
        public int is_read;
        public int is_remind;
        public int limit_buy;
        public int video;
        public int vr;

        public static class TagsBean {
            public String tag_id;
            public String tag_name;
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

            //增加“区”的显示
            return region_1_name.contains("区") ? region_1_name + "·" + title : region_1_name + "区·" + title;
        }


        public List<TagsBean> getTagList() {
            // Unlike the version in MeetHouseResultBean, this one returns an empty list, never
            // null, when tags is null.
            List<TagsBean> dataList = new ArrayList<>();
            if (tags != null) {
                dataList.addAll(tags);
            }
            if (!TextUtils.isEmpty(type_name)) {
                TagsBean newBean = new TagsBean();
                newBean.tag_name = type_name;
                // Example: tags [a, b] and type_name N give [N with id "-1", a, b].
                newBean.tag_id  = "-1";
                dataList.add(0, newBean);
            }
            return dataList;
        }
        public float getDiscount() {
            try {
                // Divides by 10 in float arithmetic; for example, 85 gives 8.5f and 0 gives 0f.
                return begin_price_discount / 10f;
            }catch (Exception e) {
            }
            return 0f;
        }
    }
}
