/*
 * Turns a Single's result into a Boolean by testing it against a fixed comparison value with a
 * BiPredicate. Subscribing wraps the downstream observer in PredicateObserver and subscribes that
 * to the source. Subscription and errors pass straight through, while a success value becomes the
 * predicate's outcome.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiPredicate;

public final class PredicateSingle<T> extends Single<Boolean> {
    public final SingleSource<T> source;
    public final Object value;
    public final BiPredicate<Object, Object> predicate;

    public PredicateSingle(SingleSource<T> source, Object value, BiPredicate<Object, Object> predicate) {
        this.source = source;
        this.value = value;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> t) {
        source.subscribe(new PredicateObserver(t));
    }

    public final class PredicateObserver implements SingleObserver<T> {
        public final SingleObserver<? super Boolean> downstream;

        public PredicateObserver(SingleObserver<? super Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            boolean b;
            try {
                // The source value is the predicate's first argument and the stored value is its
                // second.
                b = predicate.test(value, PredicateSingle.this.value);
            } catch(Throwable ex) {
                // Fatal errors are rethrown; any other exception from the predicate ends the
                // Single with onError instead of onSuccess.
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            downstream.onSuccess(b);
        }

    }
}
