package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ImageR {

    public static final class drawable {
        public static int image_placeholder = R.drawable.widget_image_placeholder;
        public static int avatar_placeholder = R.drawable.widget_avatar_placeholder;
    }
}
