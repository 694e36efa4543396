/*
 * Immutable pair of a value and a long duration, with data-class style accessors, copying,
 * equality and hashing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SinceVersion(version = "1.3")
@Exact
public final class TimedValue<T> {
    public final long duration;
    public final T value;

    /**
     * Bit 1 of i keeps the current value and bit 2 keeps the current duration; for example, i = 2
     * copies with the new obj but the old duration.
     */
    public static TimedValue copy$default(TimedValue timedValue, Object obj, long j, int i, Object obj2) {
        if ((i & 1) != 0) {
            obj = timedValue.value;
        }
        if ((i & 2) != 0) {
            j = timedValue.duration;
        }
        return timedValue.copy(obj, j);
    }

    public final T component1() {
        return this.value;
    }

    public final long component2() {
        return this.duration;
    }

    @NonNull
    public final TimedValue<T> copy(T t, long j) {
        return new TimedValue<>(t, j);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedValue)) {
            return false;
        }
        TimedValue timedValue = (TimedValue) obj;
        // Both the value check and an exact duration match must hold.
        return Intrinsics.g(this.value, timedValue.value) && this.duration == timedValue.duration;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final T getValue() {
        return this.value;
    }

    public int hashCode() {
        T t = this.value;
        // Folds the long's high half into its low half, as Long.hashCode does; for example,
        // duration 1L << 32 contributes (int) 0x100000001 = 1.
        return ((t == null ? 0 : t.hashCode()) * 31) + (int) (this.duration ^ (this.duration >>> 32));
    }

    @NonNull
    public String toString() {
        return "TimedValue(value=" + this.value + ", duration=" + Duration.x0(this.duration) + ')';
    }

    public TimedValue(T t, long j) {
        this.value = t;
        this.duration = j;
    }

    public TimedValue(Object obj, long j, DefaultConstructorMarker defaultConstructorMarker) {
        this((T) obj, j);
    }
}
