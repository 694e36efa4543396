/*
 * Static helpers that take a TextView and return an xj3 of vt5. editorActionEventsWith wraps the
 * view and a Function1 handled predicate in a wt5, while the other two delegate to by4.
 */
package unnamed;

import android.widget.TextView;
import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

public final class TextViewEditorActionsKt {
    @NonNull
    @lx
    @of2
    public static final xj3<vt5> editorActionEvents(@NonNull TextView textView) {
        return by4.e(textView, null, 1, null);
    }

    @NonNull
    @lx
    @of2
    public static final xj3<vt5> editorActionEventsWith(
            @NonNull TextView textView,
            @NonNull Function1<? super vt5, Boolean> handled) {
        // handled is passed through unchanged.
        return new wt5(textView, handled);
    }

    // Falls back to the default handler when bit 0 of the mask is set
    public static xj3 editorActionEvents$default(TextView textView, Function1 handled, int mask, Object unused) {
        return by4.d(textView, (mask & 1) != 0 ? a7.a : handled);
    }
}
