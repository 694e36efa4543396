package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under another name: a = getColor. */
public class xa {
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
