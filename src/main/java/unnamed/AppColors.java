package unnamed;

/**
 * Colour resources under the names IMReportActivity uses.
 */
public class AppColors {

    public static class ColorRes {
        public static int statusBarBackground = R.color.status_bar_background;
    }
}
