package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class BaseResources {

    public static final class DrawableResIds {
        public static int image_placeholder = R.drawable.widget_image_placeholder;
    }

    public static final class StringRes {
        public static int toastError = R.drawable.common_toast_fail;
        public static int toastSuccess = R.drawable.common_toast_success;
    }

    public static final class color {
        public static int status_bar = R.color.status_bar_color;
    }
}
