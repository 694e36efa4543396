package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastR {

    public static final class layout {
        public static int fast_view_internal_transparent_title_layout = R.layout.fast_view_internal_transparent_title_layout;
        public static int view_house_score_details_discount = R.layout.view_house_score_details_discount;
        public static int view_house_score_details_live = R.layout.view_house_score_details_live;
        public static int view_house_simple_info = R.layout.view_house_simple_info;
        public static int fragment_estate_dynamic_list = R.layout.fragment_estate_dynamic_list;
    }

    public static final class id {
        public static int cl_transparent_title_view_layout = R.id.cl_transparent_title_view_layout;
        public static int iv_cover = R.id.iv_cover;
        public static int iv_discount_info = R.id.iv_discount_info;
        public static int iv_discount_level = R.id.iv_discount_level;
        public static int iv_living_level = R.id.iv_living_level;
        public static int iv_transparent_title_view_back = R.id.iv_transparent_title_view_back;
        public static int iv_transparent_title_view_follow = R.id.iv_transparent_title_view_follow;
        public static int iv_transparent_title_view_share = R.id.iv_transparent_title_view_share;
        public static int ll_discount = R.id.ll_discount;
        public static int ll_house_info = R.id.ll_house_info;
        public static int ll_label = R.id.ll_label;
        public static int radar_chart = R.id.radar_chart;
        public static int tl_transparent_title_view_tab_layout = R.id.tl_transparent_title_view_tab_layout;
        public static int tv_begin_price = R.id.tv_begin_price;
        public static int tv_begin_price_discount = R.id.tv_begin_price_discount;
        public static int tv_begin_unit_price = R.id.tv_begin_unit_price;
        public static int tv_discount = R.id.tv_discount;
        public static int tv_discount_score = R.id.tv_discount_score;
        public static int tv_info = R.id.tv_info;
        public static int tv_living_score = R.id.tv_living_score;
        public static int tv_market_price = R.id.tv_market_price;
        public static int tv_market_unit_price = R.id.tv_market_unit_price;
        public static int tv_price_label = R.id.tv_price_label;
        public static int tv_region = R.id.tv_region;
        public static int tv_transparent_title_view_title = R.id.tv_transparent_title_view_title;
        public static int v_transparent_title_view_bg = R.id.v_transparent_title_view_bg;
        public static int v_transparent_title_view_tab_line = R.id.v_transparent_title_view_tab_line;
        public static int dynamic_list = R.id.dynamic_list;
        public static int placeholder_view = R.id.placeholder_view;
        public static int refresh_layout = R.id.refresh_layout;
    }

    public static final class mipmap {
        public static int fast_ic_app_back_grey = R.drawable.details_fast_ic_app_back_grey;
        public static int fast_ic_title_black_share = R.drawable.details_fast_ic_title_black_share;
        public static int fast_ic_title_red_follow = R.drawable.details_fast_ic_title_red_follow;
        public static int fast_ic_title_white_follow = R.drawable.details_fast_ic_title_white_follow;
        public static int fast_ic_title_white_share = R.drawable.details_fast_ic_title_white_share;
        public static int ic_app_title_follow = R.drawable.details_ic_app_title_follow;
        public static int ic_back = R.drawable.details_ic_back;
        public static int ic_score_level_1 = R.drawable.details_ic_score_level_1;
        public static int ic_score_level_2 = R.drawable.details_ic_score_level_2;
        public static int ic_score_level_3 = R.drawable.details_ic_score_level_3;
        public static int ic_score_level_4 = R.drawable.details_ic_score_level_4;
    }
}
