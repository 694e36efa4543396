/*
 * Emits a single Boolean: true when any upstream item passes the predicate, and false when
 * upstream completes with no match. AnySubscriber requests every upstream item and tests each one.
 * On the first match it cancels upstream and hands true to DeferredScalarSubscription, which
 * delivers the value once downstream requests it. The done flag makes later items no-ops and sends
 * late errors to RxJavaPlugins, since downstream has already been terminated.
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

public final class AnyPredicate<T> extends SourceMapOperator<T, Boolean> {
    public final Predicate<? super T> predicate;

    public AnyPredicate(Flowable<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super Boolean> s) {
        upstream.subscribe(new AnySubscriber<>(s, predicate));
    }

    public static final class AnySubscriber<T> extends DeferredScalarSubscription<Boolean> implements FlowableSubscriber<T> {
        public static final long serialVersionUID = -2311252482644620661L;

        public final Predicate<? super T> predicate;
        public Subscription upstream;
        public boolean done;

        public AnySubscriber(Subscriber<? super Boolean> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void cancel() {
            super.cancel();
            // Cancels both the pending Boolean held by the deferred scalar and the upstream
            // source.
            upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // Reached only when no item matched, because a match sets done and cancels
                // upstream first.
                complete(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onNext(T t) {
            // Items already in flight after a match or an error are ignored.
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A throwing predicate cancels upstream before the error goes downstream, so no
                // further items are tested.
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
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // Requests without bound, because at most one value ever goes downstream and
                // DeferredScalarSubscription holds it until downstream demand exists.
                s.request(Long.MAX_VALUE);
            }
        }
    }
}
