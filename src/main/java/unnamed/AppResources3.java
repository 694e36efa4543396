package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class AppResources3 {

    public static final class Layout {
        public static int shareImageView = R.layout.view_share_image_layout;
        public static int shareImageWidget = R.layout.view_share_image_widget;
    }

    public static final class Id {
        public static int shareWechat = R.id.share_wechat;
        public static int shareWechatCircle = R.id.share_wechat_circle;
        public static int shareSave = R.id.share_save;
    }

    /** Toast icons. */
    public static final class Mipmap {
        public static int toastIcon = R.drawable.common_toast_warning;
    }

    /** Toast icons (the code files them under strings). */
    public static final class StringRes {
        public static int iconToastFail = R.drawable.common_toast_fail;
        public static int iconToastSuccess = R.drawable.common_toast_success;
    }

    public static final class DialogStyles {
        public static int shareDialog = R.style.AlertDialogStyle;
    }

    public static final class LayoutRes {
        public static int contentLayout = R.layout.common_content_linear_layout;
    }
}
