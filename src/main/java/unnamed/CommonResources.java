package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class CommonResources {

    public static final class Ids {
        public static int streetListEmptyBackground = R.color.widget_street_list_empty_bg;
        public static int statusBarColor = R.color.status_bar_background;
    }

    // new houses
    public static final class AnimRes {
        public static int login_enter = unnamed.R.anim.login_enter;
        public static int login_exit = unnamed.R.anim.login_exit;
        public static int enterAnim = R.anim.login_enter;
        public static int exitAnim = R.anim.login_exit;
    }

    // new houses
    public static final class CommonMipmap {
        public static int ic_back_solid = unnamed.R.drawable.newhouse_ic_back_solid;
        public static int ic_more_solid = unnamed.R.drawable.newhouse_ic_follow_solid;
    }

    // new houses
    public static final class StringRes {
        public static int toast_error = unnamed.R.drawable.common_toast_fail;
        public static int toast_success = unnamed.R.drawable.common_toast_success;
        public static int agent_avatar_placeholder = R.drawable.widget_avatar_placeholder;

        public static int ic_placeholder = R.drawable.widget_image_placeholder;
        public static int errorTip = R.drawable.common_toast_fail;
        public static int successTip = R.drawable.common_toast_success;
    }

    public static final class anim {
        public static int activity_open_enter = R.anim.login_enter;
        public static int activity_open_exit = R.anim.login_exit;
    }

    public static final class drawable {
        public static int f_bg_tip_error = R.drawable.common_toast_fail;
        public static int f_bg_tip_success = R.drawable.common_toast_success;
    }

    public static final class style {
        public static int f_commont_dialog = R.style.AlertDialogStyle;
    }

    public static final class Drawables {
        public static int bg_state_1 = R.drawable.bg_state_disposed;
        public static int bg_state_2 = R.drawable.bg_state_promoting;
        public static int bg_state_3 = R.drawable.bg_state_other;
    }

    public static final class ThemeColorNames {

        public static int price_condition1 = R.color.records_price_auctioning;

        public static int price_condition2 = R.color.records_price_upcoming;
    }
}
