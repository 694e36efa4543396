package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class StyleR {

    public static final class color {
        public static int price_ongoing = R.color.lists_state_auctioning;
        public static int price_preview = R.color.lists_state_upcoming;
        public static int price_ended = R.color.lists_state_ended;
        public static int status_ongoing = R.color.lists_state_auctioning;
        public static int status_preview = R.color.lists_state_upcoming;
        public static int status_ended = R.color.lists_state_ended;
        public static int tag_highlight = R.color.lists_tag_highlight_text;
        public static int tag_normal = R.color.lists_tag_normal_text;
        public static int text_normal = R.color.lists_title;
        public static int text_read = R.color.lists_title_read;
        public static int demand_option_selected = R.color.lists_demand_option_selected;
    }

    public static final class dimen {
        public static int dp5 = R.dimen.lists_banner_corner;
    }
}
