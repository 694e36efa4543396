package cn.lanmevio.banner.bean;

/**
 * 首页轮播图：图片、标题，以及点击去向（link_type 1 网页，2 原生路由，3 视频；地址都在 android_url）
 */
public class BannerBean {
    public int id;
    public String title;
    public String image_url;
    public int link_type;
    public String android_url;
}
