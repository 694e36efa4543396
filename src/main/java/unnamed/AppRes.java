package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppRes {

    public static final class LayoutRes {
        public static int multiItem = R.layout.menu_item_multi;
        public static int item_new_house_list = R.layout.item_new_house_list;
    }

    public static final class IdRes {
        public static int itemText = R.id.itemText;
        public static int item_layout = R.id.nh_item_layout;
        public static int tv_like = R.id.nh_like;
        public static int iv_cover = R.id.nh_cover;
        public static int iv_discount_tag = R.id.nh_discount_tag;
        public static int tv_property_type = R.id.nh_property_type;
        public static int tv_title = R.id.nh_title;
        public static int tv_sell_state = R.id.nh_sell_state;
        public static int tv_avg_price = R.id.nh_avg_price;
        public static int tv_avg_price_label = R.id.nh_avg_price_label;
        public static int tv_region = R.id.nh_region;
        public static int tv_build_area = R.id.nh_build_area;
        public static int iv_room_icon = R.id.nh_room_icon;
        public static int room_layout = R.id.nh_room_layout;
        public static int tv_tag_1 = R.id.nh_tag_1;
        public static int tv_tag_2 = R.id.nh_tag_2;
        public static int tv_tag_3 = R.id.nh_tag_3;
        public static int discount_layout = R.id.nh_discount_layout;
        public static int tv_discount = R.id.nh_discount;
        public static int tv_room = R.id.nh_room;
        public static int iv_follow = R.id.nh_follow;
        public static int banner_view = R.id.nh_banner_view;
        public static int divider = R.id.nh_divider;
    }

    public static final class DrawableIds {
        public static int singleCheckedBackground = R.drawable.widget_option_checked_alt;
        public static int checkedBackground = R.drawable.widget_option_checked;
        public static int uncheckedBackground = R.drawable.widget_option_unchecked;
        public static int bg_property_type_1 = R.drawable.lists_tag_blue;
        public static int bg_property_type_2 = R.drawable.lists_tag_green;
        public static int bg_property_type_3 = R.drawable.lists_tag_orange;
        public static int bg_property_type_4 = R.drawable.lists_tag_gray;
        public static int bg_property_type_5 = R.drawable.lists_tag_blue;
        public static int bg_property_type_6 = R.drawable.lists_tag_green;
        public static int bg_sell_state_1 = R.drawable.lists_tag_green;
        public static int bg_sell_state_2 = R.drawable.lists_tag_orange;
        public static int bg_sell_state_3 = R.drawable.lists_tag_gray;
    }

    public static final class ImageResIds {
        public static int ic_followed = R.drawable.lists_ic_followed;
        public static int ic_unfollowed = R.drawable.lists_ic_unfollowed;
        public static int ic_discount = R.drawable.lists_ic_discount;
        public static int ic_tag = R.drawable.lists_ic_tag;
        public static int ic_room = R.drawable.lists_ic_room;
    }
}
