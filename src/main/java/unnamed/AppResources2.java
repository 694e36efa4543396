package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResources2 {

    public static final class DrawableResIds {
        public static int ic_toast_success = R.drawable.common_toast_success;
        public static int ic_toast_error = R.drawable.common_toast_fail;
        public static int defaultAvatar = R.drawable.widget_avatar_placeholder;
    }

    public static final class ColorRes {
        public static int picker_text_center = R.color.picker_text_center;
        public static int picker_text_out = R.color.picker_text_out;
        public static int picker_divider = R.color.picker_divider;
    }

    public static final class StyleRes {
        public static int bottom_dialog_animation = R.style.bottom_dialog_animation;
    }

    public static final class LayoutRes {
        public static int dialog_wheel_date_picker = R.layout.dialog_wheel_date_picker;
    }

    public static final class IdRes {
        public static int tv_cancel = R.id.tv_cancel;
        public static int tv_title = R.id.tv_title;
        public static int tv_confirm = R.id.tv_confirm;
        public static int wheel_year = R.id.wheel_year;
        public static int wheel_month = R.id.wheel_month;
        public static int wheel_day = R.id.wheel_day;
        public static int wheel_hour = R.id.wheel_hour;
        public static int wheel_minute = R.id.wheel_minute;
    }

    public static final class AnimRes {
        public static int login_enter = R.anim.login_enter;
        public static int login_exit = R.anim.login_exit;
    }
}
