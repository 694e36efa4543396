/*
 * Holds one house summary: prices both as preformatted strings and as long values, times both as
 * text and as longs, tags and media flags, plus two small display helpers.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import java.util.List;

public class HouseInfoBean {

    public long id;
    public int stage;
    public int state;
    public String title;
    public String cover_url;
    public String face;
    public String market_price_wan;
    public String begin_price_wan;
    public String begin_price_discount;
    public String begin_price_discount_real;
    public long begin_price;//起拍价
    public long market_price;//市场价
    public String begin_time_date_hour;//时间段
    public String end_time_date_hour;//时间段
    public String market_unit_price_super;//市场单位价格
    public String begin_unit_price_super;//起拍单位价格
    public String area_super;//面积
    public int area_type;
    public String region_1_name;//区
    public int is_mansion;
    public String type_name;//房源类型
    public String state_name;//房源状态文描
    public String condition_name;
    public int is_remind;//提醒状态
    public List<TagsBean> tags;//房源标签
    public int house_jushi;
    public int house_ting;
    public int house_wei;
    public int vr_pid;//vr全景id
    public HouseVideoBean house_video;//房源视频
    public int limit_buy;//是否有限制买家
    public int is_has_paimai_tell;
    public String house_jushi_name;
    public int condition;//房源属性
    public int state_custom_id;
    public int is_default_cover;
    public int is_vr;
    public String vr_link;
    public String is_video;
    public String url;
    public long begin_time;
    public long end_time;

    /**
     * HouseVideoBean has no fields, so nothing from the contents of the house_video object is kept
     * in it.
     */
    public static class HouseVideoBean{
    }

    public static class TagsBean{
        public int tag_id;
        public String tag_name;
    }

    /**
     * Joins region and title with ·. Unlike HouseDetailsBean.getRegionTitle, it leaves a trailing
     * 区 in place, so "A区" and "T" give "A区·T"; an empty region returns the title alone.
     */
    public String getRegionTitle() {
        String region_1_name = this.region_1_name;
        return TextUtils.isEmpty(region_1_name) ? title : region_1_name + "·" + title;
    }

    /**
     * Parses begin_price_discount; null or unparsable text gives 0, not an exception.
     */
    public float getDiscount() {
        try {
            return Float.parseFloat(begin_price_discount);
        } catch (Exception e) {
            return 0;
        }
    }

}
