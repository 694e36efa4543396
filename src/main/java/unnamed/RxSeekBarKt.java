/*
 * Wraps a SeekBar as an observable of its change events, after rejecting a null receiver.
 */
package unnamed;

import android.widget.SeekBar;

public final class RxSeekBarKt {
    @NotNullValue
    @CheckedResult
    public static final ValueObservable<SeekBarEvent> changeEvents(@NotNullValue SeekBar receiver$0) {
        NullChecks.checkParameterIsNotNull(receiver$0, "$this$changeEvents");
        return new SeekBarEventObservable(receiver$0);
    }
}
