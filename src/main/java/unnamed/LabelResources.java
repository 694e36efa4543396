package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class LabelResources {

    // new houses
    public static final class DrawableRes {
        public static int bg_property_type_1 = R.drawable.lists_tag_blue;
        public static int bg_property_type_2 = R.drawable.lists_tag_green;
        public static int bg_property_type_3 = R.drawable.lists_tag_orange;
        public static int bg_property_type_4 = R.drawable.lists_tag_gray;
        public static int bg_property_type_5 = R.drawable.lists_tag_blue;
        public static int bg_property_type_6 = R.drawable.lists_tag_green;
    }
}
