package unnamed;

/**
 * Runs the given callbacks around the subscription, error, completion, termination and disposal of
 * source.
 */
public final class DoOnLifecycleObservable extends Observer4 {
    public final Emitter2 source;
    public final Consumer<? super Disposable2> onSubscribeConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Action onTerminateAction;
    public final Action onAfterTerminateAction;
    public final Action onDisposeAction;

    public DoOnLifecycleObservable(Emitter2 source, Consumer<? super Disposable2> onSubscribe, Consumer<? super Throwable> onError, Action onComplete, Action onTerminate, Action onAfterTerminate, Action onDispose) {
        this.source = source;
        this.onSubscribeConsumer = onSubscribe;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onTerminateAction = onTerminate;
        this.onAfterTerminateAction = onAfterTerminate;
        this.onDisposeAction = onDispose;
    }

    @Override
    public void subscribeActual(Event downstream) {
        this.source.subscribe(new LifecycleObserver(downstream));
    }


    public final class LifecycleObserver implements Event, Disposable2 {
        public final Event downstream;
        public Disposable2 upstreamDisposable;

        public LifecycleObserver(Event actual) {
            this.downstream = actual;
        }

        public void runFinally() {
            // Downstream has already terminated here, so a failure can only be reported.
            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                ErrorHandler2.handleError(ex);
                ErrorPlugins.report(ex);
            }
        }

        @Override
        public void dispose() {
            try {
                onDisposeAction.run();
            } catch (Throwable ex) {
                ErrorHandler2.handleError(ex);
                ErrorPlugins.report(ex);
            }
            upstreamDisposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstreamDisposable.isDisposed();
        }

        @Override
        public void onComplete() {
            // Signals that arrive after a failed onSubscribe are dropped.
            if (upstreamDisposable == DisposableHelper2.DISPOSED) {
                return;
            }
            // If onComplete or onTerminate throws, downstream receives that error instead of
            // completion, and onAfterTerminate is skipped.
            try {
                onCompleteAction.run();
                onTerminateAction.run();
            } catch (Throwable ex) {
                ErrorHandler2.handleError(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();

            // After-terminate runs only once downstream has its terminal signal.
            runFinally();
        }

        @Override
        public void onError(Throwable throwable) {
            if (upstreamDisposable == DisposableHelper2.DISPOSED) {
                ErrorPlugins.report(throwable);
                return;
            }

            try {
                onErrorConsumer.accept(throwable);
                onTerminateAction.run();
            } catch (Throwable ex) {
                ErrorHandler2.handleError(ex);
                // The original error comes first in the composite, followed by the callback
                // failure.
                throwable = new CompositeException(throwable, ex);
            }

            downstream.onError(throwable);

            runFinally();
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            // If this throws, upstream is disposed and marked DISPOSED so later signals are
            // ignored. The error then goes to ErrorHelper.error with downstream, and downstream
            // never gets this as its disposable.
            try {
                onSubscribeConsumer.accept(disposable);
            } catch (Throwable e) {
                ErrorHandler2.handleError(e);
                disposable.dispose();
                upstreamDisposable = DisposableHelper2.DISPOSED;
                ErrorHelper.error(e, downstream);
                return;
            }

            // setOnce guards against a second onSubscribe.
            if (DisposableHelper2.setOnce(upstreamDisposable, disposable)) {
                upstreamDisposable = disposable;

                downstream.onSubscribe(this);
            }
        }

    }

}
