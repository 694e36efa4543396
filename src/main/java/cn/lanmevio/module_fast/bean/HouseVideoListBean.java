/*
 * Holds one page of video items with total and page_nums counters.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class HouseVideoListBean {

    public int total;
    public int page_nums;
    public List<HouseVideoItemBean> items;
}
