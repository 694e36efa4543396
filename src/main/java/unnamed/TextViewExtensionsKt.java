/*
 * Wraps the given TextView in a new cu5 and returns it as cc2<CharSequence>.
 */
package unnamed;

import android.widget.TextView;
import androidx.annotation.NonNull;

public final class TextViewExtensionsKt {
    @NonNull
    @lx
    public static final cc2<CharSequence> textChanges(@NonNull TextView $this$textChanges) {
        return new cu5($this$textChanges);
    }

}
