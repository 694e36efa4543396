package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastR {

    public static final class layout {
        // Map and community
        public static int item_details_tab = R.layout.item_details_tab;
    }

    public static final class id {
        // Map and community
        public static int tv_tab_title = R.id.tv_tab_title;
    }
}
