/*
 * Holds a static table, indexed by LazyThreadSafetyMode ordinal, that maps SYNCHRONIZED to 1,
 * PUBLICATION to 2 and NONE to 3.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyModeMapping {
    // Maps each LazyThreadSafetyMode ordinal to its switch case number.
    public static final int[] $SwitchMap$unnamed$LazyMode = new int[LazyThreadSafetyMode.values().length];

    static {
        $SwitchMap$unnamed$LazyMode[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        $SwitchMap$unnamed$LazyMode[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        $SwitchMap$unnamed$LazyMode[LazyThreadSafetyMode.NONE.ordinal()] = 3;
    }
}
