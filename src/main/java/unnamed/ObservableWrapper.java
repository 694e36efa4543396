/*
 * Adapts a CompletableSource into a Maybe that never emits a value. Each subscriber gets a
 * WrapperObserver that forwards only completion or error, and never calls onSuccess. source()
 * exposes the wrapped completable.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.HasUpstreamCompletableSource;

public final class ObservableWrapper<T> extends Maybe<T> implements HasUpstreamCompletableSource {
    public final CompletableSource source;

    public ObservableWrapper(CompletableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new WrapperObserver<T>(observer));
    }

    @Override
    public CompletableSource source() {
        return source;
    }

    public static final class WrapperObserver<T> implements CompletableObserver, Disposable {
        public final MaybeObserver<? super T> downstream;

        public Disposable upstream;

        public WrapperObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            // Only when DisposableHelper.validate accepts it is the new upstream kept, and downstream then receives
            // this wrapper rather than the source's handle.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Upstream is swapped to DISPOSED before forwarding, so isDisposed() reports true once
            // a terminal event has passed.
            upstream = DisposableHelper.DISPOSED;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;

            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Marking the handle DISPOSED afterwards means later dispose() calls hit DISPOSED
            // rather than the source's handle again.
            upstream.dispose();

            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
