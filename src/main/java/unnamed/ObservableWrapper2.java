package unnamed;

/**
 * Wraps an ObservableSource2 as an AbstractObservable2 without changing the item type.
 */
public final class ObservableWrapper2<T> extends AbstractObservable2<T, T> {
    public ObservableWrapper2(ObservableSource2<T> source) {
        super(source);
    }

    // Forwards the observer straight to the upstream source
    @Override
    public void subscribeActual(Observer3<? super T> s) {
        source.subscribe(s);
    }
}
