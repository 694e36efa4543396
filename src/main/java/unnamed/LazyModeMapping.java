package unnamed;

public final class LazyModeMapping {
    // Maps each LazyMode ordinal to its switch case number.
    public static final int[] $SwitchMap$unnamed$LazyMode = new int[LazyMode.values().length];

    static {
        // Entries start at 1 because 0 is the int array default, so any mode left unmapped reads
        // as 0.
        $SwitchMap$unnamed$LazyMode[LazyMode.SYNCHRONIZED.ordinal()] = 1;
        $SwitchMap$unnamed$LazyMode[LazyMode.PUBLICATION.ordinal()] = 2;
        $SwitchMap$unnamed$LazyMode[LazyMode.NONE.ordinal()] = 3;
    }
}
