package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class SharedResources {

    public static final class anim {
        // the login page opening over the list, and closing
        public static int app_anim_right_in = R.anim.login_enter;
        public static int anim_alpha_not = R.anim.login_exit;
    }

    public static final class dimen {
        public static int app_content_margin_bottom = R.dimen.fastlists_content_margin_bottom;
    }

    public static final class drawable {
        public static int app_default_house = R.drawable.widget_empty_placeholder;
        public static int app_default_pic = R.drawable.widget_empty_placeholder;
        public static int app_ic_fail = R.drawable.common_toast_fail;
        public static int app_ic_success = R.drawable.common_toast_success;
    }

    public static final class string {
        public static int app_placeholder_result_no_net = R.string.fastlists_no_net;
        public static int app_placeholder_button_retry = R.string.fastlists_retry;
    }
}
