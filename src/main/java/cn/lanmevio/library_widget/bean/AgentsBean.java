/*
 * Holds one page of agent entries: a ListBean list plus the page_nums and total counters, all as
 * public fields, with a single parsing helper on each entry.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class AgentsBean {
    public List<ListBean> list;
    public int page_nums;
    public int total;

    public static class ListBean {
        public String bankuai;
        public String four_zero_zero;
        public String full_name;
        public String fuwurenshu;
        public String haopinglv;
        public String head_url;
        public int id;
        public String id_code;
        public boolean isFollow;
        public boolean isShowRecommend;
        public long phone;
        public String shikanshu;
        public int type;
        public String url;

        /**
         * Parses haopinglv as a float. Null or non-numeric text makes parseFloat throw, and the
         * catch turns that into 0.0f.
         */
        public float getEvaluateRate() {
            try {
                return Float.parseFloat(this.haopinglv);
            } catch (Exception unused) {
                return 0.0f;
            }
        }
    }
}
