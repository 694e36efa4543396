/*
 * Kotlin-style extension helpers on CharSequence: each rejects a null receiver with
 * Intrinsics.checkNotNullParameter, then delegates to TextUtils for the digits-only test or the
 * trimmed length.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import androidx.annotation.NonNull;

public final class TextUtilsKt {
  public static final boolean isDigitsOnly(@NonNull CharSequence $this$isDigitsOnly) {
    Intrinsics.checkNotNullParameter($this$isDigitsOnly, "<this>");
    return TextUtils.isDigitsOnly($this$isDigitsOnly);
  }

  public static final int trimmedLength(@NonNull CharSequence $this$trimmedLength) {
    Intrinsics.checkNotNullParameter($this$trimmedLength, "<this>");
    return TextUtils.getTrimmedLength($this$trimmedLength);
  }
}
