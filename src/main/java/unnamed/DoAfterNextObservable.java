/*
 * Wraps a source so a consumer sees each item once it has been handed on; subscribeActual wraps
 * the downstream observer in a DoAfterNextObserver. In normal mode, onNext delivers the item first
 * and then runs the consumer. In fused mode the downstream pulls items through poll(), and the
 * consumer runs on each non-null item just before poll returns it.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Calls a consumer with each item after it has been passed to the observer.
 */
public final class DoAfterNextObservable<T> extends AbstractWithLatest<T, T> {
    public final ItemConsumer<? super T> onAfterNext;

    public DoAfterNextObservable(ObservableSource4<T> source, ItemConsumer<? super T> onAfterNext) {
        super(source);
        this.onAfterNext = onAfterNext;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new DoAfterNextObserver<>(observer, onAfterNext));
    }
    /**
     * Passes each item on to the observer and then calls the consumer with it.
     */
    public static final class DoAfterNextObserver<T> extends FusionObserverBase<T, T> {

        public final ItemConsumer<? super T> onAfterNext;

        public DoAfterNextObserver(Observer2<? super T> actual, ItemConsumer<? super T> onAfterNext) {
            super(actual);
            this.onAfterNext = onAfterNext;
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
            // A non-zero sourceMode means items reach the downstream through poll(), which already
            // runs the consumer, so skipping it here keeps it from running twice per item.
            if (sourceMode == 0) {
                try {
                    onAfterNext.accept(t);
                } catch (Throwable ex) {
                    // A throwing consumer is routed to fail here, whereas in poll() the exception
                    // is not caught and reaches the caller.
                    fail(ex);
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Throwable {
            T v = queue.poll();
            if (v != null) {
                onAfterNext.accept(v);
            }
            return v;
        }
    }
}
