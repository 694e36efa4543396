package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class BannerRes {

    // new houses
    public static final class Dimens {
        public static int banner_bottom_margin = R.dimen.newhouse_indicator;
        public static int banner_offset = R.dimen.newhouse_indicator;
        public static int banner_side_width = R.dimen.newhouse_indicator_large;
        public static int banner_spacing = R.dimen.newhouse_indicator;
    }
}
