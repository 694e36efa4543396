package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class Resources {

    public static final class Drawables {
        public static int sale_price_text_size_long = R.dimen.discount_sale_price_long;
        public static int sale_price_text_size_medium = R.dimen.discount_sale_price_medium;
        public static int sale_price_text_size_short = R.dimen.discount_sale_price_short;
    }
}
