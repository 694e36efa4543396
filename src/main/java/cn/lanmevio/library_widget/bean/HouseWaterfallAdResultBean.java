/*
 * An ad slot with an id, a name, a tmpl string and a relative_position, holding a list of
 * advertisements. Each advertisement has separate link_android and link_ios strings, int link
 * types, a rank and share fields.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class HouseWaterfallAdResultBean {
    public List<AdAdvertisementsBean> adAdvertisements;
    public String id;
    public String name;
    public int relative_position;
    public String tmpl;

    public static class AdAdvertisementsBean {
        public String id;
        public String image_link;
        public String link_android;
        public String link_ios;
        public int link_jump_type;
        public int link_type;
        public int rank;
        public String share_description;
        public String share_img_link;
        public String share_title;
        public String title;
    }
}
