package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ResourceIds4 {

    public static final class Layout2 {
        public static int activity_loan_calculator = R.layout.activity_loan_calculator;
        public static int activity_loan_calculation_result = R.layout.activity_loan_calculation_result;
        public static int fragment_loan_calculation_result_content = R.layout.fragment_loan_calculation_result_content;
        // the search pages
        public static int activity_search = R.layout.activity_search;
        public static int activity_search_v2 = R.layout.activity_search_v2;
        public static int activity_search_result = R.layout.activity_search_result;
        public static int activity_search_result_v2 = R.layout.activity_search_result_v2;
        public static int fragment_search_house = R.layout.fragment_search_house;
        public static int search_community_fragment = R.layout.search_community_fragment;
        public static int fragment_search_agents = R.layout.fragment_search_agents;
        // the home page (HomeV2Fragment) and its pages
        public static int o = R.layout.home_fragment_home_v2;
        public static int fragmentHouseFlowV2 = R.layout.home_fragment_house_flow_v2;
        public static int fragment_home_house_v2 = R.layout.fragment_home_house_v2;
        public static int fragment_home = R.layout.fragment_home;
        public static int activity_subway_house_list = R.layout.activity_subway_house_list;
        public static int activityTodayHouseList = R.layout.activity_today_house_list;
    }

    public static final class Id {
        // the loan calculator and its result
        public static int iv_back = R.id.iv_back;
        public static int tv_title = R.id.tv_title;
        public static int iv_share = R.id.iv_share;
        public static int iv_info = R.id.iv_info;
        public static int et_amount = R.id.et_amount;
        public static int tv_term = R.id.tv_term;
        public static int ll_repayment = R.id.ll_repayment;
        public static int tv_rate = R.id.tv_rate;
        public static int tv_calculate = R.id.tv_calculate;
        public static int tv_house_list = R.id.tv_house_list;
        public static int house_list_entry = R.id.tv_house_list;
        public static int iv_service = R.id.iv_service;
        public static int tab_layout = R.id.tab_layout;
        public static int view_pager = R.id.view_pager;
        public static int bottom_view = R.id.bottom_view;
        public static int scroll_view = R.id.scroll_view;
        public static int sticky_header = R.id.sticky_header;
        public static int anchor_layout = R.id.anchor_layout;
        public static int title_text = R.id.title_text;
        public static int first_payment_text = R.id.first_payment_text;
        public static int loan_amount_text = R.id.loan_amount_text;
        public static int rate_text = R.id.rate_text;
        public static int term_text = R.id.term_text;
        public static int detail_text = R.id.detail_text;
        public static int note_text = R.id.note_text;
        public static int recycler_view = R.id.recycler_view;
        // the search pages
        public static int search_title = R.id.search_title;
        public static int search_result_list = R.id.search_result_list;
        public static int history_layout = R.id.history_layout;
        public static int clear_history = R.id.clear_history;
        public static int history_list = R.id.history_list;
        public static int hot_title = R.id.hot_title;
        public static int hot_characters = R.id.hot_characters;
        public static int et_search = R.id.et_search;
        public static int iv_clear = R.id.iv_clear;
        public static int tv_cancel = R.id.tv_cancel;
        public static int rv_suggest = R.id.rv_suggest;
        public static int ll_suggest_empty = R.id.ll_suggest_empty;
        public static int fl_history = R.id.fl_history;
        public static int iv_clear_history = R.id.iv_clear_history;
        public static int rv_history = R.id.rv_history;
        public static int search_title_view = R.id.search_title_view;
        public static int fragment_container = R.id.fragment_container;
        public static int refresh_layout = R.id.refresh_layout;
        public static int house_list_view = R.id.house_list_view;
        public static int community_list_view = R.id.community_list_view;
        public static int agents_list = R.id.agents_list;
        public static int empty_layout = R.id.empty_layout;
        // the home page (HomeV2Fragment)
        public static int B3 = R.id.home_v2_title_view;
        public static int w2 = R.id.home_v2_refresh_layout;
        public static int b = R.id.home_v2_app_bar;
        public static int N5 = R.id.home_v2_banner;
        public static int Y1 = R.id.home_v2_position_menu;
        public static int A2 = R.id.home_v2_tab_layout;
        public static int H0 = R.id.home_v2_switch_mode;
        public static int B6 = R.id.home_v2_content_pager;
        public static int X = R.id.home_v2_animation_view;
        public static int A6 = R.id.home_v2_requirement_view;
        public static int z6 = R.id.home_v2_red_toast;
        public static int c = R.id.home_v2_header;
        public static int r6 = R.id.home_v2_entrance_view;
        public static int x6 = R.id.home_v2_quality_view;
        public static int y6 = R.id.home_v2_quality_v2_view;
        public static int P = R.id.home_v2_sticky_placeholder;
        public static int X5 = R.id.home_v2_menu_recommend;
        public static int Y5 = R.id.home_v2_menu_bargain;
        public static int Z5 = R.id.home_v2_menu_mansion;
        public static int a6 = R.id.home_v2_menu_business;
        public static int b6 = R.id.home_v2_menu_office;
        public static int c6 = R.id.home_v2_menu_parking;
        // its pages
        public static int refreshLayout = R.id.home_flow_refresh_layout;
        public static int noMoreDataView = R.id.home_flow_no_more_view;
        public static int houseFlowView = R.id.home_flow_house_view;
        public static int srl_home_house = R.id.srl_home_house;
        public static int hlv_home_house = R.id.hlv_home_house;
        public static int home_title_view = R.id.home_title_view;
        public static int app_bar_layout = R.id.app_bar_layout;
        public static int banner_view = R.id.banner_view;
        public static int title_recycler_view = R.id.title_recycler_view;
        public static int browsing_records_list = R.id.browsing_records_list;
        public static int house_type_list_view = R.id.house_type_list_view;
        public static int hot_topics_view = R.id.hot_topics_view;
        public static int animation_view = R.id.animation_view;
        public static int iv_home = R.id.iv_home;
        public static int nsv_content = R.id.nsv_content;
        public static int ll_content = R.id.ll_content;
        public static int rv_house = R.id.rv_house;
        public static int ll_empty = R.id.ll_empty;
        public static int tv_filter = R.id.tv_filter;
        public static int backButton = R.id.backButton;
        public static int titleText = R.id.titleText;
        public static int homeButton = R.id.homeButton;
        public static int shareButton = R.id.shareButton;
        public static int tabLayout = R.id.tabLayout;
        public static int viewPager = R.id.viewPager;
        public static int houseListButton = R.id.houseListButton;
    }

    public static final class layout {
        public static int fragment_reference_down_payment_content = R.layout.fragment_reference_down_payment_content;
        public static int home_view_hot_topics = R.layout.home_view_hot_topics;
        public static int home_view_house_browsing_records = R.layout.home_view_house_browsing_records;
        public static int home_view_house_title = R.layout.home_view_house_title;
        public static int home_view_house_title_recycler = R.layout.home_view_house_title_recycler;
        public static int fp_fragment_house_list_new = R.layout.fp_fragment_house_list_new;
        public static int f_sec_house_list_layout = R.layout.f_sec_house_list_layout;
    }

    public static final class id {
        // the reference down payment page
        public static int ring_view = R.id.ring_view;
        public static int chart_view = R.id.chart_view;
        public static int scroll_view = R.id.scroll_view;
        public static int layout_root = R.id.layout_root;
        public static int card_normal_plan = R.id.card_normal_plan;
        public static int card_full_payment_plan = R.id.card_full_payment_plan;
        public static int card_other_plan = R.id.card_other_plan;
        public static int layout_sell_call = R.id.layout_sell_call;
        public static int layout_sell_call_main = R.id.layout_sell_call_main;
        public static int tv_down_payment_summary = R.id.tv_down_payment_summary;
        public static int tv_down_payment_summary2 = R.id.tv_down_payment_summary2;
        public static int tv_down_payment_summary3 = R.id.tv_down_payment_summary3;
        public static int tv_monthly_payment_hint = R.id.tv_monthly_payment_hint;
        public static int layout_loan_result = R.id.layout_loan_result;
        public static int tv_first_payment_hint = R.id.tv_first_payment_hint;
        public static int tv_toggle_calc_conditions = R.id.tv_toggle_calc_conditions;
        public static int iv_toggle_calc_conditions = R.id.iv_toggle_calc_conditions;
        public static int tv_down_payment = R.id.tv_down_payment;
        public static int tv_begin_price = R.id.tv_begin_price;
        public static int tv_valuation_price = R.id.tv_valuation_price;
        public static int iv_deal_price_tip = R.id.iv_deal_price_tip;
        public static int iv_valuation_tip = R.id.iv_valuation_tip;
        public static int tv_loan_ratio = R.id.tv_loan_ratio;
        public static int card_detail = R.id.card_detail;
        public static int layout_calc_conditions = R.id.layout_calc_conditions;
        public static int tv_down_payment_ratio = R.id.tv_down_payment_ratio;
        public static int tab_first = R.id.tab_first;
        public static int tab_second = R.id.tab_second;
        public static int tv_loan_begin_price = R.id.tv_loan_begin_price;
        public static int tv_loan_market_down_payment = R.id.tv_loan_market_down_payment;
        public static int tv_tab_title1 = R.id.tv_tab_title1;
        public static int tv_tab_title2 = R.id.tv_tab_title2;
        public static int tv_tab_title3 = R.id.tv_tab_title3;
        public static int tv_tab_title4 = R.id.tv_tab_title4;
        public static int tv_tab_title5 = R.id.tv_tab_title5;
        public static int tv_tab_title6 = R.id.tv_tab_title6;
        public static int tv_max_loan = R.id.tv_max_loan;
        public static int tv_equal_principal = R.id.tv_equal_principal;
        public static int tv_equal_installment = R.id.tv_equal_installment;
        public static int tv_monthly_decrease = R.id.tv_monthly_decrease;
        public static int tv_loan_comparison_link = R.id.tv_loan_comparison_link;
        public static int layout_wiki = R.id.layout_wiki;
        public static int recycler_view = R.id.recycler_view;
        public static int first = R.id.first;
        public static int second = R.id.second;
        public static int third = R.id.third;
        public static int count_tv = R.id.count_tv;
        public static int item_list = R.id.item_list;
        public static int title = R.id.title;
        public static int title_list = R.id.title_list;
        public static int root_layout = R.id.root_layout;
        public static int search_bar = R.id.search_bar;
        public static int back_icon = R.id.back_icon;
        public static int title_text = R.id.title_text;
        public static int action_button = R.id.action_button;
        public static int fp_house_menu = R.id.fp_house_menu;
        public static int secondHandRefreshLayout = R.id.secondHandRefreshLayout;
        public static int houseListView = R.id.houseListView;
        public static int noMoreText = R.id.noMoreText;
    }

    public static final class drawable {
        public static int bg_tab_left_selected = R.drawable.calc_bg_tab_left_selected;
        public static int bg_tab_left_normal = R.drawable.calc_bg_tab_left_normal;
        public static int bg_tab_right_selected = R.drawable.calc_bg_tab_right_selected;
        public static int bg_tab_right_normal = R.drawable.calc_bg_tab_right_normal;
        public static int title_icon_collapsed = R.drawable.home_title_icon_collapsed;
        public static int title_icon_expanded = R.drawable.home_title_icon_expanded;
    }

    public static final class Mipmap {
        // the waterfall/list switch
        public static int X = R.drawable.home_ic_mode_waterfall;
        public static int Y = R.drawable.home_ic_mode_list;
    }
}
