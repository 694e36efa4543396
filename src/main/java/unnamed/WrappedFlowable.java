package unnamed;

/**
 * Turns an ObservableSource2 into a Flowable2. Requested amounts are ignored, so every item
 * reaches the subscriber as soon as it is emitted.
 */
public final class WrappedFlowable<T> extends Flowable2<T> {

    public final ObservableSource2<T> source;

    public WrappedFlowable(ObservableSource2<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber2<? super T> s) {
        source.subscribe(new ForwardingSubscriber(s));
    }

    public static final class ForwardingSubscriber<T> implements Observer2<T>, Subscription2 {

        public final Subscriber2<? super T> downstream;

        public Disposable2 upstream;

        public ForwardingSubscriber(Subscriber2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // Stored before handing this object downstream, so a cancel made inside
            // downstream.onSubscribe has a disposable to dispose.
            this.upstream = d;
            downstream.onSubscribe(this);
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
            downstream.onComplete();
        }

        /**
         * Demand is not tracked.
         */
        @Override
        public void request(long n) {
            // no-op
        }

        @Override
        public void cancel() {
            upstream.dispose();
        }
    }
}
