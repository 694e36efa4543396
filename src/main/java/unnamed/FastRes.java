package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastRes {

    public static final class Layout {
        // IM
        public static int activity_im_house_search_list = R.layout.activity_im_house_search_list;
    }

    public static final class Id {
        // IM
        public static int iv_back = R.id.iv_back;
        public static int et_search = R.id.et_search;
        public static int iv_clear = R.id.iv_clear;
        public static int tv_search = R.id.tv_search;
        public static int house_list = R.id.house_list;
    }

    public static final class layout {
        // IM
        public static int fragmentImHouseList = R.layout.fragment_im_house_list;
    }

    public static final class id {
        // IM
        public static int houseMenuView = R.id.house_menu_view;
    }
}
