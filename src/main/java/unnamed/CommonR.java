package unnamed;

/**
 * Resource ids under the names its callers use, set from the generated R.
 */
public final class CommonR {

    public static final class Ids {
        public static int link_color = R.color.link_color;
    }

    public static final class style {
        public static int share_dialog = R.style.AlertDialogStyle;
        public static int MenuDialogStyle = R.style.WidgetMenuDialog;
        // Fast lists
        public static int dialog_theme = R.style.AppDialogStyle;
    }

    public static final class color {
        public static int text_price_checked_select = R.color.widget_option_text_checked_alt;
        public static int text_normal = R.color.widget_option_text;
        public static int text_price_checked = R.color.widget_option_text_checked;
    }

    public static final class drawable {
        public static int toast_success = R.drawable.common_toast_success;
        public static int toast_fail = R.drawable.common_toast_fail;
        public static int image_placeholder = R.drawable.widget_image_placeholder;
        public static int ic_toast_warning = R.drawable.common_toast_warning;
        public static int ic_toast_success = R.drawable.common_toast_success;
        public static int ic_toast_error = R.drawable.common_toast_fail;
        // Fast lists
        public static int toast_warning_icon = R.drawable.common_toast_warning;
        public static int toast_done_icon = R.drawable.common_toast_success;
    }

    public static final class anim {
        public static int login_enter = R.anim.login_enter;
        public static int login_exit = R.anim.login_exit;
        // Fast lists: the login page opening over the search results, and closing
        public static int anim_show_in_left = R.anim.login_enter;
        public static int anim_show_out_right = R.anim.login_exit;
    }

    public static final class mipmap {
        public static int toast_success = R.drawable.common_toast_success;
        public static int toast_fail = R.drawable.common_toast_fail;
    }
}
