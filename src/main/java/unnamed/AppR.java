package unnamed;

/**
 * Resource ids under the names the house messages use, each set from the generated R.
 */
public final class AppR {

    public static final class dimen {
        public static int market_price_wide = R.dimen.lists_price_size_small;
        public static int tag_padding = R.dimen.records_tag_padding;
        public static int price_large_text = R.dimen.lists_price_size_medium;
        public static int market_price_narrow = R.dimen.lists_price_size_medium;
        public static int price_medium_text = R.dimen.lists_price_size_large;
        public static int price_small_text = R.dimen.lists_price_size_xlarge;
        public static int price_min_text = R.dimen.lists_price_size_huge;
    }

    public static final class string {
        // the house cover while it loads
        public static int home_recycle_view = R.drawable.widget_image_placeholder;
    }
}
