package unnamed;

/**
 * Subscribes each observer directly to the wrapped source.
 */
public final class SourceObservable2<T> extends tc5<T> {

    /**
     * The wrapped source.
     */
    public final eh5<T> source;

    /**
     * The source is stored unchecked; a null source fails only when an observer subscribes.
     */
    public SourceObservable2(eh5<T> source) {
        this.source = source;
    }

    @Override
    public void b1(og5<? super T> observer) {
        source.c(observer);
    }
}
