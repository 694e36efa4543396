/*
 * Maybe operator that turns selected errors into completion. subscribeActual wraps the downstream
 * observer in OnErrorCompleteObserver. That observer forwards success and completion untouched and
 * passes itself downstream as the Disposable, so disposal reaches the upstream. On error it asks
 * the predicate: true sends onComplete, and false resends the original error.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableOnErrorComplete<T> extends SourceWrapper<T, T> {

    public final Predicate<? super Throwable> predicate;

    public ObservableOnErrorComplete(MaybeSource<T> source, Predicate<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new OnErrorCompleteObserver<>(observer, predicate));
    }

    public static final class OnErrorCompleteObserver<T>
            implements MaybeObserver<T>, SingleObserver<T>, Disposable {

        public final MaybeObserver<? super T> downstream;

        public final Predicate<? super Throwable> predicate;

        public Disposable upstream;

        public OnErrorCompleteObserver(MaybeObserver<? super T> actual, Predicate<? super Throwable> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // A repeated onSubscribe is refused, so upstream keeps the first Disposable and
            // downstream is told only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // Example: with a predicate e -> e instanceof IOException, an IOException ends the
            // stream as completion, while an IllegalStateException still arrives as onError.
            boolean b;
            try {
                b = predicate.test(e);
            } catch (Throwable ex) {
                // A fatal predicate failure is rethrown. Otherwise the original error and the
                // predicate's exception reach downstream together in a CompositeException.
                Exceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            if (b) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }
    }
}
