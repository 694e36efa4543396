package unnamed;

import org.reactivestreams.Publisher;

/**
 * Supplies the Publisher of T values this object provides.
 */
public interface SourceSupplier<T> {
    Publisher<T> getSource();
}
