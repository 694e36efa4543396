package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class BannerR {

    public static final class drawable {
        public static int AUTO_BANNER = R.drawable.widget_image_placeholder;
        public static int STATIC_BANNER = R.drawable.widget_image_placeholder;
    }

    // new houses
    public static final class color {
        public static int banner_indicator_color = unnamed.R.color.newhouse_indicator;
    }

    // new houses
    public static final class dimen {
        public static int banner_indicator_large_size = unnamed.R.dimen.newhouse_indicator_large;
        public static int banner_indicator_size = unnamed.R.dimen.newhouse_indicator;
    }

    // new houses
    public static final class id {
        public static int banner_view = unnamed.R.id.banner_view;
    }

    // new houses
    public static final class layout {
        public static int view_new_house_details_banner = unnamed.R.layout.view_new_house_details_banner;
    }
}
