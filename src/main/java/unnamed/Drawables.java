package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class Drawables {

    public static final class Placeholder {
        public static int imageRes = R.drawable.widget_image_placeholder;
    }
}
