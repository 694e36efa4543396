/*
 * Bridges Maybe, Single and Completable sources into a CompletableFuture. The upstream Disposable
 * is held atomically, and completing, failing or cancelling the future from outside disposes it,
 * which stops the source. When the source terminates itself, markDisposed runs first, so the
 * dispose inside complete finds the DISPOSED marker and leaves the finished source alone. An empty
 * completion yields defaultItem when hasDefault is set, and otherwise fails with
 * NoSuchElementException.
 */
package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleToFuture<T> extends CompletableFuture<T> implements MaybeObserver<T>, SingleObserver<T>, CompletableObserver {
    public final boolean hasDefault;
    public final T defaultItem;
    public final AtomicReference<Disposable> upstream;

    public SingleToFuture(boolean hasDefault, T defaultItem) {
        super();
        this.hasDefault = hasDefault;
        this.defaultItem = defaultItem;
        upstream = new AtomicReference<Disposable>();
    }

    public void disposeUpstream() {
        DisposableHelper.dispose(upstream);
    }

    public void markDisposed() {
        upstream.lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // If the future was already cancelled, the field holds DISPOSED, and set disposes the
        // arriving Disposable at once.
        DisposableHelper.set(upstream, d);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        disposeUpstream();
        return super.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean complete(T value) {
        disposeUpstream();
        return super.complete(value);
    }

    @Override
    public boolean completeExceptionally(Throwable ex) {
        disposeUpstream();
        return super.completeExceptionally(ex);
    }

    @Override
    public void onComplete() {
        // Reached for a Completable or an empty Maybe. For example, hasDefault true with
        // defaultItem "x" completes the future with "x".
        if (hasDefault) {
            complete(defaultItem);
        } else {
            completeExceptionally(new NoSuchElementException("The source was empty"));
        }
    }

    @Override
    public void onError(Throwable t) {
        markDisposed();
        // completeExceptionally returns false when the future had already finished or been
        // cancelled, so the error is sent to RxJavaPlugins instead of being lost.
        if (!completeExceptionally(t)) {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onSuccess(@NonNull T value) {
        markDisposed();
        complete(value);
    }
}
