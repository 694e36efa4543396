/*
 * Wraps one page of results: total and page_nums counters alongside the list of DiscountHouseBean
 * entries.
 */
package cn.lanmevio.module_fast.bean;

import cn.lanmevio.library_widget.bean.DiscountHouseBean;

import java.util.List;

public class DiscountHouseListBean {

    public int total;
    public int page_nums;
    public List<DiscountHouseBean> list;
}
