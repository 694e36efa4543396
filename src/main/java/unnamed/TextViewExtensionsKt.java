package unnamed;

import android.widget.TextView;

public final class TextViewExtensionsKt {
    @be3
    @lx
    public static final cc2<CharSequence> textChanges(@be3 TextView $this$textChanges) {
        return new cu5($this$textChanges);
    }

}
