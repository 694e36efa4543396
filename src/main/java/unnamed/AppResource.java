package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResource {

    public static final class color {
        public static int c_00000000 = R.color.details_c_00000000;
        public static int white = R.color.white;
    }

    public static final class layout {
        public static int fast_activity_internal_house_details = R.layout.fast_activity_internal_house_details;
        public static int fast_view_internal_house_details_auction = R.layout.fast_view_internal_house_details_auction;
    }

    public static final class id {
        public static int sv_internal_house_details_content = R.id.sv_internal_house_details_content;
        public static int tv_internal_house_details_auction_bond = R.id.tv_internal_house_details_auction_bond;
        public static int tv_internal_house_details_auction_bond_time = R.id.tv_internal_house_details_auction_bond_time;
        public static int tv_internal_house_details_auction_court = R.id.tv_internal_house_details_auction_court;
        public static int tv_internal_house_details_auction_end_time = R.id.tv_internal_house_details_auction_end_time;
        public static int tv_internal_house_details_auction_from = R.id.tv_internal_house_details_auction_from;
        public static int tv_internal_house_details_auction_limit = R.id.tv_internal_house_details_auction_limit;
        public static int tv_internal_house_details_auction_stage = R.id.tv_internal_house_details_auction_stage;
        public static int tv_internal_house_details_auction_start_time = R.id.tv_internal_house_details_auction_start_time;
        public static int tv_internal_house_details_auction_status = R.id.tv_internal_house_details_auction_status;
        public static int tv_internal_house_details_auction_title = R.id.tv_internal_house_details_auction_title;
        public static int tv_internal_house_details_auction_viewing_time = R.id.tv_internal_house_details_auction_viewing_time;
        public static int v_internal_house_details_auction = R.id.v_internal_house_details_auction;
        public static int v_internal_house_details_basic = R.id.v_internal_house_details_basic;
        public static int v_internal_house_details_picture_banner = R.id.v_internal_house_details_picture_banner;
        public static int v_internal_house_details_survey = R.id.v_internal_house_details_survey;
        public static int v_internal_house_details_survey_content = R.id.v_internal_house_details_survey_content;
        public static int v_internal_house_details_tag_list = R.id.v_internal_house_details_tag_list;
        public static int v_internal_house_details_title = R.id.v_internal_house_details_title;
    }

    public static final class style {
        public static int DialogTheme = R.style.details_dialog_theme;
    }

    public static final class anim {
        public static int push_bottom_in = R.anim.details_push_bottom_in;
        public static int push_stay = R.anim.details_push_stay;
    }

    public static final class mipmap {
        public static int ic_toast_error = R.drawable.details_ic_toast_error;
        public static int ic_toast_success = R.drawable.details_ic_toast_success;
    }
}
