/*
 * Mirrors every upstream item. When upstream completes, it subscribes to the MaybeSource and
 * appends that source's value, if any, before completing. For example, upstream 1, 2 followed by
 * other succeeding with 3 gives downstream 1, 2, 3 and then completion; if other is empty,
 * downstream gets 1, 2 and completion. SinglePostCompleteSubscriber holds the appended value until
 * downstream has demand for it. Errors from either source go straight downstream.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchIfEmpty<T> extends SourceMapOperator<T, T> {

    public final MaybeSource<? extends T> other;

    public SwitchIfEmpty(Flowable<T> source, MaybeSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        upstream.subscribe(new SwitchIfEmptySubscriber<T>(s, other));
    }

    public static final class SwitchIfEmptySubscriber<T> extends SinglePostCompleteSubscriber<T, T> implements MaybeObserver<T> {

        public static final long serialVersionUID = -7346385463600070225L;

        public MaybeSource<? extends T> other;

        public final AtomicReference<Disposable> otherDisposable;

        /**
         * Tells the first onComplete, from the Flowable, apart from the second, from the Maybe.
         */
        public boolean switched;

        public SwitchIfEmptySubscriber(Subscriber<? super T> actual, MaybeSource<? extends T> other) {
            super(actual);
            this.other = other;
            this.otherDisposable = new AtomicReference<Disposable>();
        }

        @Override
        public void cancel() {
            super.cancel();
            DisposableHelper.dispose(otherDisposable);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // If cancel() already disposed this reference, set disposes the Maybe's Disposable
            // immediately.
            DisposableHelper.set(otherDisposable, d);
        }

        @Override
        public void onSuccess(T t) {
            // complete emits t after the counted items, waiting for downstream demand if none is
            // left, and then completes.
            complete(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (switched) {
                downstream.onComplete();
            } else {
                switched = true;
                // The Flowable has finished, so replacing its subscription with CANCELLED makes a
                // later cancel() leave it alone. Clearing other releases the reference before the
                // Maybe is subscribed with this same object.
                upstream = SubscriptionHelper.CANCELLED;
                MaybeSource<? extends T> m = other;
                other = null;
                m.subscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // produced records emitted items so that complete can tell whether downstream demand
            // remains for the appended value.
            produced++;
            downstream.onNext(t);
        }
    }
}
