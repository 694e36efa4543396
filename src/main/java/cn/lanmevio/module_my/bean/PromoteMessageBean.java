/*
 * Holds one page of project-update messages, each with optional share fields and extra data.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 消息系统->楼盘动态消息（楼栋上新，楼盘动态）
 */

public class PromoteMessageBean {

    public int page_nums;
    public List<ListBean> list;

    /**
     * Besides the message fields, each entry carries share title, description and image, a url,
     * rel_id and source.
     */
    public static class ListBean {

        public String send_at;
        public String source_name;
        public String content;
        public String icon;
        public int notice_status;
        public String notice_id;
        public ExtraBean extra;
        public String shareTitle;
        public String shareDescription;
        public String shareImgUrl;
        public String url;
        public String rel_id;
        public String source;
    }

    /**
     * Unlike HouseMessageBean's extra, this one has only msgtype and picurl and carries no house.
     */
    public static class ExtraBean {
        public String msgtype;
        public String picurl;
    }
}
