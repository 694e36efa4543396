package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class CommonResources {

    public static final class Ids {
        public static int streetListEmptyBackground = R.color.widget_street_list_empty_bg;
        public static int statusBarColor = R.color.status_bar_background;
    }

    public static final class StringRes {

        public static int ic_placeholder = R.drawable.widget_image_placeholder;
    }

    public static final class ThemeColorNames {

        public static int price_condition1 = R.color.records_price_auctioning;

        public static int price_condition2 = R.color.records_price_upcoming;
    }
}
