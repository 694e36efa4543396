/*
 * Pairs one article reference with a list of recommended houses. The nested HouseBean shadows the
 * top-level HouseBean within this class and holds only flat fields plus a region-title helper.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

import java.util.List;

public class HouseListRecommendBean {
    public ArticleBean article;
    public List<HouseBean> house;

    public static class ArticleBean {
        public String id;
        public String title;
    }

    public static class HouseBean {
        public String area_super;
        public int begin_price_discount;
        public String begin_price_wan;
        public String begin_time;
        public String cover_url;
        public String end_time;
        public String face;
        public int id;
        public int is_mansion;
        public String market_price_wan;
        public String region_1_name;
        public int stage;
        public int state;
        public String title;
        public int video;
        public int vr;

        /**
         * Same rule as HouseBean.ListBean.getRegionTitle: an empty region gives title alone;
         * otherwise the region is joined with a dot, and 区 is added when it is missing.
         */
        public String getRegionTitle() {
            String str = this.region_1_name;
            return TextUtils.isEmpty(str) ? this.title : str.contains("区") ? this.region_1_name + "·" + this.title : this.region_1_name + "区·" + this.title;
        }
    }
}
