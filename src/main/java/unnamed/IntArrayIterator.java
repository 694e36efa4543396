/*
 * Iterates over an int array by position through Kotlin's IntIterator, so values are read as plain
 * ints rather than boxed.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

/**
 * An iterator over an array of ints.
 */
public final
class IntArrayIterator extends IntIterator {

    public final int[] array;
    public int index;

    public IntArrayIterator(@NonNull int[] array) {
        super();
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public int nextInt() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // index++ runs before the failed read, so it is undone here. With length 2, index 2
            // becomes 3 and then goes back to 2, and hasNext stays false.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
