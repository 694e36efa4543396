package unnamed;

/**
 * Resource ids under the names its callers use, set from the generated R.
 */
public final class ThemeR {

    public static final class StyleRes {
        public static int privacy_dialog_style = R.style.privacy_dialog_style;
    }

    public static final class style {
        public static int AppBottomSheetDialogTheme = R.style.WidgetMenuDialog;
        public static int MenuDialog = R.style.WidgetMenuDialog;
    }

    public static final class dimen {
        public static int avatar_inset = R.dimen.home_avatar_inset;
        public static int text_size_16 = unnamed.R.dimen.newhouse_text_16;
        public static int text_size_18 = unnamed.R.dimen.newhouse_text_18;
    }

    // new houses
    public static final class color {
        public static int b_1 = unnamed.R.color.newhouse_tab_selected;
        public static int g_1 = unnamed.R.color.newhouse_tab_normal;
    }
}
