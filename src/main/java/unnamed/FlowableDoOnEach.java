package unnamed;

/**
 * Runs side-effect callbacks on each signal before passing the signal on. All four callbacks are
 * invoked without null checks, so none may be null.
 */
public final class FlowableDoOnEach<T> extends FlowableFilterOperator<T, T> {

    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Action onAfterTerminate;

    public FlowableDoOnEach(Flowable2<T> source,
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
        // Conditional subscribers get a wrapper that keeps tryOnNext, so downstream's
        // accept-or-drop answer still reaches upstream.
        if (s instanceof ConditionalSubscriber) {
            source.subscribe(new ConditionalDoOnEachSubscriber<T>(
                    (ConditionalSubscriber<? super T>)s,
                    onNextConsumer,
                    onErrorConsumer,
                    onCompleteAction,
                    onAfterTerminate));
        } else {
            source.subscribe(new DoOnEachSubscriber<T>(s, onNextConsumer, onErrorConsumer,
                    onCompleteAction, onAfterTerminate));
        }
    }

    public static final class DoOnEachSubscriber<T> extends FuseableSubscriber<T, T> {
        public final Consumer<? super T> onNextConsumer;
        public final Consumer<? super Throwable> onErrorConsumer;
        public final Action onCompleteAction;
        public final Action onAfterTerminate;

        public DoOnEachSubscriber(Subscriber<? super T> actual,
                Consumer<? super T> onNextConsumer,
                Consumer<? super Throwable> onErrorConsumer,
                Action onCompleteAction,
                Action onAfterTerminate) {
            super(actual);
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

            // In fused mode items are taken through poll, where onNextConsumer runs. This null
            // only signals that data is ready, and running the callback here would call it twice.
            if (sourceMode != NONE) {
                actual.onNext(null);
                return;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                // A throwing onNextConsumer ends the stream through fail, and the item is not
                // forwarded.
                fail(e);
                return;
            }

            actual.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                ErrorPlugins.onError(t);
                return;
            }
            // Set before any callback runs, so signals arriving afterwards are dropped and a late
            // error goes to ErrorPlugins.
            done = true;

            boolean relaxed = false;
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                ErrorHandler2.reportFatal(e);
                relaxed = true;
                // Downstream gets both errors in one CompositeException; relaxed keeps it from
                // receiving a second onError.
                actual.onError(new CompositeException(t, e));
            }

            if (!relaxed) {
                actual.onError(t);
            }

            // Runs after downstream has terminated, so its failure can only go to ErrorPlugins.
            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                ErrorHandler2.reportFatal(e);
                ErrorPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            // done stays false until onCompleteAction succeeds. If it throws, the stream ends
            // through fail and downstream never sees onComplete.
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                fail(e);
                return;
            }
            done = true;

            actual.onComplete();

            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                ErrorHandler2.reportFatal(e);
                ErrorPlugins.onError(e);
            }
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            T v;

            // A failure while polling goes to onErrorConsumer and is rethrown. If onErrorConsumer
            // throws too, both are thrown together as a CompositeException.
            try {
                v = qs.poll();
            } catch (Throwable ex) {
                ErrorHandler2.reportFatal(ex);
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
                    ErrorHandler2.reportFatal(ex);
                    try {
                        onErrorConsumer.accept(ex);
                    } catch (Throwable ex2) {
                        throw new CompositeException(ex, ex2);
                    }
                    throw ExceptionHelper.wrapOrThrow(ex);
                } finally {
                    // In fused mode this runs after every polled item, whether or not
                    // onNextConsumer threw.
                    onAfterTerminate.run();
                }
            } else {
                // In SYNC mode null means the source is exhausted and no onComplete will come, so
                // the completion callbacks run here. In other modes null only means nothing is
                // ready yet.
                if (sourceMode == SYNC) {
                    onCompleteAction.run();
                    onAfterTerminate.run();
                }
            }
            return v;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }
    }

    /**
     * Same behaviour as DoOnEachSubscriber, plus tryOnNext for conditional downstreams.
     */
    public static final class ConditionalDoOnEachSubscriber<T> extends ConditionalFuseableSubscriber<T, T> {
        public final Consumer<? super T> onNextConsumer;
        public final Consumer<? super Throwable> onErrorConsumer;
        public final Action onCompleteAction;
        public final Action onAfterTerminate;

        public ConditionalDoOnEachSubscriber(ConditionalSubscriber<? super T> actual,
                Consumer<? super T> onNextConsumer,
                Consumer<? super Throwable> onErrorConsumer,
                Action onCompleteAction,
                Action onAfterTerminate) {
            super(actual);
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
                actual.onNext(null);
                return;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                fail(e);
                return;
            }

            actual.onNext(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            // false tells upstream the item was not taken. After a callback failure the item is
            // dropped and the stream ends through fail.
            if (done) {
                return false;
            }

            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                fail(e);
                return false;
            }

            return actual.tryOnNext(t);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                ErrorPlugins.onError(t);
                return;
            }
            done = true;

            boolean relaxed = false;
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                ErrorHandler2.reportFatal(e);
                relaxed = true;
                actual.onError(new CompositeException(t, e));
            }

            if (!relaxed) {
                actual.onError(t);
            }

            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                ErrorHandler2.reportFatal(e);
                ErrorPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                fail(e);
                return;
            }
            done = true;

            actual.onComplete();

            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                ErrorHandler2.reportFatal(e);
                ErrorPlugins.onError(e);
            }
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            T v;

            try {
                v = qs.poll();
            } catch (Throwable ex) {
                ErrorHandler2.reportFatal(ex);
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
                    ErrorHandler2.reportFatal(ex);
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
                if (sourceMode == SYNC) {
                    onCompleteAction.run();
                    onAfterTerminate.run();
                }
            }
            return v;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }
    }
}
