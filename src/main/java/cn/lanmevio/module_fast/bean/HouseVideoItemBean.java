/*
 * Holds one video item with its cover, follow counts, contact and linked houses. Every nested type
 * implements Serializable, because Java serialization throws NotSerializableException on any
 * reachable non-serializable field. FactDataModel caches lists of these items. getShare builds
 * share data from the item's own fields, and the agent rating formatter matches
 * HouseDetailsAgentListBean.
 */
package cn.lanmevio.module_fast.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.StringUtils;

public class HouseVideoItemBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable while fields stay
     * compatible; changing it makes older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4864993470384857086L;

    public int followed_total;
    public int is_followed;
    public String video_type;
    public String video_url;
    public String update_time;
    public ShareBean share;
    public String share_url;
    public FixedContactBean fixed_contact;
    public List<HouseBean> houses;
    public String id;
    public String title;
    public CoverBean cover;

    /**
     * Builds a new ShareBean on each call from title, cover.url and share_url with a fixed content
     * text, and does not read the parsed share field. Returns null when cover is null, even if
     * title and share_url are set.
     */
    public ShareBean getShare(){
        if(cover == null){
            return null;
        }else {
            ShareBean mShareBean = new ShareBean();
            mShareBean.title = title;
            mShareBean.content="实播";
            mShareBean.cover_url=cover.url;
            mShareBean.link_url=share_url;
            return mShareBean;
        }
    }

    public static class ShareBean implements Serializable {
        public String title;
        public String content;
        public String cover_url;
        public String link_url;
    }

    public static class CoverBean implements Serializable{
        public int height;
        public int width;
        public String url;
    }

    public static class FixedContactBean implements Serializable{
        public String four_zero_zero;
        public String title;
    }

    public static class HouseBean implements Serializable{
        public String area_super;
        public AgentBean agent;
        public String market_price_wan;
        public String market_unit_price;
        public String begin_price_wan;
        public String begin_unit_price;
        public String face;
        public String huxing;
        public String title;
        public String region_1_name;
        public String state_name;
        public String cover_url;
        public String xiaoqu_title;
        public long id;
        public int condition;
        public int stage;
        public int state_value;

        /**
         * Brackets the region and appends 区 when it is absent, so "A" and "T" give "【A区】T"; an
         * empty region returns the title alone.
         */
        public String getRegionTitleIm() {
            String region_1_name = this.region_1_name;
            if (TextUtils.isEmpty(region_1_name)) {
                return title;
            } else {
                if (region_1_name.contains("区")) {
                    return "【" + region_1_name + "】" + title;
                } else {
                    return "【" + region_1_name + "区" + "】" + title;
                }
            }
        }

        public static class AgentBean implements Serializable{
            public String full_name;
            public String nianxian;
            public String haopinglv;
            public String head_url;
            public String four_zero_zero;
            public String qr_url;
            public String fuwurenshu;
            public String location_1_3;
            public List<String> labels;
            public long id;
            public long uid;
            public String ext_no;
            public String click_event;

            /**
             * "985" gives "98.5%", text already ending in % passes through, and null or
             * non-integer text yields "0.0%".
             */
            public String getEvaluateRate() {
                try {
                    if (!StringUtils.isEmpty(haopinglv) && haopinglv.matches(".*\\%$")) {
                        return haopinglv;
                    } else {
                        return Integer.parseInt(haopinglv) / 10f + "%";
                    }
                }catch (Exception e){
                    return "0.0%";
                }
            }
        }
    }
}
