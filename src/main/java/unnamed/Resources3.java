package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class Resources3 {

    /** Toast icons (the code files them under strings). */
    public static final class StringRes {
        public static int toast_fail_icon = R.drawable.common_toast_fail;
        public static int toast_success_icon = R.drawable.common_toast_success;
        public static int default_avatar = R.drawable.widget_avatar_placeholder;
    }

    public static final class AnimRes {
        // the login page opening over the same-price houses, and closing
        public static int transition_enter = R.anim.login_enter;
        public static int transition_exit = R.anim.login_exit;
    }

    public static final class StyleRes {
        public static int share_dialog_style = R.style.details_share_dialog_style;
    }
}
