package unnamed;

/**
 * Resource ids of the customer list's sort menu under the names the code uses, set from the
 * generated R.
 */
public final class MyModuleR {

    public static final class layout {
        public static int my_view_customer_sort_menu = R.layout.my_view_customer_sort_menu;
    }

    public static final class id {
        public static int rv_customer_sort_list = R.id.rv_customer_sort_list;
    }
}
