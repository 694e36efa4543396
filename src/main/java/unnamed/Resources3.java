package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class Resources3 {

    public static final class StyleRes {
        public static int share_dialog_style = R.style.details_share_dialog_style;
    }

    public static final class StringRes {
        public static int default_avatar = R.drawable.widget_avatar_placeholder;
        public static int toast_fail_icon = R.drawable.common_toast_fail;
        public static int toast_success_icon = R.drawable.common_toast_success;
    }
}
