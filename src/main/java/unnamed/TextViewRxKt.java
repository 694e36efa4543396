/*
 * Wraps a TextView in a new AfterTextChangeEventObservable on each call, throwing first when the
 * view is null.
 */
package unnamed;

import android.widget.TextView;
import androidx.annotation.NonNull;

public final class TextViewRxKt {
   @CheckResult
   @NonNull
   public static final Observable<AfterTextChangeEvent> afterTextChangeEvents(@NonNull TextView $this$afterTextChangeEvents) {
      Intrinsics.checkNotNullParameter($this$afterTextChangeEvents, "$this$afterTextChangeEvents");
      return new AfterTextChangeEventObservable($this$afterTextChangeEvents);
   }
}
