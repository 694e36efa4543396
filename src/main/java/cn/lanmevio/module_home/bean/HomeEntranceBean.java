/*
 * Holds one entrance entry with its houses and share content; two static nested classes describe
 * each house item and the share data.
 */
package cn.lanmevio.module_home.bean;

import java.util.List;

public class HomeEntranceBean {

    public int id;
    public String marketing_url;
    public String banner_img;
    public int is_marketing_template;
    public List<HomeEntranceHouseBean> houses;
    public String title;
    public ShareBean share;// 分享内容

    public static class HomeEntranceHouseBean{
        public String id;	// 房源id
        public String cover_url;	// 图片地址
        public String begin_price_discount;	// 挂牌价折扣
    }

    /**
     * This nested ShareBean is a separate type from the top-level ShareBean in the same package,
     * even though their four fields match.
     */
    public static class ShareBean{
        public String title;	// 分享标题
        public String content;	// 分享内容
        public String cover_url;	// 分享图片
        public String link_url;	// 分享链接
    }

}
