/*
 * Share page name, link, title and image link returned by the server.
 */
package cn.lanmevio.library_widget.bean;

/**
 * 分享数据的接口返回
 */
public class TodayHouseShareResultBean {
    public String page_name;
    public String link_url;
    public String share_title;
    public String share_img_link;
}
