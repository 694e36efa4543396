package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class CommonResources {

    public static final class Ids {
        public static int streetListEmptyBackground = R.color.widget_street_list_empty_bg;
        public static int statusBarColor = R.color.status_bar_background;
    }

    public static final class AnimRes {
        public static int enterAnim = R.anim.login_enter;
        public static int exitAnim = R.anim.login_exit;
    }

    public static final class StringRes {
        public static int errorTip = R.drawable.common_toast_fail;
        public static int successTip = R.drawable.common_toast_success;
    }
}
