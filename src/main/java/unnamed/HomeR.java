package unnamed;

/**
 * Resource ids of module_home's views under the names the code uses, each set from the generated R.
 */
public final class HomeR {

    public static final class layout {
        public static int search_character_item = R.layout.search_character_item;
        public static int home_entrance_view = R.layout.home_entrance_view;
        public static int home_item_entrance = R.layout.home_item_entrance;
        public static int home_animation_view = R.layout.home_animation_view;
        public static int home_view_house_v2_title = R.layout.home_view_house_v2_title;
        public static int home_view_quality_v2 = R.layout.home_view_quality_v2;
        public static int home_item_quality_v2 = R.layout.home_item_quality_v2;
        public static int home_dialog_picker = R.layout.home_dialog_picker;
        public static int home_item_picker_option = R.layout.home_item_picker_option;
        public static int home_dialog_promo = R.layout.home_dialog_promo;
        public static int activity_home = R.layout.activity_home;
        public static int house_type_tab_item = R.layout.house_type_tab_item;
        public static int home_activity_agents_list = R.layout.home_activity_agents_list;
        public static int home_activity_house_list = R.layout.home_activity_house_list;
        public static int activity_recently_house_list = R.layout.activity_recently_house_list;
    }

    public static final class id {
        public static int character_icon = R.id.character_icon;
        public static int character_title = R.id.character_title;
        public static int character_labels = R.id.character_labels;
        public static int entrance_list = R.id.entrance_list;
        public static int indicator_container = R.id.indicator_container;
        public static int indicator = R.id.indicator;
        public static int iv_entrance_icon = R.id.iv_entrance_icon;
        public static int tv_entrance_title = R.id.tv_entrance_title;
        public static int close_button = R.id.close_button;
        public static int content_layout = R.id.content_layout;
        public static int avatar_image = R.id.avatar_image;
        public static int cl_home_title_root = R.id.cl_home_title_root;
        public static int tv_home_title_search = R.id.tv_home_title_search;
        public static int tv_home_title_map = R.id.tv_home_title_map;
        public static int tv_home_title_follow = R.id.tv_home_title_follow;
        public static int tv_home_title_message = R.id.tv_home_title_message;
        public static int tv_home_title_message_count = R.id.tv_home_title_message_count;
        public static int ll_home_quality_content = R.id.ll_home_quality_content;
        public static int tv_home_quality_title = R.id.tv_home_quality_title;
        public static int iv_home_quality_image = R.id.iv_home_quality_image;
        public static int tv_home_quality_houses = R.id.tv_home_quality_houses;
        public static int tv_picker_title = R.id.tv_picker_title;
        public static int rv_picker_list = R.id.rv_picker_list;
        public static int tv_picker_confirm = R.id.tv_picker_confirm;
        public static int iv_picker_close = R.id.iv_picker_close;
        public static int tv_promo_title = R.id.tv_promo_title;
        public static int tv_promo_message = R.id.tv_promo_message;
        public static int tv_promo_sub_message = R.id.tv_promo_sub_message;
        public static int tv_promo_button = R.id.tv_promo_button;
        public static int iv_promo_close = R.id.iv_promo_close;
        public static int tab_container = R.id.tab_container;
        public static int tab_title = R.id.tab_title;
        public static int fl_common_house_list_content = R.id.fl_common_house_list_content;
        public static int v_common_house_list_title_view = R.id.v_common_house_list_title_view;
        public static int iv_back = R.id.iv_back;
        public static int tv_title = R.id.tv_title;
        public static int iv_home = R.id.iv_home;
        public static int iv_service = R.id.iv_service;
        public static int nsv_content = R.id.nsv_content;
        public static int ll_content = R.id.ll_content;
        public static int rv_house_list = R.id.rv_house_list;
        public static int ll_empty = R.id.ll_empty;
        public static int tv_house_list = R.id.tv_house_list;
    }

    public static final class drawable {
        public static int home_entrance_default = R.drawable.home_entrance_default;
        public static int tab_selected_bg = R.drawable.home_tab_selected_bg;
        public static int tab_unselected_bg = R.drawable.home_tab_unselected_bg;
    }

    public static final class color {
        public static int home_title_expanded = R.color.home_title_expanded;
        public static int home_title_collapsed = R.color.home_title_collapsed;
        public static int c_white = R.color.home_status_bar;
    }

    public static final class string {
        public static int home_title_first_show = R.string.home_title_first_show;
    }
}
