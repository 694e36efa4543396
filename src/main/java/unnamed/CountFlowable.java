/*
 * Counts the items a Flowable emits and delivers the total as a Single<Long>. Subscribing wraps
 * the observer in CountSubscriber, which requests unbounded demand, increments a counter per item,
 * and emits the counter on completion or forwards the error. When fused back to a Flowable, it
 * hands the same source to RxJava's FlowableCount instead.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableCount;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public final class CountFlowable<T> extends Single<Long> implements FuseToFlowable<Long> {

    public final Flowable<T> source;

    public CountFlowable(Flowable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> observer) {
        // Each subscription gets its own CountSubscriber, so counts from separate subscribers
        // never share state.
        source.subscribe(new CountSubscriber(observer));
    }

    @Override
    public Flowable<Long> fuseToFlowable() {
        // Passing the new operator through onAssembly lets any registered RxJava assembly hooks
        // see or replace it.
        return RxJavaPlugins.onAssembly(new FlowableCount<>(source));
    }

    public static final class CountSubscriber implements FlowableSubscriber<Object>, Disposable {
        public final SingleObserver<? super Long> downstream;

        public Subscription subscription;

        /**
         * Starts at zero, so a source that completes without emitting yields 0.
         */
        public long count;

        public CountSubscriber(SingleObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // The subscription is stored and demand requested only when `SubscriptionHelper.validate` accepts this one.
            if (SubscriptionHelper.validate(subscription, s)) {
                subscription = s;
                // The observer receives this disposable before demand is requested, so it can
                // dispose even if the request makes the source emit synchronously.
                downstream.onSubscribe(this);
                // Unbounded demand, since every item is only counted, never buffered.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            // The item itself is ignored; a source emitting A, B, C then completing leads to
            // onSuccess(3).
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // Marking the subscription cancelled on termination makes isDisposed report true
            // afterwards.
            subscription = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            subscription = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(count);
        }

        @Override
        public void dispose() {
            // Cancels upstream first, then records the cancelled marker that isDisposed compares
            // against.
            subscription.cancel();
            subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            // Identity check against the shared marker, which is set by dispose, onError and
            // onComplete.
            return subscription == SubscriptionHelper.CANCELLED;
        }
    }
}
