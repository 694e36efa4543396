/*
 * Holds the detail of one house type: its own title, price, payment and location strings, the
 * development it belongs to in RealEstateInfoBean, agents, similar types in like_list and tabbed
 * groups in other_list. getTag turns feature_text strings into HouseDetailsTagsBean tags. getLat,
 * getLng and getLoan parse their strings to double with 0 as fallback.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NewHouseTypeDetailsBean {

    /**
     * id : 1092
     * title : 7号楼偏屋30，预计开盘：2019年1月8日
     * property_type : 1
     * lng : 0
     * lat : 0
     * address :
     * floor_reading : 合计:1层/30层 高区
     * area_text : 60㎡
     * total_price : 44.00
     * full_payment_status : 0
     * feature_text : ["三南一北","板式格局","明厨明卫"]
     * down_payment : 232000.00
     * loan : 928000.00
     * property_type_text : 小高层
     * real_estate_info : {"building_new_id":716952,"reference_avg_price_text":"45000元/平米","id_code":"2030000240022008","open_day_text":"预计开盘：2019年1月8日","total_price_text":"超26万人关注 售价:200万-300万","name":"11号楼51-54轴偏屋80,预计开盘：2018年12月10日","property_right_text":"住宅70年,商用40年"}
     * other_list : [{"tab":"相似房源","count":"3","list":[{"id":32299,"title":"内环内 精装双阳台大三房 浦东700万","total_price":"822.70","area_text":"71.91","feature_text":["两年内小区","低首付","适合首次自住"],"down_payment":"1644000.00","loan":"6576000.00","full_payment_status":"0"}]}]
     * like_list : [{"id":32299,"title":"内环内 精装双阳台大三房 浦东700万","total_price":"822.70","area_text":"71.91","feature_text":["两年内小区","低首付","适合首次自住"],"down_payment":"1644000.00","loan":"6576000.00","full_payment_status":"0"}]
     * agent_list : [{"haopinglv":"100.00"}]
     */

    public int id;
    public String title;
    public int property_type;
    public String img;
    public String lng;
    public String lat;
    public String address;
    public String floor_reading;
    public String area_text;
    public String total_price;
    public int full_payment_status;
    public String down_payment;
    public String loan;
    public String property_type_text;
    public RealEstateInfoBean real_estate_info;
    public String four_zero_zero;
    public List<String> feature_text;
    public List<NewHouseAgentBean> agent_list;
    public List<NewHoseTypeBean> like_list;
    public List<OtherListBean> other_list;

    public static class RealEstateInfoBean {
        /**
         * building_new_id : 716952
         * reference_avg_price_text : 45000元/平米
         * id_code : 2030000240022008
         * open_day_text : 预计开盘：2019年1月8日
         * total_price_text : 超26万人关注 售价:200万-300万
         * name : 11号楼51-54轴偏屋80,预计开盘：2018年12月10日
         * property_right_text : 住宅70年,商用40年
         */

        public String developers;
        public long building_new_id;
        public String license;
        public String reference_avg_price_text;
        public String id_code;
        public String open_day_text;
        public String total_price_text;
        public String name;
        public String property_right_text;
        public int region_1;
    }

    /**
     * A tab of related house types, such as the sample's single tab with count 3; isCheck does not
     * appear in the sample payload.
     */
    public static class OtherListBean {
        public String tab;
        public int count;
        public boolean isCheck;
        public List<NewHoseTypeBean> list;
    }

    /**
     * Returns null when feature_text is null; otherwise a new list in the same order with null and
     * empty strings dropped, so three strings of which one is empty give two tags.
     */
    public List<HouseDetailsTagsBean> getTag() {
        if (feature_text == null) {
            return null;
        }
        List<HouseDetailsTagsBean> list = new ArrayList<>();
        for (int i = 0; i < feature_text.size(); i++) {
            String item = feature_text.get(i);
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            HouseDetailsTagsBean bean = new HouseDetailsTagsBean();
            bean.tag_name = item;
            list.add(bean);
        }
        return list;
    }

    /**
     * Returns 0 for null or non-numeric lat; the sample's "0" also gives 0, so a result of 0 does
     * not tell a missing value from a real one.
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

    /**
     * Parses loan, e.g. "928000.00" gives 928000.0; null or unparsable text gives 0.
     */
    public double getLoan() {
        try {
            return Double.valueOf(loan);
        } catch (Exception e) {
            return 0;
        }
    }


}
