/*
 * Emits nothing until a CompletableSource completes, then subscribes to a Publisher and relays its
 * items to the downstream Subscriber. One ConcatWithSubscriber observes both sources in turn. It
 * hands itself to downstream as the Subscription as soon as the completable subscribes, so
 * requests made before the publisher is reached are held in a counter and replayed when the
 * publisher's Subscription arrives. An error from either source goes straight to downstream.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlowableConcatWith<R> extends Flowable<R> {
    public final CompletableSource source;
    public final Publisher<? extends R> other;

    public FlowableConcatWith(CompletableSource source, Publisher<? extends R> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> observer) {
        this.source.subscribe(new ConcatWithSubscriber<>(observer, this.other));
    }

    public static final class ConcatWithSubscriber<R> extends AtomicReference<Subscription> implements FlowableSubscriber<R>, CompletableObserver, Subscription {
        public static final long serialVersionUID = -8948264376121066672L;
        public final Subscriber<? super R> downstream;
        /**
         * Holds the publisher until the completable finishes. It is nulled before subscribing, so
         * the publisher's own onComplete reaches downstream instead of starting a second
         * subscription.
         */
        public Publisher<? extends R> fallback;
        /**
         * Sum of the demand requested before the publisher's Subscription is set; it is passed on
         * once that Subscription arrives.
         */
        public final AtomicLong requested;
        public Disposable upstream;

        public ConcatWithSubscriber(Subscriber<? super R> s, Publisher<? extends R> fallback) {
            this.downstream = s;
            this.fallback = fallback;
            this.requested = new AtomicLong();
        }

        @Override
        public void cancel() {
            // Disposes the completable and cancels the publisher's Subscription, which this object
            // holds as its AtomicReference value. Downstream can only call cancel after
            // onSubscribe(Disposable) has set upstream.
            this.upstream.dispose();
            SubscriptionHelper.cancel(this);
        }

        @Override
        public void onComplete() {
            Publisher<? extends R> fallback = this.fallback;
            if (fallback == null) {
                this.downstream.onComplete();
            } else {
                this.fallback = null;
                fallback.subscribe(this);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public void onNext(R r) {
            this.downstream.onNext(r);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            SubscriptionHelper.deferredSetOnce(this, this.requested, s);
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(this, this.requested, n);
        }
    }

}
