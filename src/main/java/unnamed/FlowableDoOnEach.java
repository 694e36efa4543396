/*
 * Flowable operator that runs side-effect callbacks for each item, error and completion signal,
 * then an after-terminate action, and passes the signals on unchanged. subscribeActual wraps the
 * downstream in one of two subscribers and subscribes that wrapper to upstream; the conditional
 * wrapper is used when the downstream supports tryOnNext. Both subscribers follow the same rules.
 * A done flag drops signals after termination and sends late errors to RxJavaPlugins. When
 * operator fusion is active, the callbacks run inside poll instead of onNext, as the downstream
 * pulls items.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

public final class FlowableDoOnEach<T> extends SourceMapOperator<T, T> {

    /**
     * Shared by every subscription; each subscriber gets its own references to these same callback
     * objects.
     */
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Action onAfterTerminate;

    public FlowableDoOnEach(Flowable<T> source,
            Consumer<? super T> onNextConsumer,
            Consumer<? super Throwable> onErrorConsumer,
            Action onCompleteAction,
            Action onAfterTerminate) {
        super(source);
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // A ConditionalSubscriber downstream gets the conditional wrapper, so tryOnNext keeps
        // working through this operator and items the downstream rejects do not use up requests.
        if (s instanceof ConditionalSubscriber) {
            upstream.subscribe(new ConditionalDoOnEachSubscriber<T>(
                    (ConditionalSubscriber<? super T>)s,
                    onNextConsumer,
                    onErrorConsumer,
                    onCompleteAction,
                    onAfterTerminate));
        } else {
            upstream.subscribe(new DoOnEachSubscriber<T>(s, onNextConsumer, onErrorConsumer,
                    onCompleteAction, onAfterTerminate));
        }
    }

    /**
     * Wraps a plain Subscriber; done, sourceMode, qs and fail are inherited from
     * BasicFuseableSubscriber.
     */
    public static final class DoOnEachSubscriber<T> extends BasicFuseableSubscriber<T, T> {
        public final Consumer<? super T> onNextConsumer;
        public final Consumer<? super Throwable> onErrorConsumer;
        public final Action onCompleteAction;
        public final Action onAfterTerminate;

        public DoOnEachSubscriber(Subscriber<? super T> downstream,
                Consumer<? super T> onNextConsumer,
                Consumer<? super Throwable> onErrorConsumer,
                Action onCompleteAction,
                Action onAfterTerminate) {
            super(downstream);
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In fused mode, onNext(null) only tells downstream that items are ready. The
            // downstream then calls poll, which runs onNextConsumer, so the consumer must not also
            // run here.
            if (sourceMode != NONE) {
                downstream.onNext(null);
                return;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                // fail cancels upstream and routes the exception through onError, so
                // onErrorConsumer and the downstream see the failure thrown by onNextConsumer, and
                // the item is not forwarded.
                fail(e);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            // Set before any callback runs, so signals arriving afterwards are dropped and a late
            // error goes to RxJavaPlugins.
            done = true;

            // relaxed records that downstream already received a CompositeException, so the plain
            // error is not delivered a second time.
            boolean relaxed = false;
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                relaxed = true;
                // If onErrorConsumer throws e while handling t, downstream gets both together as
                // CompositeException(t, e).
                downstream.onError(new CompositeException(t, e));
            }

            if (!relaxed) {
                downstream.onError(t);
            }

            // Runs after downstream has terminated, so its failure can only go to RxJavaPlugins.
            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            // onCompleteAction runs before done is set, so if it throws, fail can still deliver
            // the error downstream in place of completion.
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                fail(e);
                return;
            }
            done = true;

            downstream.onComplete();

            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        /**
         * Fused pull path: runs the same callbacks as the push methods around each value taken
         * from the upstream queue qs, and throws instead of calling downstream.onError.
         */
        @Nullable
        @Override
        public T poll() throws Exception {
            T v;

            try {
                v = qs.poll();
            } catch (Throwable ex) {
                // A failing queue is reported to onErrorConsumer and then rethrown; if the
                // consumer throws as well, both errors travel together in a CompositeException.
                Exceptions.throwIfFatal(ex);
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable ex2) {
                    throw new CompositeException(ex, ex2);
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
            if (v != null) {
                try {
                    onNextConsumer.accept(v);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    try {
                        onErrorConsumer.accept(ex);
                    } catch (Throwable ex2) {
                        throw new CompositeException(ex, ex2);
                    }
                    throw ExceptionHelper.wrapOrThrow(ex);
                } finally {
                    onAfterTerminate.run();
                }
            } else {
                // A null from a SYNC-fused queue means the source is exhausted, so the completion
                // callbacks run here; in ASYNC mode null only means no item is ready yet.
                if (sourceMode == SYNC) {
                    onCompleteAction.run();
                    onAfterTerminate.run();
                }
            }
            return v;
        }

        @Override
        public int requestFusion(int mode) {
            // transitiveBoundaryFusion refuses fusion requests that carry the BOUNDARY flag, so
            // poll and its callbacks are not moved onto another thread; any other mode is passed
            // to upstream.
            return transitiveBoundaryFusion(mode);
        }
    }

    /**
     * Behaves the same as DoOnEachSubscriber, for a ConditionalSubscriber downstream, and adds
     * tryOnNext.
     */
    public static final class ConditionalDoOnEachSubscriber<T> extends BasicFuseableConditionalSubscriber<T, T> {
        public final Consumer<? super T> onNextConsumer;
        public final Consumer<? super Throwable> onErrorConsumer;
        public final Action onCompleteAction;
        public final Action onAfterTerminate;

        public ConditionalDoOnEachSubscriber(ConditionalSubscriber<? super T> downstream,
                Consumer<? super T> onNextConsumer,
                Consumer<? super Throwable> onErrorConsumer,
                Action onCompleteAction,
                Action onAfterTerminate) {
            super(downstream);
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            if (sourceMode != NONE) {
                downstream.onNext(null);
                return;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                fail(e);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                fail(e);
                return false;
            }

            return downstream.tryOnNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Errors after termination cannot reach downstream again, so they go to RxJavaPlugins.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;

            boolean relaxed = false;
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                relaxed = true;
                downstream.onError(new CompositeException(t, e));
            }

            if (!relaxed) {
                downstream.onError(t);
            }

            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            try {
                // As in the plain subscriber, the action runs before done is set, so its failure
                // can still be delivered through fail.
                onCompleteAction.run();
            } catch (Throwable e) {
                fail(e);
                return;
            }
            done = true;

            downstream.onComplete();

            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            T v;

            try {
                v = qs.poll();
            } catch (Throwable ex) {
                // Same error handling as DoOnEachSubscriber.poll: the consumer sees the queue
                // failure before it is rethrown.
                Exceptions.throwIfFatal(ex);
                try {
                    onErrorConsumer.accept(ex);
                } catch (Throwable ex2) {
                    throw new CompositeException(ex, ex2);
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }

            if (v != null) {
                try {
                    onNextConsumer.accept(v);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    try {
                        onErrorConsumer.accept(ex);
                    } catch (Throwable ex2) {
                        throw new CompositeException(ex, ex2);
                    }
                    throw ExceptionHelper.wrapOrThrow(ex);
                } finally {
                    onAfterTerminate.run();
                }
            } else {
                // Completion is detected here only under SYNC fusion, where an empty poll means
                // the end.
                if (sourceMode == SYNC) {
                    onCompleteAction.run();
                    onAfterTerminate.run();
                }
            }
            return v;
        }

        @Override
        public int requestFusion(int mode) {
            // Same fusion rule as the plain subscriber: no BOUNDARY fusion.
            return transitiveBoundaryFusion(mode);
        }
    }
}
