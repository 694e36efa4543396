package unnamed;

import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarKt {
    /**
     * Create an observable of dismiss events on the given {@link Snackbar}.
     */
    @NonNull
    @lx
    public static final Observable2<Integer> dismisses(@NonNull Snackbar $this$dismisses) {
        Intrinsics.q($this$dismisses, "$this$dismisses");
        return new SnackbarDismissesObservable($this$dismisses);
    }
}
