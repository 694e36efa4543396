package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastR {

    // new houses
    public static final class id {
        public static int dynamic_list = R.id.dynamic_list;
        public static int placeholder_view = R.id.placeholder_view;
        public static int refresh_layout = R.id.refresh_layout;
    }

    // new houses
    public static final class layout {
        public static int fragment_estate_dynamic_list = R.layout.fragment_estate_dynamic_list;
    }
}
