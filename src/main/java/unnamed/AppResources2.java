package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResources2 {

    public static final class DrawableResIds {
        public static int ic_toast_error = R.drawable.common_toast_fail;
        public static int defaultAvatar = R.drawable.widget_avatar_placeholder;
        public static int ic_toast_success = R.drawable.common_toast_success;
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
        // IM
        public static int activity_im_chat = R.layout.activity_im_chat;
        public static int itemChatSelf = R.layout.im_item_chat_self;
        public static int itemChatOther = R.layout.im_item_chat_other;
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
        // IM
        public static int fl_top_bar = R.id.fl_top_bar;
        public static int iv_back = R.id.iv_back;
        public static int tv_report = R.id.tv_report;
        public static int tv_desc = R.id.tv_desc;
        public static int fl_agent_card = R.id.fl_agent_card;
        public static int iv_agent_avatar = R.id.iv_agent_avatar;
        public static int tv_agent_name = R.id.tv_agent_name;
        public static int tv_agent_title = R.id.tv_agent_title;
        public static int ll_add_wechat = R.id.ll_add_wechat;
        public static int ll_close_card = R.id.ll_close_card;
        public static int refresh_layout = R.id.refresh_layout;
        public static int rv_chat = R.id.rv_chat;
        public static int bottom_edit_view = R.id.bottom_edit_view;
        public static int selfRow = R.id.self_row;
        public static int selfTime = R.id.self_time;
        public static int selfAvatar = R.id.self_avatar;
        public static int selfText = R.id.self_text;
        public static int selfHouse = R.id.self_house;
        public static int selfPhone = R.id.self_phone;
        public static int otherRow = R.id.other_row;
        public static int otherTime = R.id.other_time;
        public static int otherAvatar = R.id.other_avatar;
        public static int otherText = R.id.other_text;
        public static int otherHouse = R.id.other_house;
        public static int otherPhone = R.id.other_phone;
        public static int otherTransfer = R.id.other_transfer;
        public static int otherSelfService = R.id.other_self_service;
        public static int otherAppointment = R.id.other_appointment;
        public static int otherAppraisal = R.id.other_appraisal;
    }

    public static final class DrawableRes {
        // IM
        public static int defaultHead = R.drawable.widget_avatar_placeholder;
    }

    public static final class layout {
        // IM
        public static int view_chat_item_my_text = R.layout.view_chat_item_my_text;
        public static int view_chat_item_your_text = R.layout.view_chat_item_your_text;
        public static int view_chat_item_phone = R.layout.view_chat_item_phone;
        public static int view_chat_item_house = R.layout.view_chat_item_house;
        public static int view_chat_item_self_service = R.layout.view_chat_item_self_service;
        public static int view_chat_item_transfer = R.layout.view_chat_item_transfer;
    }

    public static final class id {
        // IM
        public static int tv_my_text = R.id.tv_my_text;
        public static int my_text_progress_bar = R.id.my_text_progress_bar;
        public static int iv_resend = R.id.iv_resend;
        public static int tv_your_text = R.id.tv_your_text;
        public static int tv_phone_title = R.id.tv_phone_title;
        public static int tv_desc = R.id.tv_desc;
        public static int tv_phone = R.id.tv_phone;
        public static int tv_auth = R.id.tv_auth;
        public static int container_layout = R.id.container_layout;
        public static int loading_layout = R.id.loading_layout;
        public static int house_progress_bar = R.id.house_progress_bar;
        public static int iv_send = R.id.iv_send;
        public static int iv_cover = R.id.iv_cover;
        public static int tv_house_title = R.id.tv_house_title;
        public static int tv_info = R.id.tv_info;
        public static int tv_price_unit = R.id.tv_price_unit;
        public static int tv_begin_price = R.id.tv_begin_price;
        public static int tv_begin_avg_price = R.id.tv_begin_avg_price;
        public static int tv_market_price = R.id.tv_market_price;
        public static int tv_market_avg_price = R.id.tv_market_avg_price;
        public static int tv_self_service_title = R.id.tv_self_service_title;
        public static int layout_option_1 = R.id.layout_option_1;
        public static int layout_option_2 = R.id.layout_option_2;
        public static int layout_option_3 = R.id.layout_option_3;
        public static int tv_transfer_content = R.id.tv_transfer_content;
        public static int tv_subtitle = R.id.tv_subtitle;
        public static int tv_action = R.id.tv_action;
    }

    public static final class drawable {
        // IM
        public static int shape_border_btn_auth = R.drawable.im_btn_auth;
        public static int shape_border_btn_auth_completed = R.drawable.im_btn_auth_completed;
    }

    public static final class StringRes {
        public static int error_hint = R.drawable.common_toast_fail;
    }

    public static final class AnimRes {
        public static int login_enter = R.anim.login_enter;
        public static int login_exit = R.anim.login_exit;
    }
}
