/*
 * The four filter menus share CustomerMenuItemBean entries, while the sort menu uses
 * CustomerSortItemBean with its own order fields.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 客户筛选菜单：等级、来源、跟进类型、公海，以及排序
 */
public class CustomerMenuBean {
    public List<CustomerMenuItemBean> level;
    public List<CustomerMenuItemBean> from;
    public List<CustomerMenuItemBean> state;
    public List<CustomerMenuItemBean> high_seas;
    public List<CustomerSortItemBean> sort;
}
