/*
 * Emits every item of the source Flowable, then, once the source completes, the single value of a
 * Single, after which the downstream completes. ConcatWithSubscriber acts first as the Flowable
 * subscriber and then as the Single observer. An error from either one ends the stream, and cancel
 * stops whichever part is running.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Concatenates a Flowable and a Single sequentially
 *
 */

/**
 * 连接流并且Single
 *
 */
public final class ObservableConcatWith<T> extends SourceMapOperator<T, T> {

    /**
     * 源完成后订阅的Single
     */
    public final SingleSource<? extends T> fallback;

    /**
     *
     * @param source 源Flowable
     * @param fallback 源完成后订阅的Single
     */
    public ObservableConcatWith(Flowable<T> source, SingleSource<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        upstream.subscribe(new ConcatWithSubscriber<T>(observer, fallback));
    }

    /**
     * 连接观察者
     *
     */
    public static final class ConcatWithSubscriber<T> extends SinglePostCompleteSubscriber<T, T> implements SingleObserver<T> {

        /**
         * serialVersionUID
         */
        public static final long serialVersionUID = -7346385463600070225L;

        /**
         * 源完成后订阅的Single
         */
        public SingleSource<? extends T> fallback;

        /**
         * 一次性对象
         */
        public final AtomicReference<Disposable> disposable;

        public ConcatWithSubscriber(Subscriber<? super T> actual, SingleSource<? extends T> fallback) {
            super(actual);
            this.fallback = fallback;
            this.disposable = new AtomicReference<>();
        }

        @Override
        public void cancel() {
            super.cancel();
            DisposableHelper.dispose(disposable);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // This is the Single's subscription; replace stores it, or disposes it at once if
            // cancel has already run.
            DisposableHelper.replace(disposable, d);
        }

        @Override
        public void onNext(T t) {
            // produced counts the items sent, so complete can subtract them from the requested
            // amount before emitting the Single's value.
            produced++;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // The Flowable has finished, so upstream is marked cancelled and a later cancel() does
            // not act on it.
            upstream = SubscriptionHelper.CANCELLED;

            SingleSource<? extends T> source = fallback;
            // fallback is cleared before subscribing, so the Single is subscribed at most once and
            // is not held after use.
            fallback = null;
            source.subscribe(this);
        }

        @Override
        public void onSuccess(T value) {
            // complete emits the value once the downstream has demand, then signals completion.
            complete(value);
        }
    }

}
