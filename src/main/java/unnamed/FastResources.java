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
        // Map and community
        public static int activity_map_find_search = R.layout.activity_map_find_search;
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
        // Map and community
        public static int search_input = R.id.search_input;
        public static int clear_btn = R.id.clear_btn;
        public static int cancel_btn = R.id.cancel_btn;
        public static int result_list = R.id.result_list;
        public static int empty_layout = R.id.empty_layout;
    }
}
