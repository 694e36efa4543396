/*
 * One page of the fact list: total count, page count and that page's items.
 */
package cn.lanmevio.module_fact.bean;

import java.util.List;

public class FactListBean {

    public int total;
    public int page_nums;
    public List<FactItemBean> items;
}
