package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class Resources4 {

    public static final class Layout2 {
        public static int activity_house_same_price_more = R.layout.activity_house_same_price_more;
    }

    public static final class Id {
        public static int same_price_back = R.id.same_price_back;
        public static int same_price_title = R.id.same_price_title;
        public static int same_price_house_list = R.id.same_price_house_list;
    }
}
