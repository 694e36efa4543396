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
        public static int DialogStyle = R.style.AppDialogStyle;
        // IM
        public static int b = R.style.AppDialogStyle;
        // the agent's page
        public static int share_dialog = R.style.AlertDialogStyle;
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
        // Map and community
        public static int tab_normal_text = unnamed.R.color.map_text_light;
        public static int tab_selected_text = unnamed.R.color.map_keyword;
    }

    public static final class drawable {
        public static int image_placeholder = R.drawable.widget_image_placeholder;
        // a new project's unit types
        public static int default_image = R.drawable.widget_image_placeholder;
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
        // the agent's page and answers
        public static int toast_error = R.drawable.common_toast_fail;
        public static int toast_done = R.drawable.common_toast_success;
        public static int no_search = R.drawable.widget_empty_placeholder;
        public static int icon_no_network = R.drawable.agent_no_network;

        public static int ic_placeholder = R.drawable.widget_image_placeholder;
        public static int toast_success = R.drawable.common_toast_success;
        public static int toast_fail = R.drawable.common_toast_fail;
    }

    public static final class anim {
        // Fast lists: the login page opening over the search results, and closing
        public static int anim_show_in_left = R.anim.login_enter;
        public static int anim_show_out_right = R.anim.login_exit;
        // the login page opening from the agent's page
        public static int anim_right_enter = R.anim.login_enter;
        public static int anim_left_exit = R.anim.login_exit;
        public static int login_enter = R.anim.login_enter;
        public static int login_exit = R.anim.login_exit;
    }

    public static final class mipmap {
        public static int ic_default_image = unnamed.R.drawable.details_ic_default_image;
        public static int ic_tips = unnamed.R.drawable.details_ic_tips;
        public static int icon_default_avatar = unnamed.R.drawable.widget_avatar_placeholder;
        public static int ic_correct_toast = unnamed.R.drawable.common_toast_success;
        public static int ic_error_toast = unnamed.R.drawable.common_toast_fail;
        public static int ic_image_placeholder = unnamed.R.drawable.widget_image_placeholder;
        // IM
        public static int V = R.drawable.widget_image_placeholder;
        public static int toast_success = R.drawable.common_toast_success;
        public static int toast_fail = R.drawable.common_toast_fail;
    }

    public static final class dimen {
        public static int dimen_10 = unnamed.R.dimen.details_dimen_10;
        public static int rating_extra_offset = unnamed.R.dimen.details_rating_extra_offset;
        public static int tab_bar_height = unnamed.R.dimen.details_tab_bar_height;
        public static int tab_bar_offset = unnamed.R.dimen.details_tab_bar_offset;
        // Map and community
        public static int tab_scroll_offset = unnamed.R.dimen.map_tab_scroll_offset;
        public static int title_bar_offset = unnamed.R.dimen.map_title_bar_offset;
    }

    // new houses
    public static final class string {
        public static int error_tips_request_error = unnamed.R.string.newhouse_request_error;
        public static int error_tips_retry = unnamed.R.string.newhouse_retry;
        public static int placeholderAction = unnamed.R.string.newhouse_retry;
        public static int placeholderTitle = unnamed.R.string.newhouse_request_error;
        // the agent's answers: no network
        public static int error_network = R.string.error_network;
        public static int txt_click_to_retry = R.string.txt_click_to_retry;
        // Distressed assets
        public static int toast_tip = R.drawable.common_toast_warning;
    }
}
