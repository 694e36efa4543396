/*
 * Passes each source item downstream and then tests it with the predicate, completing the stream
 * after the first matching item while still delivering that item. The observer sits between source
 * and downstream and passes itself down as the Disposable, so dispose and isDisposed act on the
 * upstream. The done flag makes ending one-shot: once set, items and completions are dropped and a
 * late error goes to RxJavaPlugins.onError.
 */
package unnamed;

public final class TakeUntilPredicateObservable<T> extends AbstractWithLatest<T, T> {

    public final Predicate3<? super T> predicate;

    public TakeUntilPredicateObservable(ObservableSource4<T> source, Predicate3<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new TakeUntilPredicateObserver<>(observer, predicate));
    }

    public static final class TakeUntilPredicateObserver<T> implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;

        public final Predicate3<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public TakeUntilPredicateObserver(Observer2<? super T> downstream, Predicate3<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored and announced downstream only when validate accepts the
            // incoming Disposable.
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;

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
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (!done) {
                done = true;
                downstream.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onNext(T t) {
            // With the predicate x > 2 and source items 1, 2, 3, 4, downstream gets 1, 2 and 3,
            // then onComplete; 4 is never delivered.
            if (!done) {
                // the item is emitted first, then the stream completes once the predicate matches
                downstream.onNext(t);
                boolean b;
                try {
                    b = predicate.test(t);
                } catch (Throwable ex) {
                    // A throwing predicate disposes the upstream and ends the stream with that
                    // error, after the item has already gone downstream.
                    ErrorHandler.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }
                if (b) {
                    // done is set before disposing, so anything the source still sends afterwards
                    // is ignored.
                    done = true;
                    upstream.dispose();
                    downstream.onComplete();
                }
            }
        }
    }
}
