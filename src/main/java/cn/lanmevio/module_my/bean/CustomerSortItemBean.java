/*
 * One sort option; orderby and ordertype both come as strings.
 */
package cn.lanmevio.module_my.bean;

/**
 * 客户排序菜单的一项
 */
public class CustomerSortItemBean {
    public String name;
    public String orderby;
    /** 0 不排序 */
    public String ordertype;
    /** 是否选中（本地） */
    public boolean isSelected;
}
