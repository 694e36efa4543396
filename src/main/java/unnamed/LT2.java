package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class LT2 {

    public static final class Colors {
        public static int tabSelected = R.color.assets_primary;
    }
}
