/*
 * Holds one page of estate updates with total and page_nums counters; each entry's pictures use
 * HouseDetailsPicsBean and its getUrl fallback.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class EstateDynamicBean {

    public int total;
    public int page_nums;
    public List<ListBean> list;

    public static class ListBean {
        public long id;
        public int type;
        public String description;
        public String dynamic_day;
        public List<HouseDetailsPicsBean> pic_list;
    }
}
