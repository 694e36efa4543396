/*
 * Groups one overall VerallBean score with five per-category VerallBean scores in ItemsBean; each
 * score holds a level string and a sorce string.
 */
package cn.lanmevio.library_widget.bean;

public class AppraisalScoreBean {
    public ItemsBean items;
    public VerallBean verall;

    public static class VerallBean {
        public String level;
        public String sorce;
    }

    public static class ItemsBean {
        public VerallBean discount;
        public VerallBean education;
        public VerallBean living;
        public VerallBean support;
        public VerallBean traffic;
    }
}
