/*
 * Each subscription wraps the downstream SingleObserver in a MaybeToSingleObserver. The wrapper is
 * also the Disposable the downstream receives, so disposing the Single disposes the Maybe
 * subscription beneath it.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.HasUpstreamMaybeSource;

import java.util.NoSuchElementException;

/**
 * Subscribes a MaybeToSingleObserver to source and forwards its single terminal event to the
 * downstream as onSuccess or onError.
 */
public final class MaybeToSingle<T> extends Single<T> implements HasUpstreamMaybeSource<T> {
    public final MaybeSource<T> source;
    /**
     * May be null; only onComplete reads it.
     */
    public final T defaultValue;

    public MaybeToSingle(MaybeSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> t) {
        // A new observer per subscriber, so each subscription keeps its own upstream.
        this.source.subscribe(new MaybeToSingleObserver<>(t, this.defaultValue));
    }

    @Override
    public MaybeSource<T> source() {
        return this.source;
    }

    public static final class MaybeToSingleObserver<T> implements MaybeObserver<T>, Disposable {
        public final T defaultValue;
        public final SingleObserver<? super T> downstream;
        /**
         * Null until onSubscribe, then the Maybe's disposable.
         */
        public Disposable upstream;

        public MaybeToSingleObserver(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second onSubscribe, disposing the new disposable and reporting
            // the double subscription.
            if (DisposableHelper.validate(this.upstream, d)) {
                // Set before the downstream sees this observer, so a dispose it calls reaches the
                // real upstream.
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // After a terminal event this disposes DISPOSED, which does nothing.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            // True after any terminal event, since DISPOSED reports itself disposed.
            return this.upstream.isDisposed();
        }

        @Override
        public void onSuccess(T value) {
            // Each terminal event replaces upstream with DisposableHelper.DISPOSED before forwarding.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }

        /**
         * Completion without a value emits defaultValue. With a null default it fails with
         * NoSuchElementException instead.
         */
        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            T v = this.defaultValue;
            // For example, a default of 0 turns an empty source into onSuccess(0).
            if (v != null) {
                this.downstream.onSuccess(v);
            } else {
                this.downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
            }
        }
    }
}
