/*
 * Base for observers that keep their upstream Disposable in an atomic reference: onSubscribe
 * accepts only the first one and then calls onStart, and dispose and isDisposed act on that same
 * reference from any thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverBase<T> implements Observer<T>, Disposable {

    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    /**
     * onSubscribe 中调用的模版方法
     */
    public void onStart() {
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // setOnce refuses a second Disposable, so onStart runs at most once.
        if (EndConsumerHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
