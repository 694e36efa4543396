package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class ImageResources {

    public static final class drawable {
        public static int default_avatar = R.drawable.widget_avatar_placeholder;
    }
}
