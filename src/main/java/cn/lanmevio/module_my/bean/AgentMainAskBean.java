/*
 * Holds a page of question-and-answer entries and the total count as plain public fields.
 */
package cn.lanmevio.module_my.bean;

import java.util.List;

/**
 * 助手中心->问答
 */

public class AgentMainAskBean {
    public List<ListBean> list;
    public String total;

    public static class ListBean {
        /**
         * id is a double and total is a String, so callers must convert them before comparing or
         * doing arithmetic.
         */
        public double id;
        public String ask_content;
        public String answer_content;
    }
}
