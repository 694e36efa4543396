package unnamed;

/**
 * Supplies the StreamSource of T values this object provides.
 */
public interface SourceSupplier<T> {
    StreamSource<T> getSource();
}
