/*
 * Applies a mapping function to each item of an upstream Flowable before it reaches the
 * subscriber. subscribeActual wraps a Subscriber2 in a conditional observer that also maps in
 * tryOnNext, and wraps any other subscriber in a plain observer. Both observers map in onNext and
 * end the stream through failAndCancel when the mapper throws or returns null. When
 * transitiveFusion negotiates a non-zero mode, onNext only forwards a null signal and mapping
 * moves into poll, where it runs as the downstream drains the upstream queue.
 */
package unnamed;

import androidx.annotation.Nullable;
import java.util.Objects;

public final class ObservableMap<T, U> extends AbstractObservable<T, U> {

    public final MapFunction<? super T, ? extends U> mapper;

    public ObservableMap(Flowable<T> source, MapFunction<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super U> s) {
        // Only Subscriber2 receivers get tryOnNext, which lets them report back whether each
        // mapped item was accepted.
        if (s instanceof Subscriber2) {
            source.subscribe(new MapConditionalObserver<>((Subscriber2<? super U>) s, mapper));
        } else {
            source.subscribe(new MapObserver<>(s, mapper));
        }
    }

    public static final class MapConditionalObserver<T, U> extends ForwardingFuseableSubscriber<T, U> {

        public final MapFunction<? super T, ? extends U> mapFunction;

        public MapConditionalObserver(Subscriber2<? super U> actual, MapFunction<? super T, ? extends U> mapFunction) {
            super(actual);
            this.mapFunction = mapFunction;
        }

        @Override
        public int requestFusion(int mode) {
            // The mode returned here is the fusionMode that onNext checks: any non-zero mode turns
            // onNext into a signal-only call and moves mapping into poll.
            return transitiveFusion(mode);
        }

        @Override
        public boolean tryOnNext(T t) {
            // Once the stream has terminated, every item is refused with false and the mapper is
            // not called.
            if (done) {
                return false;
            }
            U v;
            try {
                v = Objects.requireNonNull(mapFunction.apply(t), "The mapper function returned a null value.");
            } catch (Throwable e) {
                failAndCancel(e);
                // Returns true after a failure, so the failed item counts as handled rather than
                // prompting upstream to send a replacement.
                return true;
            }
            // Returns the downstream's answer, so an item the downstream rejects is reported
            // upstream as not consumed.
            return downstream.tryOnNext(v);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // A fused upstream only signals availability; values are pulled through poll()
            if (fusionMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;
            try {
                v = Objects.requireNonNull(mapFunction.apply(t), "The mapper function returned a null value.");
            } catch (Throwable e) {
                failAndCancel(e);
                return;
            }
            downstream.onNext(v);
        }

        @Nullable
        @Override
        public U poll() throws Throwable {
            T t = qs.poll();
            // A null from the queue means it is empty and is returned as is. Each item is mapped
            // on the thread that drains the queue, and a mapper exception propagates out of poll
            // to that caller instead of going through failAndCancel.
            return t != null ? Objects.requireNonNull(mapFunction.apply(t), "The mapper function returned a null value.") : null;
        }
    }

    /**
     * Counterpart for plain subscribers: it has no tryOnNext, but maps in onNext and in poll in
     * the same way.
     */
    public static final class MapObserver<T, U> extends ForwardingSubscriber<T, U> {

        public final MapFunction<? super T, ? extends U> mapFunction;

        public MapObserver(Subscriber<? super U> actual, MapFunction<? super T, ? extends U> mapFunction) {
            super(actual);
            this.mapFunction = mapFunction;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // A fused upstream only signals availability; values are pulled through poll()
            if (fusionMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;
            try {
                v = Objects.requireNonNull(mapFunction.apply(t), "The mapper function returned a null value.");
            } catch (Throwable e) {
                failAndCancel(e);
                return;
            }
            downstream.onNext(v);
        }

        @Nullable
        @Override
        public U poll() throws Throwable {
            T t = qs.poll();
            return t != null ? Objects.requireNonNull(mapFunction.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
