/*
 * Filters items by a predicate as an RxJava 2 Flowable operator, choosing one of two subscriber
 * variants per subscription depending on whether downstream is a ConditionalSubscriber. Both
 * variants test each item in tryOnNext; onNext asks upstream for one replacement item whenever an
 * item is not taken, so downstream demand survives dropped items. When queue fusion is negotiated,
 * onNext carries only a null signal and the predicate runs inside poll, which skips rejected items
 * there.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import org.reactivestreams.Subscriber;

/**
 * Filters out items that don't satisfy a predicate function.
 *
 * @param <T>
 *            the value type
 */
public final class FlowableFilter<T> extends SourceMapOperator<T, T> {

    public final Predicate<? super T> predicate;

    public FlowableFilter(Flowable<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // A ConditionalSubscriber reports whether it consumed an item, so tryOnNext can pass that
        // answer back instead of counting every passed item as consumed.
        if (s instanceof ConditionalSubscriber) {
            upstream.subscribe(new FilterConditionalSubscriber<T>((ConditionalSubscriber<? super T>)s, predicate));
        } else {
            upstream.subscribe(new FilterSubscriber<T>(s, predicate));
        }
    }

    /**
     * @param <T> the value type
     */
    public static final class FilterSubscriber<T> extends BasicFuseableSubscriber<T, T>
    implements ConditionalSubscriber<T> {

        public final Predicate<? super T> predicate;

        public FilterSubscriber(Subscriber<? super T> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                // A dropped item used up one unit of requested demand; requesting one more keeps
                // downstream's count intact.
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            // fused mode: the value is taken through poll()
            if (sourceMode != 0) {
                // The null only signals that data is ready; downstream then calls poll, where the
                // predicate is applied.
                downstream.onNext(null);
                return true;
            }

            boolean passed;

            try {
                passed = predicate.test(t);
            } catch (Throwable e) {
                // fail cancels upstream and signals onError. Returning true stops onNext from
                // requesting another item after termination.
                fail(e);
                return true;
            }

            if (passed) {
                downstream.onNext(t);
            }
            return passed;
        }

        @Override
        public int requestFusion(int mode) {
            // Forwards the fusion request upstream and records the granted mode in sourceMode, but
            // declines a request that carries the thread-boundary flag, so the predicate is not
            // moved onto the consuming thread.
            return transitiveBoundaryFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            QueueSubscription<T> qs = this.qs;
            Predicate<? super T> predicate = this.predicate;

            for (;;) {
                // A null means the queue is empty for now (async) or finished (sync), and is
                // returned as is.
                T item = qs.poll();

                if (item == null || predicate.test(item)) {
                    return item;
                }
                // async fusion mode
                if (sourceMode == 2) {
                    // Each rejected item gives back one unit of upstream demand; in sync mode the
                    // loop just keeps polling.
                    qs.request(1);
                }
            }
        }
    }

    /**
     * @param <T> the value type
     */
    public static final class FilterConditionalSubscriber<T> extends BasicFuseableConditionalSubscriber<T, T> {

        public final Predicate<? super T> predicate;

        public FilterConditionalSubscriber(ConditionalSubscriber<? super T> actual,
                Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }
            // fused mode: the value is taken through poll()
            if (sourceMode != 0) {
                // The downstream's answer is returned, so an item it refuses also makes onNext
                // request a replacement.
                return downstream.tryOnNext(null);
            }

            boolean passed;

            try {
                passed = predicate.test(t);
            } catch (Throwable e) {
                fail(e);
                return true;
            }
            if (passed) {
                return downstream.tryOnNext(t);
            }
            return false;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            QueueSubscription<T> qs = this.qs;
            Predicate<? super T> predicate = this.predicate;

            for (;;) {
                T item = qs.poll();

                if (item == null || predicate.test(item)) {
                    return item;
                }
                // async fusion mode
                if (sourceMode == 2) {
                    qs.request(1);
                }
            }
        }
    }
}
