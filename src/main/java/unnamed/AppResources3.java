package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResources3 {

    public static final class ThemeColorNames {
        public static int tabTextSelected = R.color.tabTextSelected;
        public static int tabTextUnselected = R.color.tabTextUnselected;
    }
}
