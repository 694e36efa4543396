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
        // Fast lists
        public static int dialog_theme = R.style.AppDialogStyle;
    }

    public static final class color {
        public static int text_price_checked_select = R.color.widget_option_text_checked_alt;
        public static int text_normal = R.color.widget_option_text;
        public static int text_price_checked = R.color.widget_option_text_checked;
        public static int text_selected = unnamed.R.color.details_text_selected;
        public static int tab_text_normal = unnamed.R.color.details_tab_text_normal;
        public static int tab_text_selected = unnamed.R.color.details_tab_text_selected;
        public static int textColor = unnamed.R.color.details_text_color;
        public static int white = unnamed.R.color.white;
    }

    public static final class drawable {
        public static int image_placeholder = R.drawable.widget_image_placeholder;
        public static int ic_toast_warning = R.drawable.common_toast_warning;
        public static int ic_toast_success = R.drawable.common_toast_success;
        public static int ic_toast_error = R.drawable.common_toast_fail;
        // Fast lists
        public static int toast_warning_icon = R.drawable.common_toast_warning;
        public static int toast_done_icon = R.drawable.common_toast_success;
        // new houses
        public static int emptyIcon = unnamed.R.drawable.newhouse_ic_empty;
        public static int empty_view = unnamed.R.drawable.newhouse_ic_empty;
        public static int errorIcon = unnamed.R.drawable.newhouse_ic_error;
        public static int error_view = unnamed.R.drawable.newhouse_ic_error;
        public static int toastStyle = unnamed.R.drawable.common_toast_fail;
        // discount houses
        public static int ic_back_dark = R.drawable.discount_ic_back_dark;
        public static int ic_image_placeholder = R.drawable.widget_image_placeholder;
        public static int ic_uncollected_dark = R.drawable.discount_ic_uncollected_dark;
    }

    public static final class anim {
        // Fast lists: the login page opening over the search results, and closing
        public static int anim_show_in_left = R.anim.login_enter;
        public static int anim_show_out_right = R.anim.login_exit;
    }

    public static final class mipmap {
        public static int ic_default_image = unnamed.R.drawable.details_ic_default_image;
        public static int ic_tips = unnamed.R.drawable.details_ic_tips;
        public static int icon_default_avatar = unnamed.R.drawable.widget_avatar_placeholder;
        public static int ic_correct_toast = unnamed.R.drawable.common_toast_success;
        public static int ic_error_toast = unnamed.R.drawable.common_toast_fail;
        public static int ic_image_placeholder = unnamed.R.drawable.widget_image_placeholder;
    }

    public static final class dimen {
        public static int dimen_10 = unnamed.R.dimen.details_dimen_10;
        public static int rating_extra_offset = unnamed.R.dimen.details_rating_extra_offset;
        public static int tab_bar_height = unnamed.R.dimen.details_tab_bar_height;
        public static int tab_bar_offset = unnamed.R.dimen.details_tab_bar_offset;
    }

    // new houses
    public static final class string {
        public static int error_tips_request_error = unnamed.R.string.newhouse_request_error;
        public static int error_tips_retry = unnamed.R.string.newhouse_retry;
        public static int placeholderAction = unnamed.R.string.newhouse_retry;
        public static int placeholderTitle = unnamed.R.string.newhouse_request_error;
    }
}
