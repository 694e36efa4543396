package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ColorResources {

    public static final class color {
        public static int label_text = R.color.details_label_text;
        // new houses
        public static int colorPrimary = R.color.colorPrimary;
    }
}
