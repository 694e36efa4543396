package unnamed;

import java.util.NoSuchElementException;

/**
 * Subscribes an `a` observer to source and forwards its single terminal event to the downstream as
 * onSuccess or onError.
 */
public final class ox2<T> extends sc5<T> implements it1<T> {
    public final mw2<T> source;
    public final T defaultValue;

    public ox2(mw2<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void N1(ng5<? super T> t) {
        this.source.b(new a<>(t, this.defaultValue));
    }

    @Override
    public mw2<T> source() {
        return this.source;
    }

    public static final class a<T> implements yv2<T>, io0 {
        public final T defaultValue;
        public final ng5<? super T> downstream;
        public io0 upstream;

        public a(ng5<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void c(io0 d) {
            if (oo0.h(this.upstream, d)) {
                this.upstream = d;
                this.downstream.c(this);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = oo0.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSuccess(T value) {
            // Each terminal event replaces upstream with oo0.DISPOSED before forwarding.
            this.upstream = oo0.DISPOSED;
            this.downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = oo0.DISPOSED;
            this.downstream.onError(e);
        }

        /**
         * Completion without a value emits defaultValue. With a null default it fails with
         * NoSuchElementException instead.
         */
        @Override
        public void onComplete() {
            this.upstream = oo0.DISPOSED;
            T v = this.defaultValue;
            if (v != null) {
                this.downstream.onSuccess(v);
            } else {
                this.downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
            }
        }
    }
}
