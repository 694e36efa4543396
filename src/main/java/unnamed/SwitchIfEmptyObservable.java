/*
 * Forwards the source's items and error downstream through observer a. When the source completes,
 * a passes itself to the fallback's c instead of completing downstream, and it turns the
 * fallback's onSuccess into one onNext followed by onComplete. The current upstream Disposable2 is
 * kept in a's own AtomicReference, so dispose and isDisposed always act on whichever subscription
 * is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays the source's items and, once the source completes, subscribes to the other source and
 * emits its success value before completing.
 * @param <T> the value type
 */
public final class SwitchIfEmptyObservable<T> extends AbstractObservable3<T, T> {

    public final eh5<? extends T> fallback;

    public SwitchIfEmptyObservable(ObservableSource2<T> source, eh5<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(iw3<? super T> observer) {
        source.subscribe(new a<>(observer, fallback));
    }

    public static final class a<T>
            extends AtomicReference<Disposable2>
            implements iw3<T>, DownstreamObserver<T>, Disposable2 {

        public static final long serialVersionUID = -1953724749712440952L;
        public final iw3<? super T> downstream;

        public eh5<? extends T> fallback;

        /**
         * Set before the fallback is called, so the fallback's onSubscribe is not forwarded again
         * and downstream sees onSubscribe only once.
         */
        public boolean completed;

        public a(iw3<? super T> actual, eh5<? extends T> fallback) {
            this.downstream = actual;
            this.fallback = fallback;
        }

        @Override
        public void dispose() {
            DisposableHelper2.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper2.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.setOnce(this, d)) {
                if (completed) {
                    return;
                }

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            completed = true;
            DisposableHelper2.replace(this, null);

            eh5<? extends T> f = fallback;
            // The field is cleared once it has been read, so this observer no longer holds the
            // fallback after handing itself over.
            fallback = null;

            f.c(this);
        }

        @Override
        public void onSuccess(T value) {
            // A value from the fallback ends the stream: it is emitted and then followed at once
            // by completion.
            downstream.onNext(value);
            downstream.onComplete();
        }
    }

}
