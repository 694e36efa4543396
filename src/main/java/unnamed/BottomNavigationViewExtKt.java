/*
 * Static helper returning an Observable2 of MenuItem for a BottomNavigationView, built wholly by
 * ItemSelectedHelper.create; @CheckResult flags callers that ignore the result.
 */
package unnamed;

import android.view.MenuItem;
import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationViewExtKt {
    @NonNull
    @CheckResult
    public static final Observable2<MenuItem> itemSelectedEvents(@NonNull BottomNavigationView bottomNavigationView) {
        return ItemSelectedHelper.create(bottomNavigationView);
    }
}
