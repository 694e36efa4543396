/*
 * Wraps a MaybeSource and relays its success, error and completion signals to the downstream
 * unchanged. The inner observer stands between the two, so the Disposable the downstream receives
 * is the wrapper rather than the upstream one.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class PassThroughObservable<T> extends SourceWrapper<T, T> {

    public PassThroughObservable(MaybeSource<T> source) {
        super(source);
    }

    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new PassThroughObserver<>(observer));
    }

    public static final class PassThroughObserver<T> implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        public Disposable upstream;

        public PassThroughObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate accepts d only while no upstream is stored yet, so a
            // second onSubscribe is not accepted.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Passing this instead of d routes the downstream's dispose calls through the
                // dispose method below.
                this.downstream.onSubscribe(this);
            }
        }

        public void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }

        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        public void onComplete() {
            this.downstream.onComplete();
        }

        public void dispose() {
            this.upstream.dispose();
            // Storing the DISPOSED marker drops the reference to the old upstream while isDisposed
            // keeps answering true.
            this.upstream = DisposableHelper.DISPOSED;
        }

        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
