/*
 * Supplies a default theme resource ID: defaultResId ignores its source argument and always
 * returns 0.
 */
package unnamed;

public final class ThemeIdUtils {

    public static int defaultResId(ThemeSource source) {
        return 0;
    }

}
