/*
 * Gathers the chosen conditions for the customer list: a ParamBean for each of the four filter
 * menus and a ParamSortBean for the order.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 客户列表的筛选条件
 */
public class CustomerParamsBean {
    public ParamBean level;
    public ParamBean from;
    public ParamBean state;
    public ParamBean highSeas;
    public ParamSortBean sort;

    /** 一个筛选：标签上显示的名称与选中的 id */
    public static class ParamBean {
        public String name;
        public List<String> value;
    }

    /** 排序 */
    public static class ParamSortBean {
        public String name;
        public String orderBy;
        public String orderType;
    }
}
