package unnamed;

/**
 * Passes the single result of the upstream source on to an {@link Observer}.
 *
 * @param <T> the value type
 */
public final class SingleToObservable2<T> extends ObservableSource2<T> {

    public final ObservableSource<? extends T> source;

    public SingleToObservable2(ObservableSource<? extends T> source) {
        this.source = source;
    }

    /**
     * Adapts a single-value observer interface onto the given Observer.
     */
    public static <T> DownstreamObserver<T> toSingleObserver(Observer<? super T> observer) {
        return new ToObserverAdapter<>(observer);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(toSingleObserver(observer));
    }

    public static final class ToObserverAdapter<T>
            extends DeferredScalarObserver<T>
            implements DownstreamObserver<T> {

        public static final long SERIAL_VERSION = 3786543492451018833L;
        public Disposable2 upstream;

        public ToObserverAdapter(Observer<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            // Disposes both this adapter and the upstream it wraps.
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this adapter, so its dispose also reaches upstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // Success is handed to the deferred-scalar base, which delivers it downstream.
            complete(t);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }
    }
}
