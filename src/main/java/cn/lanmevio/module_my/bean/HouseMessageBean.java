/*
 * Holds one page of the message-center list, with a page count and entries that may each carry a
 * house in their extra data.
 */
package cn.lanmevio.module_my.bean;

import cn.lanmevio.library_widget.bean.HouseItemBean;

import java.util.List;

/**
 * 消息中心/消息列表
 */

public
class HouseMessageBean {

    public int page_nums;
    public List<ListBean> list;

    public static
    class ListBean {

        public String send_at;
        public String source_name;
        public String  content;
        public String  icon_url;
        /**
         * house_id is a long, while notice_id is a String.
         */
        public long  house_id;
        public int  notice_status;
        public String notice_id;
        public ExtraBean extra;
    }

    public static class ExtraBean {
        public String    msgtype;
        public String    theme;
        public String    picurl;
        /**
         * This reuses the list-item type from library_widget's HouseItemBean, so the house inside
         * a message has the same shape as the house list items.
         */
        public HouseItemBean.ListBean    house;
    }
}
