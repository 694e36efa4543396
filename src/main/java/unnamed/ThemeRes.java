package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ThemeRes {

    public static final class Ids {
        public static int status_bar_color = R.color.status_bar_background;
    }
}
