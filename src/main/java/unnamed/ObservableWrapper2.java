package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

/**
 * Wraps an MaybeSource as an SourceWrapper without changing the item type.
 */
public final class ObservableWrapper2<T> extends SourceWrapper<T, T> {
    public ObservableWrapper2(MaybeSource<T> source) {
        super(source);
    }

    // Forwards the observer straight to the upstream source
    @Override
    public void subscribeActual(MaybeObserver<? super T> s) {
        source.subscribe(s);
    }
}
