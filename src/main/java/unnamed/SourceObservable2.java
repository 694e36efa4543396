package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * Subscribes each observer directly to the wrapped source.
 */
public final class SourceObservable2<T> extends Single<T> {

    /**
     * The wrapped source.
     */
    public final SingleSource<T> source;

    /**
     * The source is stored unchecked; a null source fails only when an observer subscribes.
     */
    public SourceObservable2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
