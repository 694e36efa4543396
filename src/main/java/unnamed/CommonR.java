package unnamed;

/**
 * Resource ids under the names its callers use, set from the generated R.
 */
public final class CommonR {

    public static final class Ids {
        public static int link_color = R.color.link_color;
    }

    public static final class style {
        public static int MenuDialogStyle = R.style.WidgetMenuDialog;
        public static int dialog_theme = R.style.AppDialogStyle;
    }

    public static final class color {
        public static int text_price_checked_select = R.color.widget_option_text_checked_alt;
        public static int text_normal = R.color.widget_option_text;
        public static int text_price_checked = R.color.widget_option_text_checked;
    }

    public static final class drawable {
        public static int image_placeholder = R.drawable.widget_image_placeholder;
        public static int ic_toast_warning = R.drawable.common_toast_warning;
        // new houses
        public static int emptyIcon = unnamed.R.drawable.newhouse_ic_empty;
        public static int empty_view = unnamed.R.drawable.newhouse_ic_empty;
        public static int errorIcon = unnamed.R.drawable.newhouse_ic_error;
        public static int error_view = unnamed.R.drawable.newhouse_ic_error;
        public static int ic_toast_error = unnamed.R.drawable.common_toast_fail;
        public static int toastStyle = unnamed.R.drawable.common_toast_fail;
    }

    // new houses
    public static final class mipmap {
        public static int ic_correct_toast = unnamed.R.drawable.common_toast_success;
        public static int ic_error_toast = unnamed.R.drawable.common_toast_fail;
        public static int ic_image_placeholder = unnamed.R.drawable.widget_image_placeholder;
    }

    // new houses
    public static final class string {
        public static int error_tips_request_error = unnamed.R.string.newhouse_request_error;
        public static int error_tips_retry = unnamed.R.string.newhouse_retry;
        public static int placeholderAction = unnamed.R.string.newhouse_retry;
        public static int placeholderTitle = unnamed.R.string.newhouse_request_error;
    }
}
