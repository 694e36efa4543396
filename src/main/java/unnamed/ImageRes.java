package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ImageRes {

    public static final class mipmap {
        // the auction cards' state badges: auctioning, upcoming, ended; the video mark
        public static int bg_auction_time_end = R.drawable.lists_badge_auctioning;
        public static int b_l_h8_26_auction_time_repay = R.drawable.lists_badge_upcoming;
        public static int bg_auction_end = R.drawable.lists_badge_ended;
        public static int img_asset_video = R.drawable.lists_ic_video;
    }

    public static final class drawable {
        // the auction cards' reminder button: auctioning (reminded or not), upcoming (reminded or not), ended
        public static int bt_l_auction_end_remind_green = R.drawable.lists_action_auctioning_reminded;
        public static int bg_l_auction_end_remind_gray = R.drawable.lists_action_auctioning;
        public static int bt_l_auction_begin_remind_green = R.drawable.lists_action_upcoming_reminded;
        public static int bt_l_auction_begin_remind_bg = R.drawable.lists_action_upcoming;
        public static int bg_l_auction_end_recommend = R.drawable.lists_action_ended;
        public static int img_asset_vr = R.drawable.ic_vr;
    }
}
