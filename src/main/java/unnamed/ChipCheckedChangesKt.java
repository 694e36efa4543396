/*
 * Exposes a Chip-based call as a static method that delegates straight to ew4.a and returns its
 * result unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.google.android.material.chip.Chip;

public final class ChipCheckedChangesKt {
  @NonNull
  @lx
  public static final xj3<z26> chipCheckedChanges(@NonNull Chip $this$chipCheckedChanges) {
    return ew4.a($this$chipCheckedChanges);
  }
}
