package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastR {

    public static final class id {
        public static int refresh_layout = R.id.refresh_layout;
        public static int iv_discount_info = R.id.iv_discount_info;
        public static int iv_discount_level = R.id.iv_discount_level;
        public static int ll_discount = R.id.ll_discount;
        public static int tv_begin_price = R.id.tv_begin_price;
        public static int tv_begin_price_discount = R.id.tv_begin_price_discount;
        public static int tv_begin_unit_price = R.id.tv_begin_unit_price;
        public static int tv_discount_score = R.id.tv_discount_score;
        public static int tv_market_price = R.id.tv_market_price;
        public static int tv_market_unit_price = R.id.tv_market_unit_price;
        public static int tv_price_label = R.id.tv_price_label;
    }

    public static final class layout {
        public static int view_house_score_details_discount = R.layout.view_house_score_details_discount;
    }

    public static final class mipmap {
        public static int ic_score_level_1 = R.drawable.discount_ic_score_level_1;
        public static int ic_score_level_2 = R.drawable.discount_ic_score_level_2;
        public static int ic_score_level_3 = R.drawable.discount_ic_score_level_3;
        public static int ic_score_level_4 = R.drawable.discount_ic_score_level_4;
    }
}
