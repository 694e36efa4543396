package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class R2 {

    public static final class layout {
        public static int view_community_details_periphery = unnamed.R.layout.view_community_details_periphery;
        public static int view_discount_house_details_periphery = R.layout.view_discount_house_details_periphery;
        public static int view_discount_house_picture_banner = R.layout.view_discount_house_picture_banner;
        public static int view_discount_transparent_title = R.layout.view_discount_transparent_title;
    }

    public static final class id {
        public static int ll_periphery_chat = unnamed.R.id.ll_periphery_chat;
        public static int map_periphery = unnamed.R.id.map_periphery;
        public static int tv_periphery_address = unnamed.R.id.tv_periphery_address;
        public static int tv_periphery_hospital = unnamed.R.id.tv_periphery_hospital;
        public static int tv_periphery_leisure = unnamed.R.id.tv_periphery_leisure;
        public static int tv_periphery_school = unnamed.R.id.tv_periphery_school;
        public static int tv_periphery_shopping = unnamed.R.id.tv_periphery_shopping;
        public static int tv_periphery_title = unnamed.R.id.tv_periphery_title;
        public static int tv_periphery_transport = unnamed.R.id.tv_periphery_transport;
        public static int cl_title_bar = R.id.cl_title_bar;
        public static int iv_periphery_cover = R.id.iv_periphery_cover;
        public static int iv_title_back = R.id.iv_title_back;
        public static int iv_title_favorite = R.id.iv_title_favorite;
        public static int iv_title_search = R.id.iv_title_search;
        public static int ll_periphery_consult = R.id.ll_periphery_consult;
        public static int tl_title_tab = R.id.tl_title_tab;
        public static int tv_periphery_around_0 = R.id.tv_periphery_around_0;
        public static int tv_periphery_around_1 = R.id.tv_periphery_around_1;
        public static int tv_periphery_around_2 = R.id.tv_periphery_around_2;
        public static int tv_periphery_around_3 = R.id.tv_periphery_around_3;
        public static int tv_periphery_around_4 = R.id.tv_periphery_around_4;
        public static int tv_periphery_link = R.id.tv_periphery_link;
        public static int tv_periphery_price = R.id.tv_periphery_price;
        public static int tv_periphery_region = R.id.tv_periphery_region;
        public static int tv_periphery_tip = R.id.tv_periphery_tip;
        public static int tv_periphery_year = R.id.tv_periphery_year;
        public static int tv_picture_counter = R.id.tv_picture_counter;
        public static int tv_picture_total_price = R.id.tv_picture_total_price;
        public static int tv_title_text = R.id.tv_title_text;
        public static int v_periphery_map = R.id.v_periphery_map;
        public static int v_picture_banner = R.id.v_picture_banner;
        public static int v_title_background = R.id.v_title_background;
        public static int v_title_divider = R.id.v_title_divider;
    }

    public static final class mipmap {
        public static int ic_title_back_light = R.drawable.discount_ic_title_back_light;
        public static int ic_title_collected = R.drawable.discount_ic_title_collected;
        public static int ic_title_search_dark = R.drawable.discount_ic_title_search_dark;
        public static int ic_title_search_light = R.drawable.discount_ic_title_search_light;
        public static int ic_title_uncollected_light = R.drawable.discount_ic_title_uncollected_light;
    }
}
