/*
 * Holds one page of agents parsed from JSON, with every agent field kept as a string.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class NewHouseDetailsAgentBean {

    public int total;
    public int page_nums;
    public List<ListBean> list;

    public static class ListBean {

        public String haopinglv;
        public String id;
        public String four_zero_zero;
        public String full_name;
        public String head_url;
        public String broker_name;
        public String type;
        public String phone;

        /**
         * Parses haopinglv as a float and returns 0 when it is null or not numeric. For example,
         * "4.5" yields 4.5f and "n/a" yields 0f.
         */
        public float getEvaluateRate() {
            try {
                return Float.parseFloat(haopinglv);
            } catch (Exception e) {
                return 0f;
            }
        }
    }
}
