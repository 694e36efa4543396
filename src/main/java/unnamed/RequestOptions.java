package unnamed;

/** Resource ids that GlideEngine loads with, set from the generated R. */
public class RequestOptions {
    public static class Defaults {
        /** The picture selector's image placeholder. */
        public static int DEFAULT_OPTIONS = R.drawable.ps_image_placeholder;
    }
}
