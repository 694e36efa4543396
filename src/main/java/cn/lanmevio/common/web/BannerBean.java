/*
 * Plain data holder for a banner entry: display title, image, link with its jump type, and share
 * fields.
 */
package cn.lanmevio.common.web;

public class BannerBean {
    public int type;
    public String title;
    public String img_url;
    public String link;
    public String shareTitle;
    public String shareDescription;
    public String shareImgUrl;
    public String shareUrl;
    public int link_jump_type;
}
