package unnamed;

/**
 * Emits whether predicate holds for the source's value and the stored value. The source value is
 * always passed as the first argument.
 */
public final class PredicateSingle<T> extends AbstractSingle<Boolean> {
    public final SingleValueSource<T> source;
    public final Object value;
    public final TwoArgPredicate<Object, Object> predicate;

    public PredicateSingle(SingleValueSource<T> source, Object value, TwoArgPredicate<Object, Object> predicate) {
        this.source = source;
        this.value = value;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(DownstreamObserver<? super Boolean> t) {
        source.subscribe(new PredicateObserver(t));
    }

    public final class PredicateObserver implements DownstreamObserver<T> {
        public final DownstreamObserver<? super Boolean> downstream;

        public PredicateObserver(DownstreamObserver<? super Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // The upstream Disposable is passed straight to downstream, so disposing it there
            // reaches the source.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            boolean b;
            // An exception from the predicate goes through throwIfFatal and is then delivered as
            // onError. The return keeps onSuccess from also being called.
            try {
                b = predicate.test(value, PredicateSingle.this.value);
            } catch(Throwable ex) {
                ErrorHandler2.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            downstream.onSuccess(b);
        }

    }
}
