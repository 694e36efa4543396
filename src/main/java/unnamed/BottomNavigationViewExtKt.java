package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationViewExtKt {
    @NotNull
    @CheckResult
    public static final Observable2<MenuItem> itemSelectedEvents(@NotNull BottomNavigationView bottomNavigationView) {
        return ItemSelectedHelper.create(bottomNavigationView);
    }
}
