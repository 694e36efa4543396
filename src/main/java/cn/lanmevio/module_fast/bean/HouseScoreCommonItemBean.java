/*
 * Holds one house score card: title, score, level, and a description with int background and text
 * colour values. Its sub-items each carry a keyword list for their description and rows pairing
 * two numbers under a name.
 */
package cn.lanmevio.module_fast.bean;

import java.util.List;

public class HouseScoreCommonItemBean {
    public String title;
    public String desc;
    public int descBackground;
    public int descTextColor;
    public String level;
    public String score;
    public List<SubItemBean> subItemBeanList;

    public static class SubItemBean {
        public String subItemTitle;
        public String subItemClickText;
        public String subItemDesc;
        public List<String> subItemDescKeyword;
        public List<CompareNumItemBean> compareNumItemBeanList;

        public static class CompareNumItemBean {
            public String compareItemNum1;
            public String compareItemName;
            public String compareItemNum2;
        }
    }
}
