/*
 * One filter option; its id is kept as a string, not a number.
 */
package cn.lanmevio.module_my.bean;

/**
 * 客户筛选菜单的一项
 */
public class CustomerMenuItemBean {
    public String id;
    public String name;
    /** 是否选中（本地） */
    public boolean isSelected;
}
