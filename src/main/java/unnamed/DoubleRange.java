/*
 * Closed range of doubles for Kotlin's ClosedFloatingPointRange. The Comparable overrides unbox
 * Numbers and delegate to the double-based methods. Empty ranges, where start is not at most end,
 * all compare equal and share one hash.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.ranges.ClosedFloatingPointRange;

public final class DoubleRange implements ClosedFloatingPointRange {
    public final double end;
    public final double start;

    public DoubleRange(double start, double end) {
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.ClosedFloatingPointRange
    public boolean lessThanOrEquals(Comparable start, Comparable end) {
        // Throws ClassCastException if either argument is not a Number.
        return isLessOrEqual(((Number) start).doubleValue(), ((Number) end).doubleValue());
    }

    @Override // unnamed.ClosedFloatingPointRange
    public boolean contains(Comparable value) {
        return containsDouble(((Number) value).doubleValue());
    }

    @Override // unnamed.ClosedFloatingPointRange
    @NonNull
    public Double getEndInclusive() {
        return Double.valueOf(this.end);
    }

    public boolean containsDouble(double value) {
        // Both ends are inclusive, and a NaN value fails both tests, so it is never contained.
        return value >= this.start && value <= this.end;
    }

    @Override // unnamed.ClosedFloatingPointRange
    @NonNull
    public Double getStart() {
        return Double.valueOf(this.start);
    }

    public boolean isLessOrEqual(double a, double b) {
        return a <= b;
    }

    @Override // unnamed.ClosedFloatingPointRange
    public boolean isEmpty() {
        // The negation makes NaN bounds count as empty too, for example (2.0, 1.0) or (NaN, 0.0).
        return !(this.start <= this.end);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof DoubleRange)) {
            return false;
        }
        // Any two empty ranges are equal, so (5, 0) equals (2, 1) even though their bounds differ.
        if (isEmpty() && ((DoubleRange) other).isEmpty()) {
            return true;
        }
        return this.start == ((DoubleRange) other).start && this.end == ((DoubleRange) other).end;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // A fixed value for every empty range keeps hashCode consistent with equals.
            return -1;
        }
        return (Double.valueOf(this.start).hashCode() * 31) + Double.valueOf(this.end).hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        // For example, (1.0, 2.5) prints as 1.0..2.5.
        return this.start + ".." + this.end;
    }
}
