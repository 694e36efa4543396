package unnamed;

/**
 * DensityUtil under the name and method name its caller uses.
 */
public class DisplayUtils extends DensityUtil {

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
