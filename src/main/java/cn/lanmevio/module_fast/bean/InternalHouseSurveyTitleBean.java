/*
 * Holds a survey summary parsed from JSON. One score_info block carries an overall score, a title
 * and content, and a list holds per-category items, each with a type, name, status and score.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class InternalHouseSurveyTitleBean {

    public ScoreInfoBean score_info;
    public List<ListBean> list;

    public static class ScoreInfoBean {

        public int score;
        public String title;
        public String content;
    }

    public static class ListBean {

        public int type;
        public String name;
        public int status;
        public int score;
    }
}
