package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class SizeRes {

    public static final class dimen {
        // passed to ImageLoader as the cover's placeholder and error image (HouseListAdapter9)
        public static int res_size_68f = R.drawable.widget_image_placeholder;
    }
}
