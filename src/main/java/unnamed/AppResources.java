package unnamed;

/**
 * Resource ids under the names its callers use, set from the generated R.
 */
public final class AppResources {

    public static final class id {
        public static int update_title = R.id.update_title;
        public static int update_version = R.id.update_version;
        public static int update_content = R.id.update_content;
        public static int update_download = R.id.update_download;
        public static int update_progress = R.id.update_progress;
        public static int update_close = R.id.update_close;
        public static int update_ignore = R.id.update_ignore;
    }

    public static final class layout {
        public static int update_dialog = R.layout.update_dialog;
    }

    public static final class style {
        public static int update_dialog = R.style.update_dialog;
    }

    public static final class Styleable {
        public static int[] UpdateProgressView = R.styleable.UpdateProgressView;
        public static int UpdateProgressView_startColor = R.styleable.UpdateProgressView_startColor;
        public static int UpdateProgressView_endColor = R.styleable.UpdateProgressView_endColor;
        public static int UpdateProgressView_trackColor = R.styleable.UpdateProgressView_trackColor;
        public static int UpdateProgressView_textColor = R.styleable.UpdateProgressView_textColor;
    }

    public static final class ThemeColorNames {
        public static int streetListBackground = R.color.widget_street_list_bg;
    }
}
