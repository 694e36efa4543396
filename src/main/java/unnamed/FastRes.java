package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastRes {

    public static final class Layout {
        public static int activity_house_score_detail = R.layout.activity_house_score_detail;
    }

    public static final class Id {
        public static int basic_view = R.id.basic_view;
        public static int discount_view = R.id.discount_view;
        public static int live_view = R.id.live_view;
        public static int ll_content = R.id.ll_content;
        public static int ll_retry = R.id.ll_retry;
        public static int ll_score = R.id.ll_score;
        public static int nested_scroll_view = R.id.nested_scroll_view;
        public static int placeholder_view = R.id.placeholder_view;
        public static int recycler_view = R.id.recycler_view;
        public static int score_view = R.id.score_view;
        public static int title_view = R.id.title_view;
        public static int tv_report_subtitle = R.id.tv_report_subtitle;
        public static int tv_report_time = R.id.tv_report_time;
        public static int tv_report_title = R.id.tv_report_title;
        public static int tv_share = R.id.tv_share;
    }

    public static final class Drawable {
        public static int bg_education_desc = R.drawable.details_bg_education_desc;
        public static int bg_support_desc = R.drawable.details_bg_support_desc;
        public static int bg_traffic_desc = R.drawable.details_bg_traffic_desc;
    }
}
