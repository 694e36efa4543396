package unnamed;

/**
 * Passes items and completion through, but turns errors accepted by predicate into completion.
 */
public final class ObservableOnErrorComplete<T> extends AbstractObservable2<T, T> {

    public final Predicate3<? super Throwable> predicate;

    public ObservableOnErrorComplete(ObservableSource2<T> source, Predicate3<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        source.subscribe(new OnErrorCompleteObserver<>(observer, predicate));
    }

    public static final class OnErrorCompleteObserver<T>
            implements Observer3<T>, FuseToObserver<T>, Disposable {

        public final Observer3<? super T> downstream;

        public final Predicate3<? super Throwable> predicate;

        public Disposable upstream;

        public OnErrorCompleteObserver(Observer3<? super T> actual, Predicate3<? super Throwable> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only an accepted disposable is stored and forwarded, with this observer as the
            // downstream's disposable.
            if (DisposableHelper.h(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // If predicate throws, downstream gets both errors in a CompositeException, original
            // first, after the fatal check.
            boolean b;
            try {
                b = predicate.test(e);
            } catch (Throwable ex) {
                ErrorHandler.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            // true completes normally; false forwards the original error unchanged.
            if (b) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }
    }
}
