package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class TitleBarR {

    // new houses
    public static final class color {
        public static int status_bar = R.color.colorPrimary;
    }
}
