package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class CoreR {

    public static final class color {
        public static int street_list_bg = R.color.widget_street_list_bg;
    }
}
