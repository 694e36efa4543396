package unnamed;

/**
 * Icons under the names the code uses, each set from the generated R.
 */
public final class IconR {

    public static final class drawable {
        public static int default_icon = R.drawable.search_default_icon;
    }
}
