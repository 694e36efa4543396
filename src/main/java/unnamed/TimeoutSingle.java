package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits the source's single result. If none arrives within the timeout, it switches to the
 * fallback, or signals TimeoutException when no fallback was given.
 */
public final class TimeoutSingle<T> extends SingleBase<T> {

    public final SingleProducer<T> source;

    public final long timeout;

    public final TimeUnit unit;

    public final Scheduler2 scheduler;

    public final SingleProducer<? extends T> fallback;

    public TimeoutSingle(SingleProducer<T> source, long timeout, TimeUnit unit, Scheduler2 scheduler, SingleProducer<? extends T> fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(final FuseToObserver<? super T> observer) {
        TimeoutObserver<T> parent = new TimeoutObserver<T>(observer, fallback, timeout, unit);
        // Downstream gets its handle before the timer and source start, so it can dispose either
        // of them.
        observer.onSubscribe(parent);
        // The timer starts before the source is subscribed, so the timeout counts from
        // subscription even when the source emits synchronously.
        ResourceHandles.set(parent.timeoutTask, scheduler.schedule(parent, timeout, unit));

        source.subscribe(parent);
    }

    /**
     * Holds the source's handle. Whichever of success, error or timer first swaps in DISPOSED
     * wins, and the other two do nothing.
     */
    public static final class TimeoutObserver<T>
            extends AtomicReference<ResourceHandle>
            implements FuseToObserver<T>, Runnable, ResourceHandle {

        public static final long serialVersionUID = 37497744973048446L;

        public final FuseToObserver<? super T> actual;

        public SingleProducer<? extends T> fallback;

        public final long timeout;

        public final TimeUnit unit;

        public final AtomicReference<ResourceHandle> timeoutTask;

        public final FallbackObserver<T> fallbackObserver;

        public TimeoutObserver(final FuseToObserver<? super T> actual, final SingleProducer<? extends T> fallback, long timeout, TimeUnit unit) {
            this.actual = actual;
            this.fallback = fallback;
            this.timeout = timeout;
            this.unit = unit;
            this.timeoutTask = new AtomicReference<ResourceHandle>();
            // Only built when a fallback exists; dispose checks for null.
            if (fallback != null) {
                this.fallbackObserver = new FallbackObserver<T>(actual);
            } else {
                this.fallbackObserver = null;
            }
        }

        @Override
        public void onSubscribe(ResourceHandle d) {
            ResourceHandles.replace(this, d);
        }

        @Override
        public void dispose() {
            ResourceHandles.dispose(this);
            ResourceHandles.dispose(timeoutTask);

            FallbackObserver<T> fallbackObserver = this.fallbackObserver;
            if (fallbackObserver != null) {
                ResourceHandles.dispose(fallbackObserver);
            }
        }

        @Override
        public boolean isDisposed() {
            return ResourceHandles.isDisposed(get());
        }

        @Override
        public void onError(Throwable e) {
            ResourceHandle d = get();
            // A late error still reaches the global hook instead of vanishing. A late success is
            // simply dropped.
            if (d != ResourceHandles.DISPOSED && compareAndSet(d, ResourceHandles.DISPOSED)) {
                ResourceHandles.dispose(timeoutTask);
                actual.onError(e);
            } else {
                ErrorHooks.onError(e);
            }
        }

        @Override
        public void onSuccess(T t) {
            ResourceHandle d = get();
            if (d != ResourceHandles.DISPOSED && compareAndSet(d, ResourceHandles.DISPOSED)) {
                ResourceHandles.dispose(timeoutTask);
                actual.onSuccess(t);
            }
        }

        @Override
        public void run() {
            ResourceHandle d = get();
            if (d != ResourceHandles.DISPOSED && compareAndSet(d, ResourceHandles.DISPOSED)) {
                // This is null when the timer fires before the source called onSubscribe.
                if (d != null) {
                    d.dispose();
                }

                SingleProducer<? extends T> f = fallback;
                if (f == null) {
                    actual.onError(new TimeoutException(ExceptionMessages.timeoutMessage(timeout, unit)));
                } else {
                    // Releases the reference. The compare-and-set above already limits this branch
                    // to one run.
                    fallback = null;
                    f.subscribe(fallbackObserver);
                }
            }
        }

        /**
         * Passes the fallback's result straight downstream. Its own handle lets dispose cancel the
         * fallback.
         */
        public static final class FallbackObserver<T> extends AtomicReference<ResourceHandle> implements FuseToObserver<T> {

            public static final long serialVersionUID = 2071387740092105509L;

            public final FuseToObserver<? super T> downstream;

            public FallbackObserver(FuseToObserver<? super T> downstream) {
                this.downstream = downstream;
            }

            @Override
            public void onSubscribe(ResourceHandle d) {
                ResourceHandles.replace(this, d);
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
