package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator over an array of ints.
 */
public final
class IntArrayIterator extends jd2 {

    public final int[] array;
    public int index;

    public IntArrayIterator(@be3 int[] array) {
        super();
        be2.p(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        // Stays false once the end is reached, because b() undoes its increment before it throws.
        return index < array.length;
    }

    @Override
    public int b() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Puts the index back so that repeated calls past the end keep throwing instead of
            // moving further.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
