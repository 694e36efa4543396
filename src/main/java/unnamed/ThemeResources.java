package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ThemeResources {

    public static final class Color {
        public static int collapsed_status_bar = R.color.status_bar_color;
        public static int status_bar = R.color.status_bar_color;
    }

    public static final class Colors {
        public static int solidStatusBar = R.color.status_bar_color;
        public static int status_bar_color = R.color.status_bar_color;
        public static int status_bar_scrolled = R.color.status_bar_color;
        public static int indicator_normal = R.color.widget_line;
        public static int indicator_checked = R.color.widget_accent;
    }

    public static final class color {
        public static int status_bar_alternate = R.color.status_bar_color;
        public static int white = R.color.white;
    }

    public static final class Sizes {
        public static int price_text_long = R.dimen.lists_price_size_large;
        public static int price_text_normal = R.dimen.lists_price_size_xlarge;
    }
}
