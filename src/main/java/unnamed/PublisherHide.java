/*
 * Passes a Flowable's signals through unchanged while giving downstream a HideSubscriber instead
 * of the upstream Subscription, so downstream can neither reach nor fuse with the source. onError,
 * onComplete and cancel first swap both references for empty placeholders, so a later request goes
 * nowhere.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EmptyComponent;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class PublisherHide<T> extends SourceMapOperator<T, T> {

    public PublisherHide(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        upstream.subscribe(new HideSubscriber<>(s));
    }

    /**
     * 终止或取消后断开对上下游的引用。
     *
     * @param <T> the value type
     */
    public static final class HideSubscriber<T> implements FlowableSubscriber<T>, Subscription {

        public Subscriber<? super T> downstream;
        public Subscription upstream;

        public HideSubscriber(Subscriber<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void cancel() {
            // The real Subscription is read before the swap, so the cancel still reaches the
            // source.
            Subscription current = upstream;
            upstream = EmptyComponent.INSTANCE; downstream = EmptyComponent.asSubscriber();
            current.cancel();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                // Passes this rather than s, keeping the upstream object out of downstream's
                // hands.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The real downstream is read first and is signalled once after the swap.
            Subscriber<? super T> actual = downstream;
            upstream = EmptyComponent.INSTANCE; downstream = EmptyComponent.asSubscriber();
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            Subscriber<? super T> actual = downstream;
            upstream = EmptyComponent.INSTANCE; downstream = EmptyComponent.asSubscriber();
            actual.onComplete();
        }

        @Override
        public void request(long n) {
            // Before termination or cancel this reaches the source; afterwards it goes to the
            // placeholder.
            upstream.request(n);
        }
    }
}
