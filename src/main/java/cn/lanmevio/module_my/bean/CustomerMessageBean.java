/*
 * Holds one page of report notices plus the paging totals.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

public class CustomerMessageBean {

    public int total;
    /**
     * CustomerMessageFragment compares page_nums with the requested page and stops loading more
     * once the page reaches it; list may be null.
     */
    public int page_nums;
    public List<ListBean> list;

    public static class ListBean {
        public long id;//报备id
        public String notice_id;// 通知id
        public String distribute_from_name; // 分配来源名称，可能为空
        public String realname;
        public long agent_id;
        public String icon_url;// 我客客户头像
        public String id_code;
        public String send_at;
        public String source_name;
        public String come_from_name;
        public String phone;
        public String wechat;
        public String tel;
        public String qq;
        public int notice_status;// 消息已读：1；未读：0
    }
}
