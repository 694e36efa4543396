package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResources3 {

    public static final class Layout {
        public static int shareImageView = R.layout.view_share_image_layout;
        public static int shareImageWidget = R.layout.view_share_image_widget;
    }

    public static final class Id {
        public static int shareWechat = R.id.share_wechat;
        public static int shareWechatCircle = R.id.share_wechat_circle;
        public static int shareSave = R.id.share_save;
    }

    /** Toast icons. */
    public static final class Mipmap {
        public static int toastIcon = R.drawable.common_toast_warning;
    }

    /** Toast icons (the code files them under strings). */
    public static final class StringRes {
        public static int toast_warning = R.drawable.common_toast_warning;
        // the loan calculator and its result
        public static int toast_fail = R.drawable.common_toast_fail;
        public static int toast_success = R.drawable.common_toast_success;
        public static int toast_error = R.drawable.common_toast_fail;
        public static int toast_notice = R.drawable.common_toast_warning;
        public static int im_login_error = R.drawable.common_toast_fail;
        public static int permissionTip = R.drawable.common_toast_warning;
        public static int iconToastFail = R.drawable.common_toast_fail;
        public static int iconToastSuccess = R.drawable.common_toast_success;
        public static int toast_tip = R.drawable.common_toast_warning;
        public static int titleIconPrimary = R.drawable.common_title_icon_primary;
        public static int titleIconSecondary = R.drawable.common_title_icon_secondary;
        public static int ic_default_avatar = R.drawable.widget_avatar_placeholder;
        public static int houseCoverPlaceholder = R.drawable.widget_image_placeholder;
        public static int house_cover_placeholder = R.drawable.widget_image_placeholder;
        public static int placeholder = R.drawable.widget_image_placeholder;
        public static int ic_empty_placeholder = R.drawable.widget_empty_placeholder;
        public static int noResultPlaceholder = R.drawable.widget_empty_placeholder;
        // the login and account pages
        public static int ic_toast = R.drawable.common_toast_warning;
        public static int ic_toast_error = R.drawable.common_toast_fail;
        public static int ic_toast_success = R.drawable.common_toast_success;
        public static int toastIcon = R.drawable.common_toast_fail;
        public static int ic_checked = R.drawable.login_agree_checked;
        public static int ic_unchecked = R.drawable.login_agree_unchecked;
        public static int agreementChecked = R.drawable.login_agree_checked;
        public static int agreementUnchecked = R.drawable.login_agree_unchecked;
        public static int ic_load_failed = R.drawable.login_load_failed;
        // Fast lists
        public static int toastError = R.drawable.common_toast_fail;
        public static int toastFailed = R.drawable.common_toast_fail;
        public static int toastSuccess = R.drawable.common_toast_success;
        public static int toast_style = R.drawable.common_toast_warning;
        public static int placeholderEmpty = R.drawable.widget_empty_placeholder;
        public static int placeholderError = R.drawable.widget_empty_placeholder;
        public static int coverPlaceholder = R.drawable.widget_image_placeholder;
        public static int image_placeholder = R.drawable.widget_image_placeholder;
        public static int toast_failure = R.drawable.common_toast_fail;
        public static int defaultAvatar = unnamed.R.drawable.widget_avatar_placeholder;
        public static int default_avatar = unnamed.R.drawable.widget_avatar_placeholder;
        public static int ic_image_placeholder = unnamed.R.drawable.widget_image_placeholder;
        public static int internalStaffToast = unnamed.R.drawable.common_toast_fail;
        public static int network_error = unnamed.R.drawable.common_toast_fail;
        public static int play_error = unnamed.R.drawable.common_toast_fail;
        public static int toast_network_unavailable = unnamed.R.drawable.common_toast_fail;
        public static int toast_playback_error = unnamed.R.drawable.common_toast_fail;
        public static int placeholder_image = unnamed.R.drawable.widget_image_placeholder;
        public static int img_no_data = R.drawable.widget_empty_placeholder;
        public static int toastTitle = R.drawable.common_toast_warning;
        // new houses
        public static int requestError = unnamed.R.drawable.common_toast_fail;
        public static int room_placeholder = unnamed.R.drawable.widget_image_placeholder;
        public static int submitSuccess = unnamed.R.drawable.common_toast_success;
        public static int toastFailure = unnamed.R.drawable.common_toast_fail;
        // discount houses
        public static int ic_back_scrolled = R.drawable.discount_ic_back_dark;
        // the My tab and its settings: toast icons
        public static int error = R.drawable.common_toast_fail;
        public static int success = R.drawable.common_toast_success;
        public static int c0 = R.drawable.common_toast_fail;
        public static int d0 = R.drawable.common_toast_success;
        // IM
        public static int toastWarning = R.drawable.common_toast_warning;
        public static int toastNormal = R.drawable.common_toast_success;
        public static int defaultAvatarRes = R.drawable.widget_avatar_placeholder;
        public static int placeholder_empty = R.drawable.widget_empty_placeholder;
        public static int placeholder_no_network = R.drawable.records_network_error;
        public static int toast_icon = R.drawable.common_toast_fail;
        public static int empty_follow = R.drawable.widget_empty_placeholder;
        public static int load_error = R.drawable.records_network_error;
        public static int defaultImage = R.drawable.widget_avatar_placeholder;
        public static int defaultCover = R.drawable.widget_image_placeholder;
        public static int V = R.drawable.records_community_placeholder;
        public static int ic_empty_content = R.drawable.widget_empty_placeholder;
        public static int empty_placeholder = R.drawable.widget_empty_placeholder;
        public static int error_placeholder = R.drawable.records_network_error;
        public static int emptyImage = R.drawable.widget_empty_placeholder;
        public static int networkErrorImage = R.drawable.records_network_error;
        public static int toastFailIcon = R.drawable.common_toast_fail;
        public static int toastSuccessIcon = R.drawable.common_toast_success;
        public static int empty_message = R.drawable.widget_empty_placeholder;
        public static int location_permission_denied = R.drawable.common_toast_warning;
        public static int toastFail = R.drawable.common_toast_fail;
    }

    public static final class DialogStyles {
        public static int shareDialog = R.style.AlertDialogStyle;
    }

    public static final class LayoutRes {
        public static int activity_promote_web = R.layout.activity_promote_web;
        public static int activityEncyclopediasWeb = R.layout.activity_encyclopedias_web;
        public static int activityHomeBannerWeb = R.layout.activity_home_banner_web;
        public static int activityTaxationWeb = R.layout.activity_taxation_web;
        public static int contentLayout = R.layout.common_content_linear_layout;
        public static int dialog_house_help = R.layout.view_help_dialog;
        public static int loading_dialog = R.layout.login_loading_dialog;
    }

    public static final class StyleRes {
        public static int menu_dialog_style = R.style.WidgetMenuDialog;
        // the loan screens' share dialogs
        public static int share_dialog = unnamed.R.style.details_share_dialog;
        public static int share_dialog_style = R.style.AlertDialogStyle;
        public static int popupMenuStyle = R.style.WidgetMenuDialog;
        public static int dialog_style = R.style.AppDialogStyle;
        public static int date_dialog_style = R.style.WidgetDateDialog;
        public static int menu_dialog = R.style.WidgetMenuDialog;
        public static int dialog_share_style = unnamed.R.style.details_dialog_share_style;
        public static int DialogStyleSlide = unnamed.R.style.AlertDialogStyle;
        // new houses
        public static int shareDialogStyle = unnamed.R.style.AlertDialogStyle;
        public static int shareDialog = R.style.AlertDialogStyle;
    }

    public static final class IdRes {
        public static int iv_back = R.id.web_back;
        public static int tv_title = R.id.web_title;
        public static int iv_share = R.id.web_share;
        public static int progress_bar = R.id.web_progress;
        public static int web_view = R.id.web_view;
        // the web pages' own title bars and pages
        public static int ivBack = R.id.web_back;
        public static int back = R.id.web_back;
        public static int tvTitle = R.id.web_title;
        public static int title = R.id.web_title;
        public static int share = R.id.web_share;
        public static int chat = R.id.web_chat;
        public static int llService = R.id.ll_web_service;
        public static int llAsk = R.id.ll_web_ask;
        public static int llList = R.id.ll_web_list;
        public static int pbProgress = R.id.web_progress;
        public static int progress = R.id.web_progress;
        public static int webView = R.id.web_view;
        // HouseHelpDialog (view_help_dialog)
        public static int root_layout = R.id.ll_app_dialog_root;
        public static int title_layout = R.id.ll_help_dialog_title_container;
        public static int title_text = R.id.tv_help_dialog_title;
        public static int subtitle_text = R.id.tv_help_dialog_content;
        public static int close_image = R.id.iv_help_dialog_cancel;
        public static int phone_input_layout = R.id.ll_help_dialog_no_login;
        public static int phone_edit = R.id.et_help_dialog_phone;
        public static int clear_phone_image = R.id.ic_help_dialog_phone_edit_clear;
        public static int send_code_text = R.id.tv_help_dialog_send_sms;
        public static int code_edit = R.id.et_help_dialog_sms_code;
        public static int clear_code_image = R.id.ic_help_dialog_sms_code_clear;
        public static int verified_layout = R.id.ll_help_dialog_login;
        public static int verified_phone_text = R.id.tv_help_dialog_login_phone;
        public static int back_image = R.id.iv_help_dialog_login_edit_phone;
        public static int confirm_text = R.id.tv_help_dialog_ok;
        // LoadingDialog (login_loading_dialog; its title is tv_title)
        public static int tv_message = R.id.login_loading_message;
    }

    public static final class LayoutIds {
        public static int webTitle = R.layout.view_web_title;
        public static int qualificationsWebTitle = R.layout.view_qualifications_web_title;
    }

    public static final class ViewIds {
        public static int backIcon = R.id.iv_web_title_back;
        public static int closeIcon = R.id.iv_web_title_close;
        public static int tabLayout = R.id.ll_web_title_tab;
        public static int tabOneText = R.id.tv_web_title_tab_one;
        public static int tabTwoText = R.id.tv_web_title_tab_two;
        public static int titleText = R.id.tv_web_title;
        public static int rightIcon = R.id.iv_web_title_right;
        public static int operationText = R.id.tv_web_title_operation;
        public static int rightLayout = R.id.ll_web_title_right;
        public static int rightIconOne = R.id.iv_web_title_right_one;
        public static int rightIconTwo = R.id.iv_web_title_right_two;
        public static int qualificationsLeftIcon = R.id.iv_qualifications_title_left;
        public static int qualificationsRightIcon = R.id.iv_qualifications_title_right;
        public static int qualificationsTitle = R.id.tv_qualifications_title;
    }

    public static final class ThemeColorNames {
        public static int status_bar = R.color.colorPrimary;
        // the loan calculator's pickers: confirm and title bar, cancel
        public static int picker_primary = R.color.calc_main;
        public static int picker_secondary = R.color.calc_cancel_text;
        public static int defaultShadow = R.color.common_default_shadow;
        public static int statusBar = R.color.colorPrimary;
        public static int statusBarColor = R.color.colorPrimary;
        public static int tabSelectedText = R.color.common_web_tab_selected;
        public static int tabNormalText = R.color.common_web_tab_normal;
        public static int tabTextSelected = R.color.widget_tab_text_selected;
        public static int tabTextUnselected = R.color.widget_tab_text_unselected;
        public static int color_street_list_bg = R.color.widget_street_list_bg;
        public static int auctionOngoingColor = R.color.lists_state_auctioning;
        public static int auctionUpcomingColor = R.color.lists_state_upcoming;
    }

    public static final class Styles {
        public static int menu_dialog = R.style.WidgetMenuDialog;
    }

    public static final class ColorRes {
        public static int search_status_bar = R.color.search_status_bar;
        public static int singleCheckedText = R.color.widget_option_text_checked_alt;
        public static int checkedText = R.color.widget_option_text_checked;
        public static int uncheckedText = R.color.widget_option_text;
        public static int statusBar = R.color.colorPrimary;
        public static int picture_status_bar = unnamed.R.color.details_picture_status_bar;
        // new houses
        public static int status_bar = unnamed.R.color.colorPrimary;
        // discount houses
        public static int main_status_bar = R.color.discount_main_status_bar;
        public static int page_status_bar = R.color.white;
        public static int collateral_status_bar = R.color.white;
        // Map and community
        public static int map_stroke = R.color.map_stroke;
        public static int map_fill = R.color.map_fill;
        public static int title_contrast = R.color.home_title_contrast;
        public static int title_text_collapsed = R.color.home_title_text_collapsed;
        public static int title_bar_expanded = R.color.home_title_expanded;
        public static int subway_status_bar = R.color.home_status_bar;
    }

    public static final class style {
        public static int DiscountMenuDialogStyle = R.style.WidgetMenuDialog;
        public static int CommonDialog = R.style.AlertDialogStyle;
        public static int toast_check_network = R.drawable.common_toast_warning;
        public static int toast_network_error = R.drawable.common_toast_fail;
        // the My tab's share dialog
        public static int dialogTheme = R.style.AlertDialogStyle;
    }

    public static final class AnimRes {
        public static int enter_anim = R.anim.login_enter;
        public static int exit_anim = R.anim.login_exit;
        // the login page opening over a web page, and closing
        public static int enter = R.anim.login_enter;
        public static int exit = R.anim.login_exit;
        public static int enterAnim = R.anim.login_enter;
        public static int exitAnim = R.anim.login_exit;
        // Fast lists: the login page opening over the house lists, and closing
        public static int transitionEnter = R.anim.login_enter;
        public static int transitionExit = R.anim.login_exit;
        public static int transitionIn = R.anim.login_enter;
        public static int transitionOut = R.anim.login_exit;
        public static int anim_enter = unnamed.R.anim.details_anim_enter;
        public static int anim_exit = unnamed.R.anim.details_anim_exit;
        public static int login_enter = unnamed.R.anim.login_enter;
        public static int login_exit = unnamed.R.anim.login_exit;
        public static int activity_in_up = unnamed.R.anim.login_enter;
        public static int activity_out_down = unnamed.R.anim.login_exit;
        public static int loginEnter = unnamed.R.anim.login_enter;
        public static int loginExit = unnamed.R.anim.login_exit;
        // Map and community
        public static int activity_enter = R.anim.login_enter;
        public static int activity_exit = R.anim.login_exit;
        public static int transition_enter = R.anim.login_enter;
        public static int transition_exit = R.anim.login_exit;
    }

    public static final class DrawableResIds {
        public static int toastIcon = R.drawable.common_toast_warning;
    }

    public static final class anim {
        public static int enter_anim = R.anim.login_enter;
        public static int exit_anim = R.anim.login_exit;
        public static int page_enter = R.anim.login_enter;
        public static int page_exit = R.anim.login_exit;
        // the login page closing
        public static int pop_enter_anim = R.anim.login_pop_enter;
        public static int pop_exit_anim = R.anim.login_pop_exit;
        public static int login_enter = unnamed.R.anim.login_enter;
        public static int login_exit = unnamed.R.anim.login_exit;
    }

    public static final class color {
        public static int status_bar = R.color.colorPrimary;
        public static int color_main = R.color.calc_main;
        public static int color_cancel_text = R.color.calc_cancel_text;
        // discount houses
        public static int color_fff8f8f8 = R.color.discount_indicator;
    }

    public static final class drawable {
        public static int toast_icon = R.drawable.common_toast_warning;
        // the reference down payment page
        public static int ic_toast_success = R.drawable.common_toast_success;
        public static int ic_toast_tip = R.drawable.common_toast_warning;
        public static int ic_expand = R.drawable.calc_ic_expand;
        public static int ic_collapse = R.drawable.calc_ic_collapse;
        // the login page: toasts, back/close, the agreement unchecked and checked
        public static int file_data_error_msg = R.drawable.common_toast_fail;
        public static int file_post_success_msg = R.drawable.common_toast_success;
        public static int new_login_back1 = R.drawable.login_back;
        public static int new_login_close = R.drawable.login_close;
        public static int new_login_checked = R.drawable.login_agree_unchecked;
        public static int new_login_checked1 = R.drawable.login_agree_checked;
        public static int ic_title_back_dark = unnamed.R.drawable.details_ic_title_back_dark;
        public static int ic_title_follow_dark = unnamed.R.drawable.details_ic_title_follow_dark;
        // discount houses
        public static int toast_fail = R.drawable.common_toast_fail;
        public static int toast_success = R.drawable.common_toast_success;
        // the My tab's toasts
        public static int ic_toast = R.drawable.common_toast_fail;
        // IM
        public static int default_cover = R.drawable.widget_image_placeholder;
        // the agent's page: not followed
        public static int icon_my_caution = R.drawable.agent_not_followed;
        // Map and community
        public static int house_details_more_journey = R.drawable.map_ic_follow;
        public static int icon_back = R.drawable.map_ic_back;

        public static int bg_toast_icon_failed = R.drawable.common_toast_fail;

        public static int icon_empty = R.drawable.widget_empty_placeholder;

        public static int icon_network_error = R.drawable.records_network_error;

        public static int no_my_message = R.drawable.widget_empty_placeholder;

        public static int no_login = R.drawable.widget_avatar_placeholder;
    }

    public static final class id {
        public static int back = R.id.web_back;
        public static int title = R.id.web_title;
        public static int share = R.id.web_share;
        public static int progress_bar = R.id.web_progress;
        public static int web_view = R.id.web_view;
        // discount houses
        public static int banner_view = R.id.banner_view;
        public static int app_bar_layout = R.id.app_bar_layout;
        public static int bad_assets_menu_view = R.id.bad_assets_menu_view;
        public static int banner_01 = R.id.banner_01;
        public static int banner_02 = R.id.banner_02;
        public static int iv_back_collapsed = R.id.iv_back_collapsed;
        public static int iv_back_expanded = R.id.iv_back_expanded;
        public static int iv_search = R.id.iv_search;
        public static int iv_service = R.id.iv_service;
        public static int ll_bottom = R.id.ll_bottom;
        public static int ll_search = R.id.ll_search;
        public static int ll_service = R.id.ll_service;
        public static int tab_layout = R.id.tab_layout;
        public static int top_layout_collapsed = R.id.top_layout_collapsed;
        public static int top_layout_expanded = R.id.top_layout_expanded;
        public static int view_pager = R.id.view_pager;
    }

    public static final class layout {
        public static int activity_evaluation_web = R.layout.activity_evaluation_web;
        // discount houses
        public static int layout_discount_details_banner = R.layout.layout_discount_details_banner;
        public static int activity_bad_assets_main = R.layout.activity_bad_assets_main;
        public static int fragment_bad_assets_list = R.layout.fragment_bad_assets_list;
    }

    public static final class Styleable {
        public static int[] shadowLayout = R.styleable.ShadowLayout;
        public static int shadowLayoutPaddingLeft = R.styleable.ShadowLayout_sl_paddingLeft;
        public static int shadowLayoutPaddingRight = R.styleable.ShadowLayout_sl_paddingRight;
        public static int shadowLayoutPaddingTop = R.styleable.ShadowLayout_sl_paddingTop;
        public static int shadowLayoutPaddingBottom = R.styleable.ShadowLayout_sl_paddingBottom;
        public static int shadowLayoutCornerRadius = R.styleable.ShadowLayout_sl_cornerRadius;
        public static int shadowLayoutShadowRadius = R.styleable.ShadowLayout_sl_shadowRadius;
        public static int shadowLayoutDx = R.styleable.ShadowLayout_sl_dx;
        public static int shadowLayoutDy = R.styleable.ShadowLayout_sl_dy;
        public static int shadowLayoutShadowColor = R.styleable.ShadowLayout_sl_shadowColor;
    }

    public static final class DimenRes {
        public static int price_size_huge = R.dimen.lists_price_size_huge;
        public static int price_size_xlarge = R.dimen.lists_price_size_small;
        public static int price_size_large = R.dimen.lists_price_size_medium;
        public static int price_size_medium = R.dimen.lists_price_size_large;
        public static int price_size_small = R.dimen.lists_price_size_huge;
        public static int price_size_xsmall = R.dimen.lists_price_size_huge;
        public static int price_size_tiny = R.dimen.lists_price_size_huge;
        public static int market_price_size_large = R.dimen.lists_price_size_small;
        public static int spacing_small = R.dimen.home_spacing_small;
        public static int market_price_size_small = R.dimen.lists_price_size_medium;
        public static int price_size_small_mid = R.dimen.lists_price_size_xlarge;
        // IM
        public static int top_bar_height = R.dimen.im_top_bar_height;
    }

    public static final class DimenIds {
        public static int begin_price_size_xl = R.dimen.lists_price_size_small;
        public static int begin_price_size_l = R.dimen.lists_price_size_medium;
        public static int begin_price_size_m = R.dimen.lists_price_size_large;
        public static int begin_price_size_s = R.dimen.lists_price_size_xlarge;
        public static int begin_price_size_xs = R.dimen.lists_price_size_huge;
        public static int market_price_size_xl = R.dimen.lists_price_size_small;
        public static int market_price_size_l = R.dimen.lists_price_size_medium;
    }

    public static final class ResImages {
        public static int r3_16_9_bg = R.drawable.widget_image_placeholder;
    }

    public static final class BackgroundRes {
        public static int bg_button_enabled = R.drawable.login_button_enabled;
        public static int bg_button_disabled = R.drawable.login_button_disabled;
    }

    public static final class StringIds {
        public static int load_failed_hint = R.string.login_load_failed_hint;
        public static int load_failed_retry = R.string.login_load_failed_retry;
        // Fast lists
        public static int loadErrorHint = R.string.fastlists_no_net;
        public static int loadErrorAction = R.string.fastlists_retry;

        public static int network_error = R.string.records_network_error;

        public static int reload = R.string.records_retry;

        public static int error_hint = R.string.records_load_error;

        public static int error_retry = R.string.records_retry;

        public static int error_title = R.string.records_network_error;

        public static int retry_text = R.string.records_retry;

        public static int load_error_tip = R.string.records_network_error;
    }

    public static final class DimenResIds {
        public static int priceTextLarge = R.dimen.lists_price_size_small;
        public static int cardSpacing = R.dimen.home_card_spacing;
        public static int priceTextMedium = R.dimen.lists_price_size_medium;
        public static int marketPriceText = R.dimen.lists_price_size_medium;
        public static int priceTextSmall = R.dimen.lists_price_size_large;
        public static int priceTextXSmall = R.dimen.lists_price_size_xlarge;
        public static int priceTextTiny = R.dimen.lists_price_size_huge;
        public static int basic_corner_radius = unnamed.R.dimen.details_basic_corner_radius;
        public static int basic_stroke_width = unnamed.R.dimen.details_basic_stroke_width;
        public static int community_cover_radius = unnamed.R.dimen.details_community_cover_radius;
        public static int shadowBlurRadius = unnamed.R.dimen.details_shadow_blur_radius;
        public static int shadowCornerRadius = unnamed.R.dimen.details_shadow_corner_radius;
    }

    public static final class Drawable {
        public static int c0 = R.drawable.common_toast_warning;
        public static int V = unnamed.R.drawable.widget_avatar_placeholder;
        public static int back_expanded = R.drawable.assets_ic_back_dark;
        public static int more_expanded = R.drawable.assets_ic_follow_dark;
    }

    public static final class MipmapRes {
        public static int ic_placeholder_error = unnamed.R.drawable.details_ic_placeholder_error;
        public static int ic_toast_fail = unnamed.R.drawable.common_toast_fail;
        public static int ic_toast_success = unnamed.R.drawable.common_toast_success;
    }

    public static final class dimen {
        public static int corner_radius = unnamed.R.dimen.details_corner_radius;
        public static int d13 = R.dimen.discount_d13;
        public static int d5 = R.dimen.discount_d5;
        public static int px286 = R.dimen.home_title_collapse_offset;
    }

    public static final class mipmap {
        public static int ic_toast_error = unnamed.R.drawable.details_ic_toast_error;
        public static int pic_64_20 = unnamed.R.drawable.details_pic_64_20;
        public static int ic_back_solid = unnamed.R.drawable.newhouse_ic_back_solid;
    }

    public static final class Dimens {
        public static int margin_medium = unnamed.R.dimen.details_margin_medium;
        public static int margin_wide = unnamed.R.dimen.details_margin_wide;
        public static int text_size_large = R.dimen.lists_price_size_medium;
        public static int text_size_medium = R.dimen.lists_price_size_medium;
        public static int text_size_mini = R.dimen.lists_price_size_huge;
        public static int text_size_small = R.dimen.lists_price_size_large;
        public static int text_size_tiny = R.dimen.lists_price_size_xlarge;

        public static int item_spacing = R.dimen.records_item_spacing;

        public static int market_price_size = R.dimen.lists_price_size_small;

        public static int market_price_size_long = R.dimen.lists_price_size_xsmall;

        public static int price_size_long = R.dimen.lists_price_size_medium;

        public static int price_size_medium = R.dimen.lists_price_size_large;

        public static int price_size_short = R.dimen.lists_price_size_xlarge;


        public static int price_size_short_4 = R.dimen.lists_price_size_huge;
    }

    public static final class Images {
        public static int house_placeholder = unnamed.R.drawable.widget_image_placeholder;
        public static int default_avatar = R.drawable.widget_avatar_placeholder;

        public static int placeholder = R.drawable.widget_image_placeholder;
    }

    public static final class DrawableRes {
        public static int toast_fail = unnamed.R.drawable.details_toast_fail;
        public static int toast_success = unnamed.R.drawable.details_toast_success;
        // IM
        public static int ic_toast_tip = R.drawable.common_toast_warning;
        public static int ic_default_avatar = R.drawable.widget_avatar_placeholder;
    }

    public static final class ImageRes {

        public static int toastFailIcon = R.drawable.common_toast_fail;

        public static int toastSuccessIcon = R.drawable.common_toast_success;

        public static int emptyIcon = R.drawable.widget_empty_placeholder;

        public static int errorIcon = R.drawable.records_network_error;
    }

    public static final class TextRes {

        public static int networkErrorText = R.string.records_network_error;

        public static int retryText = R.string.records_retry;
    }

    public static final class string {

        public static int remind_check_network = R.string.records_retry;

        public static int str_invalid_network = R.string.records_network_error;

        public static int no_login_message = R.string.records_no_login;

        public static int click_login_message = R.string.records_click_login;
    }
}
