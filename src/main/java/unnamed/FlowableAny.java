/*
 * Reduces an upstream Flowable to one Boolean: true once any item passes the predicate, false if
 * the upstream completes with none passing. AnySubscriber requests every item and tests each one;
 * on the first match it cancels upstream and completes with true. The done flag drops any signal
 * that arrives after a result or an error. For the items 1, 2, 3 with the test x > 1, item 1
 * fails, item 2 matches, and item 3 is never tested.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableAny<T> extends SourceMapOperator<T, Boolean> {
    public final Predicate<? super T> predicate;

    public FlowableAny(Flowable<T> source, Predicate<? super T> memory) {
        super(source);
        this.predicate = memory;
    }

    @Override
    public void subscribeActual(Subscriber<? super Boolean> downstream) {
        upstream.subscribe(new AnySubscriber<T>(downstream, predicate));
    }


    public static final class AnySubscriber<T> extends DeferredScalarSubscription<Boolean> implements FlowableSubscriber<T> {
        public static final long serialVersionUID = -2311252482644620661L;

        public final Predicate<? super T> predicate;

        public Subscription upstream;

        /**
         * Set once the outcome is settled by a match, by completion or by an error.
         */
        public boolean done;

        public AnySubscriber(Subscriber<? super Boolean> actual,
                      Predicate<? super T> predicate) {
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
            // No item matched, which also covers an empty upstream.
            complete(false);
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors arriving after the result is settled go to RxJavaPlugins, not downstream.
            if (done) {
                RxJavaPlugins.onError(throwable);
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
                Exceptions.throwIfFatal(e);
                // Upstream is cancelled before the error goes downstream, and routing through
                // onError sets done.
                upstream.cancel();
                onError(e);
                return;
            }
            if (b) {
                done = true;
                upstream.cancel();
                complete(true);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                // The request is made after downstream's onSubscribe and is unbounded because only
                // one Boolean is produced; DeferredScalarSubscription holds that value until
                // downstream requests it.
                s.request(Long.MAX_VALUE);

            }
        }
    }


}
