package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ThemeR {

    public static final class style {
        public static int MenuDialog = R.style.WidgetMenuDialog;
    }
}
