/*
 * Walks a double array from index 0 upward, returning each element once as an unboxed double to
 * Kotlin's DoubleIterator callers.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.collections.DoubleIterator;

import java.util.NoSuchElementException;

public final class DoubleArrayIterator extends DoubleIterator {
    public DoubleArrayIterator(@NonNull double[] array) {
        super();
        values = array;
    }

    @Override
    public double nextDouble() {
        try {
            return values[position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so position stays at the array length after a call past the
            // end.
            position--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return position < values.length;
    }

    public int position;
    public final double[] values;
}
