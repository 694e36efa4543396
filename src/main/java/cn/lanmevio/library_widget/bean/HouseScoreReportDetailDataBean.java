/*
 * Detailed score breakdown for education, support and traffic. Each section or subsection pairs a
 * desc text with desc_keywords, and most also add a CompareBean list. Education, support and
 * traffic each carry their own level and sorce.
 */
package cn.lanmevio.library_widget.bean;

import java.util.List;

public class HouseScoreReportDetailDataBean {
    public EducationBean education;
    public SupportBean support;
    public TrafficBean traffic;

    public static class EducationBean {
        public List<CompareBean> compare;
        public String desc;
        public List<String> desc_keywords;
        public String level;
        public String sorce;
    }

    /**
     * Support splits into leisure, medical and shopping, and each has a desc, keywords and a
     * compare list.
     */
    public static class SupportBean {
        public LeisureBean leisure;
        public String level;
        public MedicalBean medical;
        public ShoppingBean shopping;
        public String sorce;

        public static class LeisureBean {
            public List<CompareBean> compare;
            public String desc;
            public List<String> desc_keywords;
        }

        public static class MedicalBean {
            public List<CompareBean> compare;
            public String desc;
            public List<String> desc_keywords;
        }

        public static class ShoppingBean {
            public List<CompareBean> compare;
            public String desc;
            public List<String> desc_keywords;
        }
    }

    /**
     * Traffic subsections differ: expressway and gas_station carry only desc and keywords, while
     * public_transport also has a compare list.
     */
    public static class TrafficBean {
        public ExpresswayBean expressway;
        public GasStationBean gas_station;
        public String level;
        public PublicTransportBean public_transport;
        public String sorce;

        public static class ExpresswayBean {
            public String desc;
            public List<String> desc_keywords;
        }

        public static class GasStationBean {
            public String desc;
            public List<String> desc_keywords;
        }

        public static class PublicTransportBean {
            public List<CompareBean> compare;
            public String desc;
            public List<String> desc_keywords;
        }
    }

    /**
     * One comparison row with title, xiaoqu and mean strings, shared by every compare list in this
     * class.
     */
    public static class CompareBean {
        public String mean;
        public String title;
        public String xiaoqu;
    }
}
