/*
 * Relays items from a source to an observer and completes right after relaying the first item for
 * which the predicate returns true, disposing the source at that point. subscribeActual wraps each
 * observer in a TakeUntilObserver. Its done flag then keeps later items, extra errors and extra
 * completions away from downstream.
 */
package unnamed;

public final class ObservableTakeUntil<T> extends u0<T, T> {

    public final ue4<? super T> predicate;

    public ObservableTakeUntil(st3<T> source, ue4<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }


    @Override
    public void subscribeActual(iw3<? super T> observer) {
        a_5.subscribe(new TakeUntilObserver<T>(observer, predicate));
    }

    public static final class TakeUntilObserver<T> implements iw3<T>, jo0 {

        public final iw3<? super T> downstream;
        public final ue4<? super T> predicate;

        public jo0 upstream;

        /**
         * Set by the first terminal event, whether predicate match, error or completion, and never
         * cleared.
         */
        public boolean done;

        public TakeUntilObserver(iw3<? super T> observer, ue4<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(jo0 d) {
            if (po0.h(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // The item is forwarded before the predicate is tested, so the matching item is
            // delivered. For example, items 1, 2, 3 with a predicate of x == 2 give downstream 1,
            // 2 and then completion.
            downstream.onNext(t);

            boolean b = false;

            try {
                b = predicate.a(t);
            } catch (Throwable e) {
                // When the predicate throws, the source is disposed and the error goes through
                // onError, so downstream gets it at most once.
                kw0.b(e);
                upstream.dispose();
                onError(e);
                return;
            }

            if (b) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error arriving after done is passed to kw4.Y rather than downstream.
                kw4.Y(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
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
    }
}
