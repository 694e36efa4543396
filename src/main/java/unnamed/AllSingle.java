package unnamed;

/**
 * Emits true when the source completes with every item passing predicate, an empty source
 * included. It emits false at the first item that fails.
 */
public final class AllSingle<T> extends sc5<Boolean> implements ro1<Boolean> {

    public final rt3<T> source;

    public final ve4<? super T> predicate;

    public AllSingle(rt3<T> source, ve4<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void N1(ng5<? super Boolean> observer) {
        source.b(new AllObserver<T>(observer, predicate));
    }

    @Override
    public xj3<Boolean> a() {
        return jw4.T(new zj3<T>(source, predicate));
    }

    public static final class AllObserver<T> implements jw3<T>, io0 {
        public final ng5<? super Boolean> downstream;

        public final ve4<? super T> predicate;

        public io0 upstream;

        public boolean done;

        public AllObserver(ng5<? super Boolean> actual, ve4<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void c(io0 d) {
            if (oo0.h(this.upstream, d)) {
                this.upstream = d;

                downstream.c(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Once a result is out, done turns later items into no-ops.
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.a(value);
            } catch (Throwable ex) {
                // A throwing predicate disposes upstream and ends with that error instead of a
                // result.
                jw0.b(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // The first false disposes upstream, since no later item can change the answer.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            // After a result or error, a further error goes to jw4.Y instead of downstream, so
            // downstream sees at most one terminal event.
            if (done) {
                jw4.Y(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onSuccess(true);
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
