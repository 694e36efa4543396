package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastResources {

    public static final class layout {
        // Map and community
        public static int activity_map_find_search = R.layout.activity_map_find_search;
    }

    public static final class id {
        // Map and community
        public static int search_input = R.id.search_input;
        public static int clear_btn = R.id.clear_btn;
        public static int cancel_btn = R.id.cancel_btn;
        public static int result_list = R.id.result_list;
        public static int empty_layout = R.id.empty_layout;
    }
}
