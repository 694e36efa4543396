/*
 * Wraps a Completable source so that caller-supplied callbacks run at each point of its lifecycle:
 * subscription, completion, error, termination, after termination and disposal. subscribeActual
 * subscribes a LifecycleObserver to the source. That observer sits between the source and the
 * downstream, runs the matching callbacks before it forwards each signal, and passes itself down
 * as the downstream's disposable. Its upstreamDisposable is set once in onSubscribe, or to the
 * DISPOSED marker when the subscribe callback fails, and that marker makes later terminal signals
 * be dropped.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class DoOnLifecycleObservable extends Completable {
    public final CompletableSource source;
    public final Consumer<? super Disposable> onSubscribeConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Action onTerminateAction;
    public final Action onAfterTerminateAction;
    public final Action onDisposeAction;

    /**
     * Each callback is invoked with no null check on its path, so none of the six may be null.
     */
    public DoOnLifecycleObservable(CompletableSource source, Consumer<? super Disposable> onSubscribe, Consumer<? super Throwable> onError, Action onComplete, Action onTerminate, Action onAfterTerminate, Action onDispose) {
        this.source = source;
        this.onSubscribeConsumer = onSubscribe;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onTerminateAction = onTerminate;
        this.onAfterTerminateAction = onAfterTerminate;
        this.onDisposeAction = onDispose;
    }

    @Override
    public void subscribeActual(CompletableObserver downstream) {
        this.source.subscribe(new LifecycleObserver(downstream));
    }


    /**
     * It is declared as an inner class so that it reads the callbacks from the enclosing operator
     * instance.
     */
    public final class LifecycleObserver implements CompletableObserver, Disposable {
        public final CompletableObserver downstream;
        public Disposable upstreamDisposable;

        public LifecycleObserver(CompletableObserver actual) {
            this.downstream = actual;
        }

        /**
         * This runs only after downstream has been signalled, so a failure here can't be delivered
         * downstream and goes to the global RxJavaPlugins error handler instead.
         */
        public void runFinally() {
            try {
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            try {
                // A failing onDispose callback is reported globally and doesn't stop the upstream
                // from being disposed next.
                onDisposeAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
            upstreamDisposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstreamDisposable.isDisposed();
        }

        @Override
        public void onComplete() {
            if (upstreamDisposable == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                // The completion callback runs before the terminate callback. If either throws,
                // downstream gets onError instead of onComplete, and the early return skips
                // runFinally.
                onCompleteAction.run();
                onTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();

            runFinally();
        }

        @Override
        public void onError(Throwable throwable) {
            if (upstreamDisposable == DisposableHelper.DISPOSED) {
                // Downstream already received an error from the failed subscribe callback, so a
                // second terminal signal would break the protocol; it goes to the global handler
                // instead.
                RxJavaPlugins.onError(throwable);
                return;
            }

            try {
                onErrorConsumer.accept(throwable);
                onTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // The original error is kept: both are combined so that downstream still sees the
                // source failure alongside the callback's.
                throwable = new CompositeException(throwable, ex);
            }

            downstream.onError(throwable);

            runFinally();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // If this throws, upstream is disposed and marked DISPOSED so later signals are
            // ignored. The error then goes to EmptyDisposable.error with downstream, and downstream
            // never gets this as its disposable.
            try {
                onSubscribeConsumer.accept(disposable);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                disposable.dispose();
                upstreamDisposable = DisposableHelper.DISPOSED;
                EmptyDisposable.error(e, downstream);
                return;
            }

            // validate guards against a second onSubscribe.
            if (DisposableHelper.validate(upstreamDisposable, disposable)) {
                upstreamDisposable = disposable;

                // Passing this, not the upstream disposable, makes disposal from downstream run
                // the onDispose callback first.
                downstream.onSubscribe(this);
            }
        }

    }

}
