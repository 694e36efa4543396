package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class BannerResources {

    public static final class Layout {
        public static int banner = R.layout.details_house_banner;
    }

    public static final class Id {
        public static int bannerViewPager = R.id.banner_view_pager;
    }

    public static final class Dimen {
        public static int bannerSpacing = R.dimen.details_banner_spacing;
        public static int indicatorSize = R.dimen.details_indicator_size;
        public static int netEasePageMargin = R.dimen.details_net_ease_page_margin;
        public static int pageMargin = R.dimen.details_page_margin;
        public static int rightRevealWidth = R.dimen.details_right_reveal_width;
    }

    public static final class Color {
        public static int indicatorChecked = R.color.details_indicator_checked;
        public static int indicatorColor = R.color.details_indicator_color;
        public static int indicatorNormal = R.color.details_indicator_normal;
    }
}
