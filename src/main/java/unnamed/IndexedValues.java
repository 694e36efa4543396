/*
 * Stores up to ten int values by index, with a bitmask in which bit i records that index i has
 * been put. Typed getters check their bit and fall back to a fixed or caller-supplied default when
 * it is clear. merge and size use the same mask.
 */
package unnamed;

public final class IndexedValues {
    public static final int KEY_1 = 1;
    public static final int KEY_2 = 2;
    public static final int KEY_4 = 4;
    public static final int KEY_5 = 5;
    public static final int KEY_6 = 6;
    public static final int KEY_7 = 7;
    public static final int NO_VALUE = 0xFFFF;
    public static final int KEY_COUNT = 10;
    public static final Companion Companion = new Companion(null);
    // bit i is set once values[i] has been put
    public int flags;
    /**
     * Bit i of flags corresponds to values[i], e.g. KEY_4 uses mask 16.
     */
    public final int[] values = new int[10];

    public final void clear() {
        // Clearing the mask makes every getter fall back to its default, whatever values still
        // holds.
        this.flags = 0;
        ArrayExtensions.fillDefault(this.values, 0, 0, 0, 6, null);
    }

    public final int getValue(int i) {
        return this.values[i];
    }

    /**
     * Returns true only when index 2 was put with exactly 1; when it was never put, the caller's z
     * is returned.
     */
    public final boolean getKey2Flag(boolean z) {
        if ((this.flags & 4) == 0) {
            return z;
        }
        return values[KEY_2] == 1;
    }

    public final int getKey1() {
        return (flags & 2) != 0 ? values[KEY_1] : -1;
    }

    public final int getKey7() {
        return (flags & 128) != 0 ? values[KEY_7] : NO_VALUE;
    }

    public final int getKey4() {
        return (flags & 16) != 0 ? values[KEY_4] : Integer.MAX_VALUE;
    }

    public final int getKey5OrDefault(int i) {
        return (flags & 32) != 0 ? values[KEY_5] : i;
    }

    public final int getKey6OrDefault(int i) {
        return (flags & 64) != 0 ? values[KEY_6] : i;
    }

    public final boolean has(int i) {
        // Java masks the shift count to five bits, so has(33) tests the same bit as has(1).
        return (flags & (1 << i)) != 0;
    }

    /**
     * Only indices the other instance has put are copied, overwriting this one's values at those
     * indices.
     */
    public final void merge(IndexedValues indexedValues) {
        for (int i = 0; i < 10; i++) {
            if (indexedValues.has(i)) {
                put(i, indexedValues.getValue(i));
            }
        }
    }

    public final IndexedValues put(int i, int i2) {
        // Indices outside 0..9 are silently ignored, e.g. put(10, x) changes nothing.
        if (i >= 0 && i < values.length) {
            flags |= 1 << i;
            values[i] = i2;
        }
        return this;
    }

    public final int size() {
        // Counts the indices that have been put, not the number of nonzero values.
        return Integer.bitCount(this.flags);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
