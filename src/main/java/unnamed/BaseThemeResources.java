package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class BaseThemeResources {

    public static final class color {
        public static int status_bar_default = R.color.c_00000000;
    }
}
