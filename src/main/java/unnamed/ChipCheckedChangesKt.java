package unnamed;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangesKt {
  @be3
  @lx
  public static final xj3<z26> chipCheckedChanges(@be3 Chip $this$chipCheckedChanges) {
    // Returns whatever ew4.a builds for this chip; nothing else is added here.
    return ew4.a($this$chipCheckedChanges);
  }
}
