/*
 * A plain list of string pairs, one entry per team.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 团队业绩排行：key 为团队（部门）名，value 为按排序项统计的值
 */
public class TeamAchievementBean {
    public List<ListBean> list;

    public static class ListBean {
        public String key;
        public String value;
    }
}
