/*
 * Maps each upstream item to a Maybe and relays only the success of the most recent one, disposing
 * the previous inner source when a new item arrives. SwitchMapMaybeSubscriber holds the single
 * active inner observer in an atomic slot; inner observers store their success value and call
 * drain, which emits it once downstream has requested more, and completes when upstream is done
 * and the slot is empty. Errors collect in one AtomicThrowable: with delayErrors false the first
 * error ends the stream at once, otherwise it is reported after upstream and the active inner
 * source finish.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapMaybeOperator<T, R> extends Flowable<R> {

    public final Flowable<T> source;

    public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public final boolean delayErrors;

    public SwitchMapMaybeOperator(Flowable<T> source,
                                  Function<? super T, ? extends MaybeSource<? extends R>> mapper,
                                  boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {
        source.subscribe(new SwitchMapMaybeSubscriber<T, R>(s, mapper, delayErrors));
    }

    /**
     * Extending AtomicInteger supplies the work-in-progress counter that drain uses so only one
     * thread runs the emission loop while other callers just bump the count.
     */
    public static final class SwitchMapMaybeSubscriber<T, R>
            extends AtomicInteger
            implements FlowableSubscriber<T>, Subscription {

        public static final long serialVersionUID = -5402190102429853762L;

        public final Subscriber<? super R> downstream;

        public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

        public final boolean delayErrors;

        public final AtomicThrowable errors;

        public final AtomicLong requested;

        /**
         * Slot for the inner observer: null when none is active, INNER_DISPOSED once terminated,
         * otherwise the observer whose value may be emitted next.
         */
        public final AtomicReference<SwitchMapMaybeObserver<R>> inner;

        // Marks the inner slot as terminated so that no further inner source gets subscribed.
        public static final SwitchMapMaybeObserver<Object> INNER_DISPOSED
                = new SwitchMapMaybeObserver<Object>(null);

        public Subscription upstream;

        public volatile boolean cancelled;

        public volatile boolean done;

        /**
         * Items delivered downstream; read and written only inside the drain loop and compared
         * with requested to honour backpressure.
         */
        public long emitted;

        public SwitchMapMaybeSubscriber(Subscriber<? super R> downstream,
                                        Function<? super T, ? extends MaybeSource<? extends R>> mapper,
                                        boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.requested = new AtomicLong();
            this.inner = new AtomicReference<SwitchMapMaybeObserver<R>>();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);

                // Upstream is requested unbounded because each new item just replaces the inner
                // source; backpressure applies only to inner results through requested and
                // emitted.
                s.request(Long.MAX_VALUE);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(T t) {
            // A previous inner value not yet emitted is discarded once the slot is replaced below.
            SwitchMapMaybeObserver<R> current = inner.get();
            if (current != null) {
                current.dispose();
            }

            MaybeSource<? extends R> ms;

            try {
                ms = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                // Marking the slot terminated blocks any further inner subscription; the mapper
                // failure then goes through onError like an upstream error.
                inner.getAndSet((SwitchMapMaybeObserver<R>)INNER_DISPOSED);
                onError(ex);
                return;
            }

            SwitchMapMaybeObserver<R> observer = new SwitchMapMaybeObserver<R>(this);

            // Retries if another thread changed the slot meanwhile, and stops without subscribing
            // once the slot is terminated, such as after cancel or a non-delayed error.
            for (;;) {
                current = inner.get();
                if (current == INNER_DISPOSED) {
                    break;
                }

                if (inner.compareAndSet(current, observer)) {
                    ms.subscribe(observer);
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // addThrowable returns false once errors has been terminated, so an error arriving
            // after the stream ended goes to the global handler instead of downstream.
            if (errors.addThrowable(t)) {
                if (!delayErrors) {
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void request(long n) {
            // BackpressureHelper.add caps the total at Long.MAX_VALUE instead of overflowing.
            BackpressureHelper.add(requested, n);
            drain();
        }

        @Override
        public void cancel() {
            cancelled = true;
            upstream.cancel();
            disposeInner();
        }

        @SuppressWarnings("unchecked")
        public void disposeInner() {
            // getAndSet leaves the slot terminated and lets only one caller dispose the observer
            // that was active.
            SwitchMapMaybeObserver<R> s = inner.getAndSet((SwitchMapMaybeObserver<R>)INNER_DISPOSED);
            if (s != null && s != INNER_DISPOSED) {
                s.dispose();
            }
        }

        public void innerError(SwitchMapMaybeObserver<R> sender, Throwable ex) {
            // The CAS succeeds only while sender is still the active inner; an error from an
            // observer that was already replaced fails it and goes to RxJavaPlugins.onError.
            if (inner.compareAndSet(sender, null)) {
                if (errors.addThrowable(ex)) {
                    if (!delayErrors) {
                        upstream.cancel();
                        disposeInner();
                    }
                    drain();
                    return;
                }
            }
            RxJavaPlugins.onError(ex);
        }

        public void innerComplete(SwitchMapMaybeObserver<R> sender) {
            // An empty completion from a replaced observer is ignored; from the active one it
            // frees the slot so drain can complete the stream if upstream is done.
            if (inner.compareAndSet(sender, null)) {
                drain();
            }
        }

        public void drain() {
            // Only the caller that raises the counter from 0 enters the loop; the others leave
            // missed work that the running loop picks up.
            if (getAndIncrement() != 0) {
                return;
            }

            final Subscriber<? super R> downstream = this.downstream;
            final AtomicThrowable errors = this.errors;
            final AtomicReference<SwitchMapMaybeObserver<R>> inner = this.inner;
            final AtomicLong requested = this.requested;
            long e = emitted;
            int missed = 1;

            for (;;) {

                if (cancelled) {
                    return;
                }

                // A non-delayed error takes priority over any pending value.
                if (errors.get() != null && !delayErrors) {
                    downstream.onError(errors.terminate());
                    return;
                }

                boolean d = done;
                SwitchMapMaybeObserver<R> current = inner.get();
                boolean empty = current == null;

                // The stream ends only when upstream is done and no inner source is active; with
                // delayErrors, all collected errors come out of terminate together.
                if (d && empty) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    return;
                }

                // Nothing to emit right now: store progress and wait for more work
                if (empty || current.item == null || e == requested.get()) {
                    emitted = e;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                    continue;
                }

                // Clearing the slot before onNext stops the same value from being emitted twice;
                // if a newer observer already took the slot, the CAS fails and leaves it in place.
                inner.compareAndSet(current, null);

                downstream.onNext(current.item);
                e++;
            }
        }

        /**
         * As an AtomicReference<Disposable> it holds the inner source's Disposable, so dispose
         * also cancels a Disposable that arrives after dispose was called.
         */
        public static final class SwitchMapMaybeObserver<R>
                extends AtomicReference<Disposable>
                implements MaybeObserver<R> {

            public static final long serialVersionUID = 8042919737683345351L;

            public final SwitchMapMaybeSubscriber<?, R> parent;

            /**
             * Volatile so drain on another thread sees the value written by onSuccess; null means
             * no value has arrived yet.
             */
            public volatile R item;

            public SwitchMapMaybeObserver(SwitchMapMaybeSubscriber<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R t) {
                item = t;
                parent.drain();
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }

            @Override
            public void onComplete() {
                parent.innerComplete(this);
            }

            public void dispose() {
                DisposableHelper.dispose(this);
            }
        }
    }
}
