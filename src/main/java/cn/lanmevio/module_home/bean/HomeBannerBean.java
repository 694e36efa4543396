/*
 * Holds one banner's image, link, title and share fields.
 */
package cn.lanmevio.module_home.bean;

public class HomeBannerBean {

    public String img_url;
    public String link;
    /**
     * link_jump_type has package-private access, unlike every other field, so only code in this
     * package can read it.
     */
    int link_jump_type;
    public int type;
    public String title;
    public String shareTitle;
    public String shareImgUrl;
    public String shareUrl;
    public String shareDescription;

}
