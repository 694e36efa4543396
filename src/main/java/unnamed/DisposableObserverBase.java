package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverBase<T> implements StreamObserver<T>, DisposableHandle {

    public final AtomicReference<DisposableHandle> upstream = new AtomicReference<DisposableHandle>();

    /**
     * onSubscribe 中调用的模版方法
     */
    public void onStart() {
    }

    @Override
    public final void onSubscribe(@NeverNull DisposableHandle d) {
        // onStart runs only when validate accepts d as the single upstream handle.
        if (OnceValidator.validate(this.upstream, d, getClass())) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        DisposalHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        // True only once upstream holds the DISPOSED marker.
        return upstream.get() == DisposalHelper.DISPOSED;
    }
}
