package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class BaseRes {

    public static final class ColorRes {
        public static int title_read = R.color.lists_title_read;
        public static int title_unread = R.color.lists_title;
    }

    public static final class DimenRes {
        public static int text_size_price_pending = R.dimen.lists_avg_price_pending;
        public static int text_size_price = R.dimen.lists_avg_price;
    }

    public static final class Ids {
        public static int status_bar_bg = R.color.status_bar_background;
    }

    public static final class anim {
        public static int enter_anim = R.anim.login_enter;
        public static int exit_anim = R.anim.login_exit;
    }

    public static final class Colors {
        public static int score_card_shadow = R.color.details_score_card_shadow;
        public static int status_bar_top = R.color.details_status_bar_top;
    }
}
