package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResources2 {

    public static final class DrawableResIds {
        public static int ic_toast_error = R.drawable.common_toast_fail;
        public static int defaultAvatar = R.drawable.widget_avatar_placeholder;
    }
}
