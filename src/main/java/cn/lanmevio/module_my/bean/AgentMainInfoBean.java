/*
 * Plain data holder for one agent's profile in the 助手中心 section.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 助手中心->经纪人信息
 */

public class AgentMainInfoBean {

    /**
     * The counters here are Strings, but haopinglv and is_follow are ints, so only those two can
     * be used as numbers without parsing.
     */
    public String   id;
    public String   full_name;
    public String   head_url;
    public String   four_zero_zero;
    public String   fuwurenshu;
    public String   bankuai;
    public String   chengji;
    public String   shikanshu;
    public int      haopinglv;
    public int      is_follow;
    public String   introduce;
    /**
     * share and labels are nested objects and may be null when absent, so callers must check them
     * before reading their contents.
     */
    public ShareBean   share;
    public List<String>   labels;

    public static class ShareBean {
        public String title;
        public String content;
        public String cover_url;
        public String link_url;
    }
}
