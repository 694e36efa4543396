package unnamed;

import android.widget.RadioGroup;

public final class RadioGroupCheckedChangesKt {
    @be3
    @lx
    public static final cc2<Integer> radioGroupCheckedChanges(@be3 RadioGroup radioGroup) {
        be2.q(radioGroup, "$this$checkedChanges");
        // Each call builds a new lm4, and calls share nothing.
        return new lm4(radioGroup);
    }
}
