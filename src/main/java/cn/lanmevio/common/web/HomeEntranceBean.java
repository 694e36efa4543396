/*
 * Plain data holder that Gson fills from cached home-entrance JSON; jumpQualityHouse reads
 * is_marketing_template, marketing_url and share from it.
 */
package cn.lanmevio.common.web;

public class HomeEntranceBean {

    public int id;
    public String title;
    public String banner_img;
    public String marketing_url;
    public int is_marketing_template;
    public ShareBean share; // 分享信息

    // 内部类用于解析JSON中的share字段
    public static class ShareInfo {
        public String shareTitle;
        public String shareContent;
        public String shareImage;
        public String shareLink;
    }
}
