/*
 * Holds typed introduction sections and a score block; its total and per-item scores, keyed by the
 * int type_data, are kept as strings.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class HouseIntroduceBean {

    public List<IntroducesBean> introduces;
    public ScoresBean scores;

    public static class IntroducesBean {
        public String type_name;
        public String type_data;
    }

    public static class ScoresBean {
        public String status;
        public String total;
        public List<ListBean> list;

        public static class ListBean {
            public int type_data;
            public String score;
        }
    }
}
