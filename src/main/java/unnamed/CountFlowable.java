package unnamed;

/**
 * Emits a single `Long`: how many items the source produced before completing. An empty source
 * yields 0. An error is passed on with no count.
 */
public final class CountFlowable<T> extends tc5<Long> implements oo1<Long> {

    public final e51<T> source;

    public CountFlowable(e51<T> source) {
        this.source = source;
    }

    @Override
    public void b1(og5<? super Long> observer) {
        source.h6(new CountSubscriber(observer));
    }

    @Override
    public e51<Long> d() {
        return kw4.R(new s71<>(source));
    }

    public static final class CountSubscriber implements ng1<Object>, jo0 {
        public final og5<? super Long> downstream;

        public np5 subscription;

        public long count;

        public CountSubscriber(og5<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(np5 s) {
            // The subscription is stored and demand requested only when `up5.k` accepts this one.
            if (up5.k(subscription, s)) {
                subscription = s;
                // Downstream is told before any request, so it can dispose before items arrive.
                downstream.onSubscribe(this);
                // Unbounded demand, because every item must be seen to count it.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // Marks the subscriber terminated so `isDisposed` reports true afterwards.
            subscription = up5.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            subscription = up5.CANCELLED;
            downstream.onSuccess(count);
        }

        @Override
        public void dispose() {
            subscription.cancel();
            subscription = up5.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return subscription == up5.CANCELLED;
        }
    }
}
