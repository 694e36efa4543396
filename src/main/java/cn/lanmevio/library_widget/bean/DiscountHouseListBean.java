package cn.lanmevio.library_widget.bean;

import java.util.List;

/**
 * Entries are the top-level DiscountHouseBean, not a nested ListBean.
 */
public class DiscountHouseListBean {
    public List<DiscountHouseBean> list;
    public int page_nums;
    public int total;
}
