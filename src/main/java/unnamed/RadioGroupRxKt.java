/*
 * Kotlin-style wrappers around RxBinding's RadioGroup bindings. One is a Consumer that checks the
 * radio button with the given id. The other is an Observable of checked-id changes; it emits the
 * current id first and -1 when nothing is checked.
 */
package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import android.widget.RadioGroup;

public final class RadioGroupRxKt {
   @CheckResult
   @NonNull
   public static final Consumer<? super Integer> checkedIdConsumer(@NonNull RadioGroup $this$checkedIdConsumer) {
      return RxRadioGroup.checked($this$checkedIdConsumer);
   }

   @CheckResult
   @NonNull
   public static final Observable<Integer> checkedIdChanges(@NonNull RadioGroup $this$checkedIdChanges) {
      return RxRadioGroup.checkedChanges($this$checkedIdChanges);
   }
}
