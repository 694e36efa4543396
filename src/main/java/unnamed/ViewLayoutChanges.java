package unnamed;

import android.view.View;
import androidx.annotation.NonNull;

/**
 * Wraps a view into an observable of its layout changes.
 */
public final class ViewLayoutChanges {
    /**
     * Observable of the layout changes of the given view.
     */
    @NonNull
    @UseResult
    public static final Observable2<UnitValue> layoutChanges(
            @NonNull View $this$layoutChanges) {
        Intrinsics.q($this$layoutChanges, "$this$layoutChanges");
        // Each call builds a new observable for the given view.
        return new LayoutChangesObservable($this$layoutChanges);
    }
}
