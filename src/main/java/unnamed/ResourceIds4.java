package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ResourceIds4 {

    public static final class Layout2 {
        // the search pages
        public static int activity_search = R.layout.activity_search;
        public static int activity_search_v2 = R.layout.activity_search_v2;
        public static int activity_search_result = R.layout.activity_search_result;
        public static int activity_search_result_v2 = R.layout.activity_search_result_v2;
        public static int fragment_search_house = R.layout.fragment_search_house;
        public static int search_community_fragment = R.layout.search_community_fragment;
        public static int fragment_search_agents = R.layout.fragment_search_agents;
    }

    public static final class Id {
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
        public static int tab_layout = R.id.tab_layout;
        public static int view_pager = R.id.view_pager;
        public static int fragment_container = R.id.fragment_container;
        public static int refresh_layout = R.id.refresh_layout;
        public static int house_list_view = R.id.house_list_view;
        public static int community_list_view = R.id.community_list_view;
        public static int agents_list = R.id.agents_list;
        public static int empty_layout = R.id.empty_layout;
    }
}
