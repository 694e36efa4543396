package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastResources {

    public static final class layout {
        public static int house_details_introduce = R.layout.house_details_introduce;
        public static int house_details_house_list = R.layout.house_details_house_list;
        public static int house_details_introduce2 = R.layout.house_details_introduce2;
        public static int house_details_new_house_list = R.layout.house_details_new_house_list;
        // new houses
        public static int activity_new_hose_type_list = R.layout.activity_new_hose_type_list;
        public static int fragment_new_hose_type_child_list = R.layout.fragment_new_hose_type_child_list;
    }

    public static final class id {
        public static int agent_avatar = R.id.agent_avatar;
        public static int agent_layout = R.id.agent_layout;
        public static int agent_name = R.id.agent_name;
        public static int first_introduce_layout = R.id.first_introduce_layout;
        public static int first_introduce_text = R.id.first_introduce_text;
        public static int first_more_text = R.id.first_more_text;
        public static int introduce_more_layout = R.id.introduce_more_layout;
        public static int introduce_text = R.id.introduce_text;
        public static int more_layout = R.id.more_layout;
        public static int recycler_view = R.id.recycler_view;
        public static int second_introduce_layout = R.id.second_introduce_layout;
        public static int second_introduce_text = R.id.second_introduce_text;
        public static int second_more_text = R.id.second_more_text;
        public static int tab_layout = R.id.tab_layout;
        public static int title_text = R.id.title_text;
        // new houses
        public static int back_button = R.id.back_button;
        public static int free_car_button = R.id.free_car_button;
        public static int kf_button = R.id.kf_button;
        public static int placeholder = R.id.placeholder;
        public static int refresh_layout = R.id.refresh_layout;
        public static int view_pager = R.id.view_pager;
    }

    // new houses
    public static final class Id {
        public static int banner_agents = R.id.banner_agents;
        public static int banner_pictures = R.id.banner_pictures;
        public static int cl_title_bar = R.id.cl_title_bar;
        public static int iv_back = R.id.iv_back;
        public static int iv_more = R.id.iv_more;
        public static int iv_share = R.id.iv_share;
        public static int ll_empty = R.id.ll_empty;
        public static int ll_first_action = R.id.ll_first_action;
        public static int ll_fourth_action = R.id.ll_fourth_action;
        public static int ll_second_action = R.id.ll_second_action;
        public static int ll_third_action = R.id.ll_third_action;
        public static int rv_tags = R.id.rv_tags;
        public static int tab_layout = R.id.tab_layout;
        public static int tv_address = R.id.tv_address;
        public static int tv_avg_price = R.id.tv_avg_price;
        public static int tv_building_area = R.id.tv_building_area;
        public static int tv_call = R.id.tv_call;
        public static int tv_chat = R.id.tv_chat;
        public static int tv_close_day = R.id.tv_close_day;
        public static int tv_details_title = R.id.tv_details_title;
        public static int tv_feature = R.id.tv_feature;
        public static int tv_open_day = R.id.tv_open_day;
        public static int tv_picture_title = R.id.tv_picture_title;
        public static int tv_property_type = R.id.tv_property_type;
        public static int tv_rooms = R.id.tv_rooms;
        public static int tv_title = R.id.tv_title;
        public static int tv_total_price = R.id.tv_total_price;
        public static int tv_type_name = R.id.tv_type_name;
        public static int view_line = R.id.view_line;
        public static int view_tab_divider = R.id.view_tab_divider;
    }

    // new houses
    public static final class Layout2 {
        public static int view_new_house_details_basic = R.layout.view_new_house_details_basic;
        public static int view_new_house_details_bottom = R.layout.view_new_house_details_bottom;
        public static int view_new_house_details_picture = R.layout.view_new_house_details_picture;
        public static int view_new_house_details_title = R.layout.view_new_house_details_title;
    }

    // new houses
    public static final class Mipmap {
        public static int ic_back_transparent = R.drawable.newhouse_ic_back_transparent;
        public static int ic_more_mode_one = R.drawable.newhouse_ic_followed;
        public static int ic_more_transparent = R.drawable.newhouse_ic_follow_transparent;
        public static int ic_share_solid = R.drawable.newhouse_ic_share_solid;
        public static int ic_share_transparent = R.drawable.newhouse_ic_share_transparent;
    }

    // new houses
    public static final class StringRes {
        public static int title_long_type = R.string.newhouse_title_long_type;
        public static int title_short_type = R.string.newhouse_title_short_type;
    }
}
