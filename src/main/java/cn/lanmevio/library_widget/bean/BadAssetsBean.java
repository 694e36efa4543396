/*
 * One page of asset listings: a ListBean list plus page_nums and total. Each entry mixes price and
 * title strings with boolean flags such as isMore and isShowLike, which stay false until set.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class BadAssetsBean {
    public List<ListBean> list;
    public int page_nums;
    public int total;

    public static class ListBean {
        public String discount_price_wan;
        public String discount_price_wan_after;
        public String estimated_rate_after;
        public long id;
        public String id_code;
        public boolean isMore;
        public boolean isShowLike;
        public int is_read;
        public String likeName;
        public String market_price_wan_after;
        public String pic_cover_url;
        public int state;
        public String title;
        public int type;
    }
}
