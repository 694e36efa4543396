package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResources {

    public static final class ThemeColorNames {
        public static int streetListBackground = R.color.widget_street_list_bg;
    }
}
