/*
 * Single that subscribes each observer directly to the wrapped SingleSource, so every signal
 * passes through unchanged.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class SourceObservable<T> extends Single<T> {
    public final SingleSource<T> source;

    public SourceObservable(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
