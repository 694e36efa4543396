package cn.lanmevio.module_my.bean;

/**
 * 这是分享app的数据
 */

public class ShareAppBean {
    public String title;
    public String content;
    public String link_url;
    public String cover_url;
    /**
     * A link kept separately from link_url, used for Android.
     */
    public String android_link_url;
}
