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
    }

    public static final class StyleRes {
        public static int share_dialog = R.style.AlertDialogStyle;
    }
}
