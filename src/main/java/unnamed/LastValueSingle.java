/*
 * Turns a Flowable into a Single that emits the Flowable's last item. If no item came, it emits
 * defaultValue. If there is no item and no default, it fails with NoSuchElementException.
 * LastValueObserver requests everything, keeps only the latest item, and settles the Single when
 * the Flowable completes or fails.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;

import java.util.NoSuchElementException;

public final class LastValueSingle<T> extends Single<T> {
    public final Flowable<T> source;

    public final T defaultValue;

    public LastValueSingle(Flowable<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // Each Single subscriber gets its own observer and a new subscription to the source.
        source.subscribe(new LastValueObserver<T>(observer, defaultValue));
    }

    public static final class LastValueObserver<T>
            implements FlowableSubscriber<T>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final T defaultValue;

        public Subscription upstream;

        public T value;

        public LastValueObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        /**
         * Cancels the upstream and marks it CANCELLED, which isDisposed checks by identity.
         */
        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            // Marks itself terminated before emitting, so isDisposed is true from then on.
            upstream = SubscriptionHelper.CANCELLED;
            T v = value;
            // A null value means no item arrived, since RxJava items are never null.
            if (v != null) {
                // The reference is cleared before emitting so the observer no longer holds the
                // item.
                value = null;
                downstream.onSuccess(v);
            } else {
                v = defaultValue;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any held item is dropped; the error wins over it.
            upstream = SubscriptionHelper.CANCELLED;
            value = null;
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            // only the most recent item is kept
            value = t;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription, so upstream is set only once.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                // Downstream gets this observer as its Disposable before any request, so it can
                // cancel early.
                downstream.onSubscribe(this);
                // Requests without limit, because every item must be seen before the last one is
                // known.
                s.request(Long.MAX_VALUE);
            }
        }
    }
}
