/*
 * Presents an int[] as a fixed-size, read-only Collection of UInt values. The logic sits in static
 * methods that take the raw int[] as their first argument, and each instance method passes its
 * storage field to the matching one. Every Collection method that would add or remove elements
 * throws UnsupportedOperationException, while set still writes into the array in place. Iteration
 * uses ArrayIterator, which walks the array by index.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

@JvmInline
@ExperimentalUnsignedTypes
@SinceKotlin(version = "1.3")
public final class UIntArray implements Collection, KMappedMarker {
    /**
     * The array is kept as passed, with no copy, so writes through set or by any other holder of
     * the array show up in this collection.
     */
    @NonNull
    public final int[] storage;

    @PublishedApi
    public UIntArray(int[] storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
    }

    public static final UIntArray box(int[] v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new UIntArray(v);
    }

    @NonNull
    public static int[] constructor(int size) {
        // A new int[] starts zero-filled, so constructor(3) returns {0, 0, 0}; the other overload
        // only checks for null and returns the same array.
        return constructor(new int[size]);
    }

    @NonNull
    @PublishedApi
    public static int[] constructor(@NonNull int[] storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
    }

    public static boolean containsElement(int[] arg0, int element) {
        return UArraysKt.contains(arg0, element);
    }

    /**
     * An empty elements collection returns true at once; otherwise every element must be a UInt
     * found in the array. For arg0 {1, 2} and elements {UInt 2, UInt 5}, 2 passes, 5 fails, and
     * the result is false; an element of another type, such as an Integer, also gives false.
     */
    public static boolean containsAll(int[] arg0, @NonNull Collection<UInt> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.isEmpty()) {
            return true;
        }

        for (Object element : elements) {
            if (element instanceof UInt && UArraysKt.contains(arg0, ((UInt) element).unboxImpl())) {
                continue;
            }

            return false;
        }

        return true;
    }

    /**
     * Only another UIntArray can be equal; a raw int[] passed as other gives false even when it
     * holds the same values.
     */
    public static boolean equals(int[] arg0, Object other) {
        return other instanceof UIntArray && Intrinsics.areEqual(arg0, ((UIntArray) other).getStorage());
    }

    public static final boolean equals(int[] arg0, int[] other) {
        return Intrinsics.areEqual(arg0, other);
    }

    /**
     * Indexes the raw array, so a negative index or one at or beyond the length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int get(int[] arg0, int index) {
        return UInt.constructorImpl(arg0[index]);
    }

    public static int getSize(int[] arg0) {
        return arg0.length;
    }

    @PublishedApi
    public static void init() {
    }

    public static int hashCode(int[] arg0) {
        // A null array hashes to 0; otherwise the hash is computed from the array's contents.
        return arg0 != null ? Arrays.hashCode(arg0) : 0;
    }

    public static boolean isEmpty(int[] arg0) {
        return arg0.length == 0;
    }

    @NonNull
    public static Iterator<UInt> iterator(int[] arg0) {
        return new ArrayIterator(arg0);
    }

    /**
     * Replaces an element in place; the array length stays the same, and unlike add and remove
     * this call does not throw.
     */
    public static final void set(int[] arg0, int index, int value) {
        arg0[index] = value;
    }

    public static String toString(int[] arg0) {
        // For {1, 2} this gives "UIntArray(storage=[1, 2])"; Arrays.toString prints the values as
        // signed ints, so a stored -1 shows as -1.
        return "UIntArray(storage=" + Arrays.toString(arg0) + ")";
    }

    public boolean add(int element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        // A non-UInt argument, including an Integer with the same value, returns false without
        // searching.
        return element instanceof UInt ? containsElement(((UInt) element).unboxImpl()) : false;
    }

    @Override
    public boolean containsAll(@NonNull Collection elements) {
        return containsAll(this.storage, elements);
    }

    public boolean containsElement(int element) {
        return containsElement(this.storage, element);
    }

    @Override
    public boolean equals(Object other) {
        return equals(this.storage, other);
    }

    @Override
    public int hashCode() {
        return hashCode(this.storage);
    }

    @Override
    public boolean isEmpty() {
        return isEmpty(this.storage);
    }

    @Override
    @NonNull
    public Iterator<UInt> iterator() {
        return iterator(this.storage);
    }

    public int getSize() {
        return getSize(this.storage);
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public String toString() {
        return toString(this.storage);
    }

    public final int[] getStorage() {
        return this.storage;
    }

    /**
     * Keeps its own index, starting at 0, and reads the shared array directly, so writes made
     * during iteration are seen.
     */
    public static final class ArrayIterator extends AbstractIntIterator {
        public int index;
        public final int[] array;

        @Override
        public int nextUInt() {
            int current = this.index;
            int[] array = this.array;
            if (current < array.length) {
                this.index = current + 1;
                return UInt.constructorImpl(array[current]);
            } else {
                // Past the end the exception message is the index, so on a two-element array the
                // third call throws with message "2".
                throw new NoSuchElementException(String.valueOf(this.index));
            }
        }

        @Override
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        public ArrayIterator(@NonNull int[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.array = array;
        }
    }
}
