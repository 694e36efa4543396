/*
 * Base for iterators over int values: subclasses supply nextInt, next() boxes that value through
 * g16.b, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

@uk0(
        level = wk0.ERROR,
        message = "This class is not going to be stabilized and is to be removed soon."
)
@rc5(version = "1.3")
public abstract class AbstractIntIterator implements Iterator, dg2 {

    /**
     * Final, so both nextValue and next always go through the subclass's nextInt.
     */
    public final int nextValue() {
        return nextInt();
    }

    public abstract int nextInt();

    @Override
    public Object next() {
        return g16.b(nextValue());
    }

    /**
     * This method is not supported for read-only collections.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
