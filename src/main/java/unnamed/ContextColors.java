package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * androidx ContextCompat (colors, permissions) under the name its callers use.
 */
public class ContextColors extends ContextCompat {

    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}
