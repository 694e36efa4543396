package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class BaseR {

    public static final class color {
        public static int street_list_empty_bg = R.color.widget_street_list_empty_bg;
        public static int location_reset_text_active = R.color.widget_location_reset_text_active;
        public static int house_type_reset_text_active = R.color.widget_house_type_reset_text_active;
        public static int reset_text_inactive = R.color.widget_reset_text_inactive;
        public static int public_text_gray_dark = R.color.widget_public_text_gray_dark;
        public static int public_text_red_dark = R.color.widget_public_text_red_dark;
        public static int color_status_bar = R.color.status_bar_background;
        // new houses
        public static int status_bar = unnamed.R.color.colorPrimary;
    }

    public static final class drawable {
        public static int confirm_button_bg_active = R.drawable.confirm_button_bg_active;
        public static int confirm_button_bg_inactive = R.drawable.confirm_button_bg_inactive;
    }

    public static final class style {
        public static int AppDatePickerStyle = R.style.WidgetDateDialog;
    }

    public static final class string {
        public static int discount_region_title = R.string.lists_discount_region_title;
    }
}
