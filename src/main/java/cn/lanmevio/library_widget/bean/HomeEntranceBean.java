package cn.lanmevio.library_widget.bean;

public class HomeEntranceBean {
    public String banner_img;
    public int id;
    public int is_marketing_template;
    public String marketing_url;
    public ShareBean share;
    public String title;

    /**
     * Has the same fields as the other ShareBean classes but is a distinct type.
     */
    public static class ShareBean {
        public String content;
        public String cover_url;
        public String link_url;
        public String title;
    }
}
