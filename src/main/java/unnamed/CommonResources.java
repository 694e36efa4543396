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
    }
}
