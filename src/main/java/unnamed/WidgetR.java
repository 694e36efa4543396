package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class WidgetR {

    public static final class layout {
        public static int view_house_menu = R.layout.view_house_menu;
    }

    public static final class id {
        public static int tab_layout = R.id.tab_layout;
        public static int view_anchor = R.id.view_anchor;
        public static int iv_sort = R.id.iv_sort;
        public static int fl_content = R.id.fl_content;
    }

    public static final class drawable {
        public static int ic_sort_normal = R.drawable.ic_sort_normal;
        public static int ic_sort_selected = R.drawable.ic_sort_selected;
    }
}
