/*
 * Races a Maybe source against a Publisher timeout signal and forwards whichever terminal event
 * comes first to the downstream observer. subscribeActual wires a TimeoutMainObserver, hands it
 * downstream as the Disposable, subscribes its TimeoutObserver to the timeout publisher and then
 * subscribes the main source. The main observer's own AtomicReference slot is the shared gate: the
 * first of a source terminal signal, the timeout or disposal swaps in DISPOSED and wins, and later
 * signals are dropped or routed to RxJavaPlugins.onError. When the timeout wins, the downstream
 * gets a TimeoutException if there is no fallback, otherwise it is switched to the fallback.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleTimeoutFallback<T, U> extends SourceWrapper<T, T> {

    public final Publisher<U> timeoutSource;

    /**
     * May be null; a timeout then ends the downstream with a TimeoutException instead of switching
     * sources.
     */
    public final MaybeSource<? extends T> fallback;

    public SingleTimeoutFallback(MaybeSource<T> source,
                                        Publisher<U> timeoutSource, MaybeSource<? extends T> fallback) {
        super(source);
        this.timeoutSource = timeoutSource;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        TimeoutMainObserver<T, U> timeoutMainObserver = new TimeoutMainObserver<T, U>(observer, fallback);
        // The downstream receives its Disposable before either upstream is subscribed, so an early
        // dispose leaves both slots disposed or cancelled and the later setOnce calls cancel
        // whatever arrives.
        observer.onSubscribe(timeoutMainObserver);
        timeoutSource.subscribe(timeoutMainObserver.timeoutObserver);
        source.subscribe(timeoutMainObserver);
    }

    public static final class TimeoutMainObserver<T, U> extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {

        public static final long serialVersionUID = -5955289211445418871L;

        public final MaybeObserver<? super T> downstream;

        public final TimeoutObserver<T, U> timeoutObserver;

        public final MaybeSource<? extends T> fallbackSource;

        public final FallbackObserver<T> fallbackObserver;

        public TimeoutMainObserver(final MaybeObserver<? super T> actual, final MaybeSource<? extends T> fallback) {
            this.downstream = actual;
            this.timeoutObserver = new TimeoutObserver<T, U>(this);
            this.fallbackSource = fallback;
            // The fallback observer talks to the same downstream directly, so once the fallback
            // runs its signals no longer pass through this object's gate.
            this.fallbackObserver = fallback != null ? new FallbackObserver<T>(actual) : null;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce refuses a second upstream, and if the slot already holds DISPOSED from an
            // early dispose or timeout, it disposes the incoming one.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            // Cancelling the timeout first keeps it from firing after a result; if it fires
            // anyway, onTimeout's dispose call returns false because the slot already holds
            // DISPOSED.
            SubscriptionHelper.cancel(timeoutObserver);
            // getAndSet lets only the first terminal signal through, and later errors go to RxJavaPlugins.onError.
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            SubscriptionHelper.cancel(timeoutObserver);
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            SubscriptionHelper.cancel(timeoutObserver);
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            // Each phase has its own reference, so disposal covers the main source, the timeout
            // subscription and, when there is a fallback, the fallback's subscription.
            SubscriptionHelper.cancel(timeoutObserver);
            if (fallbackObserver != null) {
                DisposableHelper.dispose(fallbackObserver);
            }
        }

        @Override
        public boolean isDisposed() {
            // True after disposal, a terminal signal, a timeout or a timeout error, since each of
            // them puts DISPOSED into the slot.
            return DisposableHelper.isDisposed(get());
        }

        public void onTimeout() {
            // The same DisposableHelper.dispose guard as dispose decides whether the timeout still applies after a
            // result.
            if (DisposableHelper.dispose(this)) {
                if (fallbackSource == null) {
                    downstream.onError(new TimeoutException());
                } else {
                    fallbackSource.subscribe(fallbackObserver);
                }
            }
        }

        /**
         * An error from the timeout publisher reaches the downstream only if nothing has finished
         * yet; the same dispose call also cuts off the main source.
         */
        public void onOtherError(Throwable e) {
            if (DisposableHelper.dispose(this)) {
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }
    }

    public static final class TimeoutObserver<T, U> extends AtomicReference<Subscription>
            implements FlowableSubscriber<Object> {

        public static final long serialVersionUID = 8663801314800248617L;

        public final TimeoutMainObserver<T, U> parent;

        public TimeoutObserver(TimeoutMainObserver<T, U> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Requests Long.MAX_VALUE so the timeout publisher can emit freely; only its first
            // item or its completion matters.
            SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
        }

        /**
         * The first item counts as the timeout, and the subscription is cancelled before the
         * parent is told so that no further items arrive.
         */
        @Override
        public void onNext(Object t) {
            get().cancel();
            parent.onTimeout();
        }

        @Override
        public void onError(Throwable t) {
            parent.onOtherError(t);
        }

        @Override
        public void onComplete() {
            // Completion without any item also counts as a timeout.
            parent.onTimeout();
        }
    }

    /**
     * Relays the fallback's signals downstream unchanged; its slot holds only the fallback's
     * Disposable, so the main observer's dispose can reach it.
     */
    public static final class FallbackObserver<T> extends AtomicReference<Disposable>
            implements MaybeObserver<T> {

        public static final long serialVersionUID = 8663801314800248617L;
        public final MaybeObserver<? super T> downstream;

        public FallbackObserver(MaybeObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

}
