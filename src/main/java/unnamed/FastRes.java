package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastRes {

    public static final class Layout {
        public static int activity_house_score_detail = R.layout.activity_house_score_detail;
        // IM
        public static int activity_im_house_search_list = R.layout.activity_im_house_search_list;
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
        // IM
        public static int iv_back = R.id.iv_back;
        public static int et_search = R.id.et_search;
        public static int iv_clear = R.id.iv_clear;
        public static int tv_search = R.id.tv_search;
        public static int house_list = R.id.house_list;
    }

    public static final class Drawable {
        public static int bg_education_desc = R.drawable.details_bg_education_desc;
        public static int bg_support_desc = R.drawable.details_bg_support_desc;
        public static int bg_traffic_desc = R.drawable.details_bg_traffic_desc;
    }

    public static final class layout {
        // IM
        public static int fragmentImHouseList = R.layout.fragment_im_house_list;
        // Distressed assets
        public static int activity_bad_assets_home = R.layout.activity_bad_assets_home;
        public static int activity_bad_assets_introduce = R.layout.activity_bad_assets_introduce;
    }

    public static final class id {
        // IM
        public static int houseMenuView = R.id.house_menu_view;
        // Distressed assets
        public static int top01_layout = R.id.top01_layout;
        public static int title_background = R.id.title_background;
        public static int back_icon = R.id.back_icon;
        public static int search_layout = R.id.search_layout;
        public static int consult_layout = R.id.consult_layout;
        public static int title_icon = R.id.title_icon;
        public static int title_text = R.id.title_text;
        public static int refresh_layout = R.id.refresh_layout;
        public static int scroll_view = R.id.scroll_view;
        public static int top_layout = R.id.top_layout;
        public static int consult_button = R.id.consult_button;
        public static int promotion_view = R.id.promotion_view;
        public static int investment_view = R.id.investment_view;
        public static int advantage_view = R.id.advantage_view;
        public static int service_content_view = R.id.service_content_view;
        public static int adviser_view = R.id.adviser_view;
        public static int assets_list_view = R.id.assets_list_view;
        public static int end_layout = R.id.end_layout;
        public static int intro_back_icon = R.id.intro_back_icon;
        public static int intro_title_text = R.id.intro_title_text;
        public static int intro_image = R.id.intro_image;
        public static int intro_image_title = R.id.intro_image_title;
        public static int intro_description = R.id.intro_description;
        public static int intro_consult_button = R.id.intro_consult_button;
    }

    public static final class mipmap {
        public static int ic_back_top = R.drawable.assets_ic_back_light;
        public static int ic_title_top = R.drawable.assets_ic_title_light;
        public static int ic_title_scrolled = R.drawable.assets_ic_title_dark;
    }
}
