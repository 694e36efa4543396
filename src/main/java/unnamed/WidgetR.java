package unnamed;

/**
 * Resource ids under the names its callers use, set from the generated R.
 */
public final class WidgetR {

    public static final class LayoutIds {
        public static int layout_privacy_dialog_layout = R.layout.layout_privacy_dialog_layout;
    }

    public static final class IdIds {
        public static int id_privacy_dialog_content_layout = R.id.id_privacy_dialog_content_layout;
        public static int id_privacy_dialog_disagree_btn = R.id.id_privacy_dialog_disagree_btn;
        public static int id_privacy_dialog_user_agreement_text = R.id.id_privacy_dialog_user_agreement_text;
        public static int id_privacy_dialog_privacy_text = R.id.id_privacy_dialog_privacy_text;
        public static int id_privacy_dialog_close_btn = R.id.id_privacy_dialog_close_btn;
    }

    public static final class layout {
        public static int view_house_menu = R.layout.view_house_menu;
        public static int new_house_menu_view = R.layout.new_house_menu_view;
    }

    public static final class id {
        public static int tab_layout = R.id.tab_layout;
        public static int view_anchor = R.id.view_anchor;
        public static int iv_sort = R.id.iv_sort;
        public static int fl_content = R.id.fl_content;
        public static int mask_view = R.id.mask_view;
        public static int menu_icon = R.id.menu_icon;
        public static int content_container = R.id.content_container;
    }

    public static final class drawable {
        public static int ic_sort_normal = R.drawable.ic_sort_normal;
        public static int ic_sort_selected = R.drawable.ic_sort_selected;
        public static int menu_icon_normal = R.drawable.menu_icon_normal;
        public static int menu_icon_selected = R.drawable.menu_icon_selected;
    }
}
