package unnamed;

/**
 * Resource ids under the names its callers use, set from the generated R.
 */
public final class AppResources {

    public static final class id {
        public static int update_title = R.id.update_title;
        public static int update_version = R.id.update_version;
        public static int update_content = R.id.update_content;
        public static int update_download = R.id.update_download;
        public static int update_progress = R.id.update_progress;
        public static int update_close = R.id.update_close;
        public static int update_ignore = R.id.update_ignore;
    }

    public static final class layout {
        public static int update_dialog = R.layout.update_dialog;
    }

    public static final class style {
        public static int update_dialog = R.style.update_dialog;
        public static int ShareDialogTheme = R.style.AlertDialogStyle;
    }

    public static final class Styleable {
        public static int[] UpdateProgressView = R.styleable.UpdateProgressView;
        public static int UpdateProgressView_startColor = R.styleable.UpdateProgressView_startColor;
        public static int UpdateProgressView_endColor = R.styleable.UpdateProgressView_endColor;
        public static int UpdateProgressView_trackColor = R.styleable.UpdateProgressView_trackColor;
        public static int UpdateProgressView_textColor = R.styleable.UpdateProgressView_textColor;
    }

    public static final class ThemeColorNames {
        public static int streetListBackground = R.color.widget_street_list_bg;
        public static int status_bar = R.color.colorPrimary;
    }

    public static final class AnimRes {
        // the login page opening over a web page, and closing
        public static int enter_anim = R.anim.login_enter;
        public static int exit_anim = R.anim.login_exit;

        public static int slide_bottom_in = R.anim.push_bottom_in;

        public static int stay = R.anim.push_stay;

        public static int enterAnim = R.anim.login_enter;

        public static int exitAnim = R.anim.login_exit;
    }

    public static final class drawable {
        // the reference down payment screen's toasts
        public static int ic_toast_fail = R.drawable.common_toast_fail;
        public static int ic_toast_success = R.drawable.common_toast_success;
    }

    public static final class anim {
        public static int enter_anim = R.anim.login_enter;
        public static int exit_anim = R.anim.login_exit;
    }

    public static final class IconRes {
        public static int toast_icon = R.drawable.common_toast_warning;
    }

    public static final class StringRes {
        // toast icons (filed under strings by the code)
        public static int toast_fail = R.drawable.common_toast_fail;
        public static int toast_success = R.drawable.common_toast_success;

        public static int ic_toast = R.drawable.common_toast_fail;

        public static int ic_empty = R.drawable.widget_empty_placeholder;

        public static int ic_error = R.drawable.records_network_error;

        public static int ic_toast_error = R.drawable.common_toast_fail;

        public static int ic_toast_success = R.drawable.common_toast_success;

        public static int ic_no_network = R.drawable.records_network_error;

        public static int successIcon = R.drawable.common_toast_success;

        public static int emptyIcon = R.drawable.widget_empty_placeholder;

        public static int errorIcon = R.drawable.common_toast_fail;

        public static int networkErrorIcon = R.drawable.records_network_error;
    }

    public static final class IdRes {
        public static int iv_back = R.id.web_back;
        public static int tv_title = R.id.web_title;
        public static int iv_share = R.id.web_share;
        public static int progress_bar = R.id.web_progress;
        public static int web_view = R.id.web_view;
        public static int title_view = R.id.web_title_view;
        public static int web_content = R.id.web_view;
    }

    public static final class LayoutRes {
        public static int activity_school_web = R.layout.activity_school_web;
        public static int activity_qualifications_web = R.layout.activity_qualifications_web;
    }

    public static final class StringIds {

        public static int network_error = R.string.records_network_error;

        public static int retry = R.string.records_retry;

        public static int load_error = R.string.records_load_error;
    }

    public static final class TextRes {

        public static int no_network = R.string.records_network_error;

        public static int retry = R.string.records_retry;

        public static int networkErrorMessage = R.string.records_network_error;
    }
}
