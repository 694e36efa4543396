package unnamed;

public final class ObservableWrapper<T> extends kr2<T> implements gt1 {
    public final p50 source;

    public ObservableWrapper(p50 source) {
        this.source = source;
    }

    @Override
    public void V1(yv2<? super T> observer) {
        source.e(new WrapperObserver<T>(observer));
    }

    @Override
    public p50 source() {
        return source;
    }

    /**
     * After onError or onComplete, upstream is replaced by the DISPOSED marker, so later dispose()
     * and isDisposed() calls no longer reach the finished source.
     */
    public static final class WrapperObserver<T> implements c50, io0 {
        public final yv2<? super T> downstream;

        public io0 upstream;

        public WrapperObserver(yv2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void c(io0 upstream) {
            // Only when oo0.h accepts it is the new upstream kept, and downstream then receives
            // this wrapper rather than the source's handle.
            if (oo0.h(this.upstream, upstream)) {
                this.upstream = upstream;

                downstream.c(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            upstream = oo0.DISPOSED;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = oo0.DISPOSED;

            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();

            upstream = oo0.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
