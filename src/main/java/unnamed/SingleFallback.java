/*
 * Turns a MaybeSource into a Single: success and error pass straight through, while an empty
 * completion subscribes to the fallback SingleSource and relays its result. One AtomicReference
 * holds the upstream Disposable first and the fallback's afterwards, so a single dispose cancels
 * whichever stage is live.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.HasUpstreamMaybeSource;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFallback<T> extends Single<T>
        implements HasUpstreamMaybeSource<T> {

    public final MaybeSource<T> source;

    public final SingleSource<? extends T> fallback;

    public SingleFallback(MaybeSource<T> source, SingleSource<? extends T> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new FallbackObserver<T>(observer, fallback));
    }

    /**
     * Exposes the wrapped Maybe for HasUpstreamMaybeSource.
     */
    @Override
    public MaybeSource<T> source() {
        return source;
    }

    public static final class FallbackObserver<T>
            extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {
        public static final long serialVersionUID = 4603919676453758899L;

        public final SingleObserver<? super T> downstream;
        public final SingleSource<? extends T> fallback;

        public FallbackObserver(SingleObserver<? super T> downstream, SingleSource<? extends T> fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce keeps only the first upstream Disposable; downstream receives this observer,
            // not the upstream, so its dispose goes through the shared slot.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // A disposed observer skips the fallback. The CAS empties the slot so setOnce in
            // ResumeObserver can store the fallback's Disposable; it fails if dispose swapped in
            // DISPOSED meanwhile, and then no fallback subscription happens.
            Disposable d = get();
            if (d != DisposableHelper.DISPOSED) {
                if (compareAndSet(d, null)) {
                    fallback.subscribe(new ResumeObserver<T>(downstream, this));
                }
            }
        }

        /**
         * Relays the fallback Single's outcome to the original downstream.
         */
        public static final class ResumeObserver<T> implements SingleObserver<T> {
            public final SingleObserver<? super T> downstream;
            /**
             * The FallbackObserver itself, shared so that its dispose reaches the fallback
             * subscription too.
             */
            public final AtomicReference<Disposable> parent;

            public ResumeObserver(SingleObserver<? super T> downstream,
                           AtomicReference<Disposable> parent) {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // If dispose won the race and left DISPOSED in parent, setOnce disposes d at once.
                DisposableHelper.setOnce(parent, d);
            }

            @Override
            public void onSuccess(T value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

        }
    }
}
