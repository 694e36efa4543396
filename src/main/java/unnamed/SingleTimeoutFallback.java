package unnamed;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the source against timeoutSource: the first of result, error or timeout wins. On timeout it
 * switches to fallback, or emits TimeoutException when fallback is null.
 */
public final class SingleTimeoutFallback<T, U> extends n0<T, T> {

    public final lh4<U> timeoutSource;

    public final nw2<? extends T> fallback;

    public SingleTimeoutFallback(nw2<T> source,
                                        lh4<U> timeoutSource, nw2<? extends T> fallback) {
        super(source);
        this.timeoutSource = timeoutSource;
        this.fallback = fallback;
    }

    @Override
    public void q1(zv2<? super T> observer) {
        TimeoutMainObserver<T, U> timeoutMainObserver = new TimeoutMainObserver<T, U>(observer, fallback);
        // Downstream receives its disposable before any subscription, so it can cancel before any
        // signal arrives.
        observer.onSubscribe(timeoutMainObserver);
        // The timeout trigger is subscribed before the main source.
        timeoutSource.j(timeoutMainObserver.timeoutObserver);
        a.b(timeoutMainObserver);
    }

    public static final class TimeoutMainObserver<T, U> extends AtomicReference<jo0>
            implements zv2<T>, jo0 {

        public static final long serialVersionUID = -5955289211445418871L;

        public final zv2<? super T> downstream;

        public final TimeoutObserver<T, U> timeoutObserver;

        public final nw2<? extends T> fallbackSource;

        public final FallbackObserver<T> fallbackObserver;

        public TimeoutMainObserver(final zv2<? super T> actual, final nw2<? extends T> fallback) {
            this.downstream = actual;
            this.timeoutObserver = new TimeoutObserver<T, U>(this);
            this.fallbackSource = fallback;
            // fallbackObserver is non-null exactly when fallbackSource is, which onTimeout relies
            // on.
            this.fallbackObserver = fallback != null ? new FallbackObserver<T>(actual) : null;
        }

        @Override
        public void onSubscribe(jo0 d) {
            po0.f(this, d);
        }

        @Override
        public void onSuccess(T value) {
            up5.a(timeoutObserver);
            // getAndSet lets only the first terminal signal through, and later errors go to kw4.Y.
            if (getAndSet(po0.DISPOSED) != po0.DISPOSED) {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            up5.a(timeoutObserver);
            if (getAndSet(po0.DISPOSED) != po0.DISPOSED) {
                downstream.onError(e);
            } else {
                kw4.Y(e);
            }
        }

        @Override
        public void onComplete() {
            up5.a(timeoutObserver);
            if (getAndSet(po0.DISPOSED) != po0.DISPOSED) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            po0.a(this);
            up5.a(timeoutObserver);
            if (fallbackObserver != null) {
                po0.a(fallbackObserver);
            }
        }

        @Override
        public boolean isDisposed() {
            return po0.b(get());
        }

        public void onTimeout() {
            // The same po0.a guard as dispose decides whether the timeout still applies after a
            // result.
            if (po0.a(this)) {
                if (fallbackSource == null) {
                    downstream.onError(new TimeoutException());
                } else {
                    fallbackSource.b(fallbackObserver);
                }
            }
        }

        public void onOtherError(Throwable e) {
            if (po0.a(this)) {
                downstream.onError(e);
            } else {
                kw4.Y(e);
            }
        }
    }

    public static final class TimeoutObserver<T, U> extends AtomicReference<np5>
            implements ng1<Object> {

        public static final long serialVersionUID = 8663801314800248617L;

        public final TimeoutMainObserver<T, U> parent;

        public TimeoutObserver(TimeoutMainObserver<T, U> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(np5 s) {
            up5.i(this, s, Long.MAX_VALUE);
        }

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
            // Completing without an item also counts as a timeout.
            parent.onTimeout();
        }
    }

    public static final class FallbackObserver<T> extends AtomicReference<jo0>
            implements zv2<T> {

        public static final long serialVersionUID = 8663801314800248617L;
        public final zv2<? super T> downstream;

        public FallbackObserver(zv2<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(jo0 d) {
            po0.f(this, d);
        }

        @Override
        public void onSuccess(T value) {
            // Signals go straight through with no DISPOSED check; only one of these paths reaches
            // downstream.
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
