/*
 * Wraps a Single so that if the source gives no result within the time limit, either a
 * TimeoutException goes downstream or, when a fallback source is given, the fallback's result is
 * passed on instead. TimeoutObserver is both the source's observer and the task run by the
 * scheduler. Its own atomic reference holds the source's disposable and also acts as the gate:
 * whichever of onSuccess, onError or run first swaps it to DISPOSED gets to signal downstream, and
 * the later ones do nothing, except that a late error goes to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutSingle<T> extends Single<T> {

    public final SingleSource<T> source;

    public final long timeout;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public final SingleSource<? extends T> fallback;

    public TimeoutSingle(SingleSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler, SingleSource<? extends T> fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        // Downstream receives the parent before the timer or the source starts, so it can dispose
        // at once; dispose tears down the source, the timer and any fallback.
        TimeoutObserver<T> parent = new TimeoutObserver<T>(observer, fallback, timeout, unit);
        observer.onSubscribe(parent);
        // If downstream already disposed during onSubscribe, timeoutTask is DISPOSED and set
        // disposes the new timer right away.
        DisposableHelper.set(parent.timeoutTask, scheduler.scheduleDirect(parent, timeout, unit));

        // The timer is stored before subscribing, so a source that succeeds synchronously inside
        // subscribe finds the timer in timeoutTask and cancels it.
        source.subscribe(parent);
    }

    public static final class TimeoutObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Runnable, Disposable {

        public static final long serialVersionUID = 37497744973048446L;

        public final SingleObserver<? super T> actual;

        /**
         * Not final because run clears it after subscribing, so the fallback is subscribed at most
         * once.
         */
        public SingleSource<? extends T> fallback;

        public final long timeout;

        public final TimeUnit unit;

        /**
         * A separate slot for the scheduled timer, because this object's own reference is taken by
         * the source's disposable.
         */
        public final AtomicReference<Disposable> timeoutTask;

        /**
         * Null when no fallback was given; run only uses it on the branch where a fallback exists.
         */
        public final FallbackObserver<T> fallbackObserver;

        public TimeoutObserver(final SingleObserver<? super T> actual, final SingleSource<? extends T> fallback, long timeout, TimeUnit unit) {
            this.actual = actual;
            this.fallback = fallback;
            this.timeout = timeout;
            this.unit = unit;
            this.timeoutTask = new AtomicReference<Disposable>();
            if (fallback != null) {
                this.fallbackObserver = new FallbackObserver<T>(actual);
            } else {
                this.fallbackObserver = null;
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // If the timeout or a dispose already marked this DISPOSED before the source
            // subscribed, replace disposes the incoming disposable at once.
            DisposableHelper.replace(this, d);
        }

        @Override
        public void dispose() {
            // The fallback observer is disposed too, so cancelling after a timeout also stops a
            // running fallback.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(timeoutTask);

            FallbackObserver<T> fallbackObserver = this.fallbackObserver;
            if (fallbackObserver != null) {
                DisposableHelper.dispose(fallbackObserver);
            }
        }

        @Override
        public boolean isDisposed() {
            // Reads only the source slot, so this reports true once a result, an error or the
            // timeout has claimed it, even while a fallback is still running.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onError(Throwable e) {
            Disposable d = get();
            // Example: if the timer fires first and the source then fails, get() is already
            // DISPOSED and the error is routed to RxJavaPlugins instead of downstream.
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, DisposableHelper.DISPOSED)) {
                DisposableHelper.dispose(timeoutTask);
                actual.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onSuccess(T t) {
            Disposable d = get();
            // A success that arrives after the timeout or an error is dropped without any report.
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, DisposableHelper.DISPOSED)) {
                DisposableHelper.dispose(timeoutTask);
                actual.onSuccess(t);
            }
        }

        @Override
        public void run() {
            Disposable d = get();
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, DisposableHelper.DISPOSED)) {
                // d is null when the source has not called onSubscribe yet; the DISPOSED mark then
                // makes a later onSubscribe dispose whatever arrives.
                if (d != null) {
                    d.dispose();
                }

                SingleSource<? extends T> f = fallback;
                if (f == null) {
                    actual.onError(new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit)));
                } else {
                    fallback = null;
                    // The fallback observer forwards straight to downstream without a gate, since
                    // the source can no longer signal once this slot is DISPOSED.
                    f.subscribe(fallbackObserver);
                }
            }
        }

        /**
         * Keeps the fallback's disposable in its own reference so that the parent's dispose can
         * cancel the fallback.
         */
        public static final class FallbackObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T> {

            public static final long serialVersionUID = 2071387740092105509L;

            public final SingleObserver<? super T> downstream;

            public FallbackObserver(SingleObserver<? super T> downstream) {
                this.downstream = downstream;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // If the parent already disposed this observer, the fallback's disposable is
                // disposed as soon as it arrives.
                DisposableHelper.replace(this, d);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onSuccess(T t) {
                downstream.onSuccess(t);
            }
        }
    }
}
