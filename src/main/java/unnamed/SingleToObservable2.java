/*
 * Turns a SingleSource into an Observable that emits the single success value and then completes,
 * or emits the error. Each subscription wraps the Observer in a ToObserverAdapter and subscribes
 * that to the source; the adapter's DeferredScalarDisposable base delivers the value and
 * completion downstream, and disposing the adapter also disposes the upstream.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

/**
 * Passes the single result of the upstream source on to an {@link Observer}.
 *
 * @param <T> the value type
 */
public final class SingleToObservable2<T> extends Observable<T> {

    public final SingleSource<? extends T> source;

    public SingleToObservable2(SingleSource<? extends T> source) {
        this.source = source;
    }

    public static <T> SingleObserver<T> toSingleObserver(Observer<? super T> observer) {
        return new ToObserverAdapter<>(observer);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(toSingleObserver(observer));
    }

    /**
     * Acts both as the source's SingleObserver and as the Disposable the downstream Observer
     * receives.
     */
    public static final class ToObserverAdapter<T>
            extends DeferredScalarDisposable<T>
            implements SingleObserver<T> {

        public static final long SERIAL_VERSION = 3786543492451018833L;
        public Disposable upstream;

        public ToObserverAdapter(Observer<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; upstream is stored before downstream
            // receives this adapter, so a dispose from downstream can reach the source.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // complete emits the value and then completion; error emits the failure, both through
            // the DeferredScalarDisposable base.
            complete(t);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }
    }
}
