package unnamed;

/**
 * Resource ids under the names its callers use, set from the generated R.
 */
public final class CommonR {

    public static final class Ids {
        public static int link_color = R.color.link_color;
    }
}
