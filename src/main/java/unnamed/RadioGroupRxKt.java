package unnamed;

import android.widget.RadioGroup;

/**
 * Thin wrappers over RadioGroupCheckedKt and RadioGroupCheckedChangesKt; CheckResult means callers
 * must use the result.
 */
public final class RadioGroupRxKt {
   @CheckResult
   @NonNull
   public static final Consumer<? super Integer> checkedIdConsumer(@NonNull RadioGroup $this$checkedIdConsumer) {
      return RadioGroupCheckedKt.radioGroupChecked($this$checkedIdConsumer);
   }

   @CheckResult
   @NonNull
   public static final Observable<Integer> checkedIdChanges(@NonNull RadioGroup $this$checkedIdChanges) {
      return RadioGroupCheckedChangesKt.radioGroupCheckedChanges($this$checkedIdChanges);
   }
}
