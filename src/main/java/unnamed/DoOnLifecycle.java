/*
 * Wraps a CompletableSource and gives each subscriber a DoOnLifecycleObserver that runs the user
 * hooks around each forwarded event. The onSubscribe hook runs before downstream is told about the
 * subscription. Completion runs onComplete, then onTerminate, then notifies downstream. An error
 * runs the onError hook, then onTerminate, and merges any hook failure with the original error.
 * onAfterTerminate always runs after downstream has been notified, and its failures go to
 * RxJavaPlugins. Setting upstream to DISPOSED after a failed subscribe hook makes later terminal
 * signals no-ops.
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

/**
 * Runs the given callbacks when the source is subscribed, completes, fails, terminates or is disposed.
 */
public final class DoOnLifecycle extends Completable {
    public final CompletableSource source;
    public final Consumer<? super Disposable> onSubscribe;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Action onTerminate;
    public final Action onAfterTerminate;
    public final Action onDispose;

    public DoOnLifecycle(
            CompletableSource source,
            Consumer<? super Disposable> onSubscribe,
            Consumer<? super Throwable> onError,
            Action onComplete,
            Action onTerminate,
            Action onAfterTerminate,
            Action onDispose
    ) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onTerminate = onTerminate;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        source.subscribe(new DoOnLifecycleObserver(observer));
    }

    public final class DoOnLifecycleObserver implements CompletableObserver, Disposable {
        public final CompletableObserver downstream;
        public Disposable upstream;

        public DoOnLifecycleObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        public void runAfterTerminate() {
            try {
                onAfterTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
            try {
                onSubscribe.accept(disposable);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                disposable.dispose();
                // Downstream is about to receive the hook's error, so marking DISPOSED makes a
                // later onComplete silent and sends a later onError to RxJavaPlugins.
                upstream = DisposableHelper.DISPOSED;
                EmptyDisposable.error(e, downstream);
                return;
            }

            // validate rejects a second onSubscribe call while a subscription already exists.
            if (DisposableHelper.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            try {
                // A throwing onDispose hook is reported to RxJavaPlugins, and the upstream is
                // still disposed below.
                onDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Downstream was already terminated by the failed onSubscribe hook.
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }

            try {
                onComplete.run();
                onTerminate.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If onComplete throws, onTerminate is skipped. Downstream then receives that
                // exception instead of completion, and onAfterTerminate does not run.
                downstream.onError(e);
                return;
            }
            downstream.onComplete();
            runAfterTerminate();
        }

        @Override
        public void onError(Throwable e) {
            if (upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(e);
                return;
            }
            try {
                onError.accept(e);
                onTerminate.run();
            } catch (Throwable e1) {
                Exceptions.throwIfFatal(e1);
                // For example, if the source fails with e and the onError hook throws e1,
                // downstream gets a CompositeException holding both, and onTerminate does not run.
                e = new CompositeException(e, e1);
            }
            downstream.onError(e);
            runAfterTerminate();
        }
    }
}
