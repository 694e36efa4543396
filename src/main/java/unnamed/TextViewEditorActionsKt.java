package unnamed;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class TextViewEditorActionsKt {
    @be3
    @lx
    @of2
    public static final xj3<vt5> editorActionEvents(@be3 TextView textView) {
        return by4.e(textView, null, 1, null);
    }

    @be3
    @lx
    @of2
    public static final xj3<vt5> editorActionEventsWith(
            @be3 TextView textView,
            @be3 Function1<? super vt5, Boolean> handled) {
        return new wt5(textView, handled);
    }

    // Falls back to the default handler when bit 0 of the mask is set
    public static xj3 editorActionEvents$default(TextView textView, Function1 handled, int mask, Object unused) {
        // With mask 0, the handler is used exactly as passed, including null.
        return by4.d(textView, (mask & 1) != 0 ? a7.a : handled);
    }
}
