package unnamed;

/**
 * Emits true at the first item that passes the predicate, or false if the source completes with no
 * match. An empty source gives false.
 */
public final class FlowableAny<T> extends FlowableFilterOperator<T, Boolean> {
    public final Predicate2<? super T> predicate;

    public FlowableAny(Flowable2<T> source, Predicate2<? super T> memory) {
        super(source);
        this.predicate = memory;
    }

    @Override
    public void subscribeActual(Subscriber<? super Boolean> downstream) {
        source.subscribe(new AnySubscriber<T>(downstream, predicate));
    }


    public static final class AnySubscriber<T> extends DeferredScalarSubscriber<Boolean> implements FlowableObserver<T> {
        public static final long serialVersionUID = -2311252482644620661L;

        public final Predicate2<? super T> predicate;

        public Subscription upstream;

        public boolean done;

        public AnySubscriber(Subscriber<? super Boolean> actual,
                      Predicate2<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            complete(false);
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors arriving after the result is settled go to ErrorPlugins, not downstream.
            if (done) {
                ErrorPlugins.report(throwable);
                return;
            }
            done = true;
            downstream.onError(throwable);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                ErrorHandler2.handleError(e);
                upstream.cancel();
                onError(e);
                return;
            }
            // One match settles the result. Upstream is cancelled, and done makes later items be
            // ignored.
            if (b) {
                done = true;
                upstream.cancel();
                complete(true);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper2.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                // Requests without bound, since any item could be the match.
                s.request(Long.MAX_VALUE);

            }
        }
    }


}
