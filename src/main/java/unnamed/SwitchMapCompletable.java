/*
 * Maps each upstream Flowable item to a CompletableSource and runs only the latest one, disposing
 * the previous inner source when a new item arrives. The resulting Completable completes once
 * upstream has completed and no inner source is active. The inner reference holds null when idle,
 * the active inner observer, or the DISPOSED sentinel after disposal. Errors collect in an
 * AtomicThrowable whose terminate call yields the final error. With delayErrors, an error waits
 * until upstream and the active inner finish; otherwise the first error disposes everything and
 * goes downstream at once.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapCompletable<T> extends Completable {
    public final Flowable<T> source;
    public final Function<? super T, ? extends CompletableSource> mapper;
    public final boolean delayErrors;

    public SwitchMapCompletable(Flowable<T> source, Function<? super T, ? extends CompletableSource> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new SwitchMapObserver<>(observer, mapper, delayErrors));
    }

    public static final class SwitchMapObserver<T> implements FlowableSubscriber<T>, Disposable {
        /**
         * Sentinel with no parent; once inner holds it, onNext installs nothing new and isDisposed
         * returns true.
         */
        public static final SwitchMapInnerObserver DISPOSED = new SwitchMapInnerObserver(null);

        public final CompletableObserver downstream;

        public final Function<? super T, ? extends CompletableSource> mapper;

        public final boolean delayErrors;

        public final AtomicThrowable errors;

        public final AtomicReference<SwitchMapInnerObserver> inner;

        public Subscription upstream;

        public volatile boolean done;

        public SwitchMapObserver(CompletableObserver downstream,
                                 Function<? super T, ? extends CompletableSource> mapper,
                                 boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.inner = new AtomicReference<>();
        }

        /**
         * Swaps in DISPOSED and disposes whatever inner observer was active; null or an earlier
         * DISPOSED needs nothing disposed.
         */
        public void disposeInner() {
            SwitchMapInnerObserver o = inner.getAndSet(DISPOSED);
            if (o != null && o != DISPOSED) {
                o.dispose2();
            }
        }

        /**
         * The compare-and-set succeeds only if sender is still the active inner, so a replaced
         * inner finishing late is ignored. When upstream is already done, the terminal signal goes
         * downstream: completion if no error was collected, else the collected error.
         */
        public void innerComplete(SwitchMapInnerObserver sender) {
            if (inner.compareAndSet(sender, null)) {
                if (done) {
                    Throwable ex = errors.terminate();
                    if (ex == null) {
                        downstream.onComplete();
                    } else {
                        downstream.onError(ex);
                    }
                }
            }
        }

        /**
         * A stale sender, or an error arriving after errors was terminated, goes to
         * RxJavaPlugins.onError instead. In delay mode the error waits until upstream is done;
         * otherwise everything is disposed and the error is emitted unless errors had already been
         * terminated.
         */
        public void innerError(SwitchMapInnerObserver sender, Throwable ex) {
            if (inner.compareAndSet(sender, null) && errors.addThrowable(ex)) {
                if (delayErrors) {
                    if (done) {
                        Throwable e = errors.terminate();
                        downstream.onError(e);
                    }
                } else {
                    dispose();
                    Throwable e = errors.terminate();
                    if (e != ExceptionHelper.TERMINATED) {
                        downstream.onError(e);
                    }
                }
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // Cancels upstream and marks inner DISPOSED, which also disposes any active inner
            // source.
            upstream.cancel();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return inner.get() == DISPOSED;
        }

        @Override
        public void onComplete() {
            done = true;
            // While an inner source still runs, the terminal signal is left to innerComplete or
            // innerError, which check done.
            if (inner.get() == null) {
                Throwable ex = errors.terminate();
                if (ex == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // In delay mode the error is stored and handled like completion, so it is emitted once
            // the active inner, if any, finishes.
            if (errors.addThrowable(t)) {
                if (delayErrors) {
                    onComplete();
                } else {
                    disposeInner();
                    Throwable e = errors.terminate();
                    if (e != ExceptionHelper.TERMINATED) {
                        downstream.onError(e);
                    }
                }
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onNext(T value) {
            CompletableSource c;

            try {
                // A throwing or null-returning mapper cancels upstream and routes the error
                // through onError, ending the switching.
                c = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }

            SwitchMapInnerObserver o = new SwitchMapInnerObserver(this);

            // Retries until the new observer is installed or disposal is seen. Installing it
            // before disposing the old one makes any late signal from the old inner fail its
            // compare-and-set. Example: item A's source still runs when item B arrives; inner
            // moves from A's observer to B's, A's is disposed, then B's source is subscribed.
            for (; ; ) {
                SwitchMapInnerObserver current = inner.get();
                if (current == DISPOSED) {
                    break;
                }

                if (inner.compareAndSet(current, o)) {
                    if (current != null) {
                        current.dispose2();
                    }

                    c.subscribe(o);
                    break;
                }
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);

                // Requests without limit, since each item only replaces the inner source and
                // nothing is buffered.
                s.request(Long.MAX_VALUE);
            }
        }

        public static final class SwitchMapInnerObserver extends AtomicReference<Disposable>
                implements CompletableObserver {

            public static final long SERIAL_VERSION = -8003404460084760287L;

            public final SwitchMapObserver<?> parent;

            public SwitchMapInnerObserver(SwitchMapObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // If dispose2 already ran, DisposableHelper.set disposes d at once, so an inner
                // source subscribed after being replaced does not keep running.
                DisposableHelper.set(this, d);
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }

            @Override
            public void onComplete() {
                parent.innerComplete(this);
            }

            /**
             * Disposes the stored inner Disposable, cancelling the inner CompletableSource.
             */
            public void dispose2() {
                DisposableHelper.dispose(this);
            }
        }
    }
}
