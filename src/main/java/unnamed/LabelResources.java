package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class LabelResources {

    // new houses
    public static final class DrawableRes {
        public static int bg_property_type_1 = AppRes.DrawableIds.bg_property_type_1;
        public static int bg_property_type_2 = AppRes.DrawableIds.bg_property_type_2;
        public static int bg_property_type_3 = AppRes.DrawableIds.bg_property_type_3;
        public static int bg_property_type_4 = AppRes.DrawableIds.bg_property_type_4;
        public static int bg_property_type_5 = AppRes.DrawableIds.bg_property_type_5;
        public static int bg_property_type_6 = AppRes.DrawableIds.bg_property_type_6;
    }
}
