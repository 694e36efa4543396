package unnamed;

/**
 * The layout and ids AddImageListView uses, and the picture the photo pager shows while a photo
 * loads and when it fails.
 */
public class ScreenDimens {

    public static class layout {
        public static int add_image_list = R.layout.add_image_list;
    }

    public static class id {
        public static int tv_title = R.id.tv_title;
        public static int tv_left_tip = R.id.tv_left_tip;
        public static int tv_right_tip = R.id.tv_right_tip;
        public static int tv_bottom_tip = R.id.tv_bottom_tip;
        public static int rv_images = R.id.rv_images;
    }

    public static class Photo {
        public static int size = R.drawable.widget_image_placeholder;
    }
}
