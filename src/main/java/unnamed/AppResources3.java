package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResources3 {

    public static final class ThemeColorNames {
        public static int tabTextSelected = R.color.widget_tab_text_selected;
        public static int tabTextUnselected = R.color.widget_tab_text_unselected;
        public static int color_street_list_bg = R.color.widget_street_list_bg;
    }

    public static final class Styles {
        public static int menu_dialog = R.style.WidgetMenuDialog;
    }

    public static final class StyleRes {
        public static int date_dialog_style = R.style.WidgetDateDialog;
        public static int menu_dialog = R.style.WidgetMenuDialog;
    }

    public static final class ColorRes {
        public static int singleCheckedText = R.color.widget_option_text_checked_alt;
        public static int checkedText = R.color.widget_option_text_checked;
        public static int uncheckedText = R.color.widget_option_text;
    }

    public static final class style {
        public static int DiscountMenuDialogStyle = R.style.WidgetMenuDialog;
    }
}
