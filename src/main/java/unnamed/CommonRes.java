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
        // the settings' rating dialog header
        public static int rating_dialog_header = R.drawable.mytab_rating_header;
        // IM
        public static int toast_fail = R.drawable.common_toast_fail;
    }

    public static final class color {
        public static int top_user_background = R.color.login_top_user_background;
    }

    public static final class Style {
        public static int share_dialog = R.style.details_share_dialog;
    }

    public static final class Drawable {
        public static int placeholder_house_invalid = R.drawable.details_placeholder_house_invalid;
        public static int toast_failure = R.drawable.details_toast_failure;
        public static int toast_success = R.drawable.details_toast_success;
    }

    public static final class Dimen {
        public static int score_card_radius = R.dimen.details_score_card_radius;
    }

    // the settings' login page, opening and closing
    public static final class AnimRes {
        public static int transition_enter = R.anim.login_enter;
        public static int transition_exit = R.anim.login_exit;
        // IM
        public static int activity_enter = R.anim.login_enter;
        public static int activity_exit = R.anim.login_exit;
    }

    public static final class StyleRes {
        public static int share_dialog = R.style.AlertDialogStyle;
    }

    public static final class anim {
        // IM
        public static int enterAnim = R.anim.login_enter;
        public static int exitAnim = R.anim.login_exit;
        // Distressed assets
        public static int transition_enter = R.anim.common_slide_in_bottom;
        public static int transition_exit = R.anim.common_fade_out;
    }

    public static final class dimen {
        // IM
        public static int houseMenuHeight = R.dimen.im_house_menu_height;
    }

    public static final class drawable {
        // IM
        public static int toastFail = R.drawable.common_toast_fail;
        public static int toastSuccess = R.drawable.common_toast_success;
    }

    public static final class mipmap {
        public static int ic_back_scrolled = R.drawable.assets_ic_back_dark;
        public static int ic_placeholder = R.drawable.widget_image_placeholder;
        public static int ic_toast_error = R.drawable.common_toast_fail;
        public static int ic_toast_success = R.drawable.common_toast_success;
    }
}
