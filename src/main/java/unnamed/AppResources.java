package unnamed;

/**
 * Resource ids under the names its callers use, set from the generated R.
 */
public final class AppResources {

    public static final class id {
        public static int update_title = R.id.update_title;
        public static int update_version = R.id.update_version;
        public static int update_content = R.id.update_content;
        public static int update_download = R.id.update_download;
        public static int update_progress = R.id.update_progress;
        public static int update_close = R.id.update_close;
        public static int update_ignore = R.id.update_ignore;
    }

    public static final class layout {
        public static int update_dialog = R.layout.update_dialog;
    }

    public static final class style {
        public static int update_dialog = R.style.update_dialog;
        public static int ShareDialogTheme = R.style.AlertDialogStyle;
    }

    public static final class Styleable {
        public static int[] UpdateProgressView = R.styleable.UpdateProgressView;
        public static int UpdateProgressView_startColor = R.styleable.UpdateProgressView_startColor;
        public static int UpdateProgressView_endColor = R.styleable.UpdateProgressView_endColor;
        public static int UpdateProgressView_trackColor = R.styleable.UpdateProgressView_trackColor;
        public static int UpdateProgressView_textColor = R.styleable.UpdateProgressView_textColor;
    }

    public static final class ThemeColorNames {
        public static int streetListBackground = R.color.widget_street_list_bg;
        public static int status_bar = R.color.colorPrimary;
    }

    public static final class AnimRes {
        // the login page opening over a web page, and closing
        public static int enter_anim = R.anim.login_enter;
        public static int exit_anim = R.anim.login_exit;

        public static int slide_bottom_in = R.anim.push_bottom_in;

        public static int stay = R.anim.push_stay;

        public static int enterAnim = R.anim.login_enter;

        public static int exitAnim = R.anim.login_exit;
    }

    public static final class drawable {
        // the reference down payment screen's toasts
        public static int ic_toast_fail = R.drawable.common_toast_fail;
        public static int ic_toast_success = R.drawable.common_toast_success;
    }

    public static final class anim {
        public static int enter_anim = R.anim.login_enter;
        public static int exit_anim = R.anim.login_exit;
    }

    public static final class IconRes {
        public static int toast_icon = R.drawable.common_toast_warning;
    }

    public static final class StringRes {
        // toast icons (filed under strings by the code)
        public static int toast_fail = R.drawable.common_toast_fail;
        public static int toast_success = R.drawable.common_toast_success;

        public static int ic_toast = R.drawable.common_toast_fail;

        public static int ic_empty = R.drawable.widget_empty_placeholder;

        public static int ic_error = R.drawable.records_network_error;

        public static int ic_toast_error = R.drawable.common_toast_fail;

        public static int ic_toast_success = R.drawable.common_toast_success;

        public static int ic_no_network = R.drawable.records_network_error;

        public static int successIcon = R.drawable.common_toast_success;

        public static int emptyIcon = R.drawable.widget_empty_placeholder;

        public static int errorIcon = R.drawable.common_toast_fail;

        public static int networkErrorIcon = R.drawable.records_network_error;
    }

    public static final class IdRes {
        public static int iv_back = R.id.web_back;
        public static int tv_title = R.id.web_title;
        public static int iv_share = R.id.web_share;
        public static int progress_bar = R.id.web_progress;
        public static int web_view = R.id.web_view;
        public static int title_view = R.id.web_title_view;
        public static int web_content = R.id.web_view;
    }

    public static final class LayoutRes {
        public static int activity_school_web = R.layout.activity_school_web;
        public static int activity_qualifications_web = R.layout.activity_qualifications_web;
    }

    public static final class DimenResIds {
        public static int text_size_large = unnamed.R.dimen.details_text_size_large;
        public static int text_size_medium = unnamed.R.dimen.lists_price_size_medium;
        public static int text_size_micro = unnamed.R.dimen.lists_price_size_huge;
        public static int text_size_mini = unnamed.R.dimen.lists_price_size_xlarge;
        public static int text_size_small = unnamed.R.dimen.lists_price_size_medium;
        public static int text_size_tiny = unnamed.R.dimen.lists_price_size_large;
        public static int text_size_xlarge = unnamed.R.dimen.lists_price_size_small;
    }

    public static final class ImageRes {
        public static int placeholder = unnamed.R.drawable.widget_image_placeholder;
    }

    // new houses
    public static final class mipmap {
        public static int ic_toast_error = unnamed.R.drawable.common_toast_fail;
        public static int ic_toast_success = unnamed.R.drawable.common_toast_success;
        public static int placeholder_no_order = unnamed.R.drawable.newhouse_ic_empty;
    }

    public static final class Id {
        public static int cl_bottom_agent_card = R.id.cl_bottom_agent_card;
        public static int iv_basic_decline = R.id.iv_basic_decline;
        public static int iv_bottom_agent_avatar = R.id.iv_bottom_agent_avatar;
        public static int ll_basic_consult = R.id.ll_basic_consult;
        public static int ll_basic_info = R.id.ll_basic_info;
        public static int ll_bottom_agent = R.id.ll_bottom_agent;
        public static int ll_bottom_empty_agent = R.id.ll_bottom_empty_agent;
        public static int ll_house_list_more = R.id.ll_house_list_more;
        public static int rv_basic_advantage = R.id.rv_basic_advantage;
        public static int rv_house_list = R.id.rv_house_list;
        public static int rv_introduce = R.id.rv_introduce;
        public static int tv_basic_build_year = R.id.tv_basic_build_year;
        public static int tv_basic_building_area = R.id.tv_basic_building_area;
        public static int tv_basic_community_address = R.id.tv_basic_community_address;
        public static int tv_basic_community_title = R.id.tv_basic_community_title;
        public static int tv_basic_decline = R.id.tv_basic_decline;
        public static int tv_basic_direction = R.id.tv_basic_direction;
        public static int tv_basic_end_date = R.id.tv_basic_end_date;
        public static int tv_basic_floor_area = R.id.tv_basic_floor_area;
        public static int tv_basic_floors = R.id.tv_basic_floors;
        public static int tv_basic_heat_method = R.id.tv_basic_heat_method;
        public static int tv_basic_interior_finish = R.id.tv_basic_interior_finish;
        public static int tv_basic_market_price = R.id.tv_basic_market_price;
        public static int tv_basic_market_price_tag = R.id.tv_basic_market_price_tag;
        public static int tv_basic_orientation = R.id.tv_basic_orientation;
        public static int tv_basic_room = R.id.tv_basic_room;
        public static int tv_basic_sale_price = R.id.tv_basic_sale_price;
        public static int tv_basic_sale_price_tag = R.id.tv_basic_sale_price_tag;
        public static int tv_basic_title = R.id.tv_basic_title;
        public static int tv_basic_unit_market_price = R.id.tv_basic_unit_market_price;
        public static int tv_basic_unit_sale_price = R.id.tv_basic_unit_sale_price;
        public static int tv_basic_unit_sale_price_title = R.id.tv_basic_unit_sale_price_title;
        public static int tv_basic_usage_property = R.id.tv_basic_usage_property;
        public static int tv_bottom_agent_name = R.id.tv_bottom_agent_name;
        public static int tv_bottom_call = R.id.tv_bottom_call;
        public static int tv_bottom_chat = R.id.tv_bottom_chat;
        public static int tv_bottom_close = R.id.tv_bottom_close;
        public static int tv_bottom_consult = R.id.tv_bottom_consult;
        public static int tv_house_list_title = R.id.tv_house_list_title;
        public static int view_basic_appointment = R.id.view_basic_appointment;
        public static int itemText = R.id.tv_item_string;
    }

    public static final class Layout {
        public static int view_discount_house_details_basic = R.layout.view_discount_house_details_basic;
        public static int view_discount_house_details_bottom = R.layout.view_discount_house_details_bottom;
        public static int view_discount_house_details_house_list = R.layout.view_discount_house_details_house_list;
        public static int view_discount_house_details_introduce = R.layout.view_discount_house_details_introduce;
        public static int itemString = R.layout.assets_item_string;
    }

    public static final class String {
        public static int stringLoading = R.string.discount_basic_title;
    }

    public static final class StringIds {

        public static int network_error = R.string.records_network_error;

        public static int retry = R.string.records_retry;

        public static int load_error = R.string.records_load_error;
    }

    public static final class TextRes {

        public static int no_network = R.string.records_network_error;

        public static int retry = R.string.records_retry;

        public static int networkErrorMessage = R.string.records_network_error;
    }
}
