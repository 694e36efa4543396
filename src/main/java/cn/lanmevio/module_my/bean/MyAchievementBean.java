/*
 * The agent's own rank plus the leaderboard rows, each with a colleague's name, photo, department
 * and figures.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 个人业绩排行
 */
public class MyAchievementBean {
    /** 我的排名，0 为未上榜 */
    public int ranking;
    public List<ListBean> list;

    public static class ListBean {
        public long agent_id;
        public String photo;
        public String full_name;
        public String department;
        /** 业绩（元），已格式化 */
        public String performance_app;
        /**
         * The counts arrive as strings, not numbers.
         */
        public String add_customer_count;
        public String meet_customer_count;
        public String sign_count;
    }
}
