/*
 * Serializable record for one item with cover, video, share link, linked houses and a fixed
 * contact. The nested beans are Serializable too, so the item serializes together with them.
 * getShare builds share data from the title, cover and share_url, and HouseBean.getRegionTitleIm
 * puts a house's region in brackets before its title.
 */
package cn.lanmevio.module_fact.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FactItemBean implements Serializable {

    public String id;
    public String title;
    /**
     * 是否关注
     */
    public int is_followed;
    /**
     * 实况总关注数
     */
    public int followed_total;
    public CoverBean cover;
    public String video_type;
    public String video_url;
    public String share_url;
    /**
     * Holds whatever value the record was filled with; getShare neither reads nor writes it.
     */
    public ShareBean share;
    public List<HouseBean> houses;
    public FixedContactBean fixed_contact;

    /**
     * Returns null when cover is missing, since cover.url would throw. Otherwise each call returns
     * a new ShareBean with a fixed content text, the cover url and link_url taken from share_url;
     * title and share_url may still be null.
     */
    public ShareBean getShare() {
        if (cover == null) {
            return null;
        }
        ShareBean bean = new ShareBean();
        bean.title = title;
        bean.content = "实播";
        bean.cover_url = cover.url;
        bean.link_url = share_url;
        return bean;
    }

    /**
     * Cover image URL with its width and height.
     */
    public static class CoverBean implements Serializable{

        public String url;
        public int width;
        public int height;
    }

    public static class ShareBean implements Serializable{

        public String cover_url;
        public String link_url;
        public String title;
        public String content;
    }

    public static class HouseBean implements Serializable{

        public long id;
        public String title;
        public String cover_url;
        public String begin_price_wan;
        public String begin_unit_price;
        public String area_super;
        public int stage;
        public String state_name;
        public int state_value;
        public String huxing;
        public int condition;
        public String xiaoqu_title;
        public String face;
        public String market_price_wan;
        public String market_unit_price;
        public String region_1_name;
        public AgentBean agent;

        /**
         * Puts the region in 【】 brackets before the title and appends 区 only when the region has
         * none anywhere. Region A gives 【A区】T, region A区 also gives 【A区】T, and an empty or null
         * region returns the title alone, which can itself be null.
         */
        public String getRegionTitleIm(){
            String area = this.region_1_name;
            String title = this.title;
            if (TextUtils.isEmpty(area)) {
                return title;
            }
            if (area.contains("区")) {
                return "【" + area + "】" + title;
            } else {
                return "【" + area + "区】" + title;
            }
        }

        public static class AgentBean implements Serializable{

            public long id;
            public long uid;
            public String full_name;
            public String fuwurenshu;
            public String head_url;
            public String nianxian;
            public String haopinglv;
            public String location_1_3;
            public String qr_url;
            public String ext_no;
            public String four_zero_zero;
            public String click_event;
            public List<String> labels;
        }
    }

    public static class FixedContactBean implements Serializable{

        public String four_zero_zero;
        public String title;
    }
}
