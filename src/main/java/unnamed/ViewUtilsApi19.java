/*
 * Reads and writes a view's transition alpha. Once those methods turn out to be missing at run
 * time, it switches to the plain alpha property, while a and d do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(19)
public class ViewUtilsApi19 extends kc6 {

    /**
     * Because this flag is static, the first NoSuchMethodError in either c or g moves every
     * instance to plain alpha for the rest of the process.
     */
    public static boolean sTransitionAlphaSupported = true;

    @Override
    public void a(@NonNull View view) {
    }

    @SuppressLint("NewApi")
    @Override
    public float c(@NonNull View view) {
        if (sTransitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // Transition alpha no longer supported, fall through to alpha
                // property
                sTransitionAlphaSupported = false;
            }
        }
        // Reached when the flag was already false or the call above just failed.
        return view.getAlpha();
    }

    @Override
    public void d(@NonNull View view) {
    }

    @SuppressLint("NewApi")
    @Override
    public void g(@NonNull View view, float alpha) {
        if (sTransitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                // Transition alpha no longer supported, fall through to alpha
                // property
                sTransitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }
}
