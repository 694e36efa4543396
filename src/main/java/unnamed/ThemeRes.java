package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ThemeRes {

    public static final class Ids {
        public static int status_bar_color = R.color.status_bar_background;
    }

    public static final class color {
        public static int status_bar = R.color.assets_status_bar;
        public static int title_text_top = R.color.white;
        public static int title_text_scrolled = R.color.assets_text;
    }
}
