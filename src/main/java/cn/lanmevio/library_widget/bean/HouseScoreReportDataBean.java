/*
 * Score report for one house: overall and per-category appraisal scores, house facts, community
 * coordinates, share text and a subtitle. The nested AppraisalScoreBean and HouseBean shadow the
 * same-named top-level classes within this class, so the fields here use these local versions.
 * Coordinates stay as strings, with no parsing helper.
 */
package cn.lanmevio.library_widget.bean;

import android.text.TextUtils;

public class HouseScoreReportDataBean {
    public AppraisalScoreBean appraisal_score;
    public String core_selling_points;
    public HouseBean house;
    public ShareBean share;
    public SubtitleBean subtitle;
    public String title;
    public XiaoquBean xiaoqu;

    /**
     * Same layout as the top-level AppraisalScoreBean but a distinct nested type, so the two are
     * not interchangeable.
     */
    public static class AppraisalScoreBean {
        public ItemsBean items;
        public VerallBean verall;

        public static class ItemsBean {
            public VerallBean discount;
            public VerallBean education;
            public VerallBean living;
            public VerallBean support;
            public VerallBean traffic;
        }

        public static class VerallBean {
            public String level;
            public String sorce;
        }
    }

    /**
     * House facts in which every value is held as a String, except area_type, stage and state.
     */
    public static class HouseBean {
        public String area;
        public int area_type;
        public String begin_price_discount;
        public String begin_price_wan;
        public String begin_time_date_hour;
        public String begin_unit_price;
        public String build_year;
        public String cate_name;
        public String deposits_end_time_date_hour;
        public String deposits_wan;
        public String end_time_date_hour;
        public String face;
        public String house_jushi;
        public String house_ting;
        public String house_wei;
        public String id;
        public String market_price_wan;
        public String market_unit_price;
        public String on_floor;
        public String region_1_name;
        public String region_2_name;
        public int stage;
        public String stage_name;
        public int state;
        public String state_name;
        public String total_floor;
        public String title;
        public String type_name;

        /**
         * Builds floor text from on_floor and total_floor. 5 and 18 give 5层/18层, and 5 with a
         * total of 0 gives 5层. An on_floor that is empty or "0" yields an empty string even when
         * total_floor is set.
         */
        public String geFloor() {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(this.on_floor) && !"0".equals(this.on_floor)) {
                sb.append(this.on_floor);
                sb.append("层");
                if (!TextUtils.isEmpty(this.total_floor) && !"0".equals(this.total_floor)) {
                    sb.append("/");
                    sb.append(this.total_floor);
                    sb.append("层");
                }
            }
            return sb.toString();
        }
    }

    public static class ShareBean {
        public String content;
        public String cover_url;
        public String link_url;
        public String title;
    }

    public static class SubtitleBean {
        public String time_info;
        public String title;
    }

    public static class XiaoquBean {
        public String id;
        public String lat;
        public String lng;
        public String title;
    }
}
