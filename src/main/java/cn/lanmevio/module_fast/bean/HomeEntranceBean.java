/*
 * Holds one home entrance record with id, title, banner image and share data, plus an int flag and
 * URL for the marketing-template case; no logic.
 */
package cn.lanmevio.module_fast.bean;

public class HomeEntranceBean {

    public int is_marketing_template;//是否为营销模板
    public String marketing_url;//营销模板链接

    public int id;
    public String title;
    public String banner_img;
    public ShareBean share;

    public static class ShareBean{
        public String title;
        public String link_url;
        public String cover_url;
        public String content;
    }
}
