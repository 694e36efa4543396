package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class CommonR {

    public static final class style {
        public static int MenuDialogStyle = R.style.WidgetMenuDialog;
    }

    public static final class color {
        public static int text_price_checked_select = R.color.widget_option_text_checked_alt;
        public static int text_normal = R.color.widget_option_text;
        public static int text_price_checked = R.color.widget_option_text_checked;
    }
}
