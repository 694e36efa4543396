package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ResourceIds4 {

    public static final class Layout2 {
        // the home page (HomeV2Fragment) and its pages
        public static int o = R.layout.home_fragment_home_v2;
        public static int fragmentHouseFlowV2 = R.layout.home_fragment_house_flow_v2;
        public static int fragment_home_house_v2 = R.layout.fragment_home_house_v2;
    }

    public static final class Id {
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
    }

    public static final class Mipmap {
        // the waterfall/list switch
        public static int X = R.drawable.home_ic_mode_waterfall;
        public static int Y = R.drawable.home_ic_mode_list;
    }
}
