package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class BannerR {

    public static final class drawable {
        public static int AUTO_BANNER = R.drawable.widget_image_placeholder;
        public static int STATIC_BANNER = R.drawable.widget_image_placeholder;
    }
}
