package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under another name: f = getColor. */
public class u90 {
    public static int f(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
