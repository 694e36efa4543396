/*
 * Builds a cc2 of Integer values from a RadioGroup: the group and its receiver name go to be2.q
 * first, then the group is wrapped in a new lm4.
 */
package unnamed;

import android.widget.RadioGroup;
import androidx.annotation.NonNull;

public final class RadioGroupCheckedChangesKt {
    @NonNull
    @lx
    public static final cc2<Integer> radioGroupCheckedChanges(@NonNull RadioGroup radioGroup) {
        be2.q(radioGroup, "$this$checkedChanges");
        return new lm4(radioGroup);
    }
}
