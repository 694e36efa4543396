package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppRes {

    public static final class LayoutRes {
        public static int multiItem = R.layout.menu_item_multi;
    }

    public static final class IdRes {
        public static int itemText = R.id.itemText;
    }

    public static final class DrawableIds {
        public static int singleCheckedBackground = R.drawable.widget_option_checked_alt;
        public static int checkedBackground = R.drawable.widget_option_checked;
        public static int uncheckedBackground = R.drawable.widget_option_unchecked;
    }
}
