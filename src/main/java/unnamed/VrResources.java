package unnamed;

/**
 * Resource ids of module_vr's views and lists under the names the code uses, each set from the
 * generated R.
 */
public final class VrResources {

    public static final class layout {
        public static int vr_view_manager_list_layout = R.layout.vr_view_manager_list_layout;
        public static int vr_view_house_tab = R.layout.vr_view_house_tab;
        public static int vr_item_manager = R.layout.vr_item_manager;
        public static int vr_item_house = R.layout.vr_item_house;
    }

    public static final class id {
        public static int tv_vr_view_manager = R.id.tv_vr_view_manager;
        public static int rv_vr_view_manager_list = R.id.rv_vr_view_manager_list;
        public static int ll_vr_view_house_tab_root = R.id.ll_vr_view_house_tab_root;
        public static int tv_vr_view_house_tab_text = R.id.tv_vr_view_house_tab_text;
        public static int iv_vr_manager_avatar = R.id.iv_vr_manager_avatar;
        public static int tv_vr_manager_name = R.id.tv_vr_manager_name;
        public static int tv_vr_manager_follow = R.id.tv_vr_manager_follow;
        public static int iv_vr_manager_dial = R.id.iv_vr_manager_dial;
        public static int iv_vr_house_cover = R.id.iv_vr_house_cover;
        public static int iv_vr_house_vr = R.id.iv_vr_house_vr;
        public static int tv_vr_house_title = R.id.tv_vr_house_title;
        public static int tv_vr_house_info = R.id.tv_vr_house_info;
        public static int tv_vr_house_price = R.id.tv_vr_house_price;
    }

    public static final class mipmap {
        public static int vr_ic_vr_top_label_press_bg = R.mipmap.vr_ic_vr_top_label_press_bg;
        public static int vr_ic_vr_top_label_normal_bg = R.mipmap.vr_ic_vr_top_label_normal_bg;
        public static int vr_ic_house_placeholder = R.mipmap.vr_ic_house_placeholder;
    }

    public static final class color {
        public static int c_c88958 = R.color.c_c88958;
        public static int c_white = R.color.c_white;
        public static int c_333333 = R.color.c_333333;
    }
}
