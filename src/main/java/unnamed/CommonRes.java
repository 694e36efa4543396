package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class CommonRes {

    public static final class DrawableResIds {
        public static int cover_placeholder = R.drawable.widget_image_placeholder;
    }

    public static final class StringRes {
        public static int toast_success = R.drawable.common_toast_success;
        public static int toast_failure = R.drawable.common_toast_fail;
    }

    public static final class color {
        public static int top_user_background = R.color.login_top_user_background;
    }

    public static final class anim {
        public static int transition_enter = R.anim.common_slide_in_bottom;
        public static int transition_exit = R.anim.common_fade_out;
    }

    public static final class mipmap {
        public static int ic_back_scrolled = R.drawable.assets_ic_back_dark;
        public static int ic_placeholder = R.drawable.widget_image_placeholder;
        public static int ic_toast_error = R.drawable.common_toast_fail;
        public static int ic_toast_success = R.drawable.common_toast_success;
    }
}
