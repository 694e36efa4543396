/*
 * Filters a Flowable so that only items whose selected key has not been seen before pass
 * downstream. subscribeActual obtains a fresh key collection from the supplier for each
 * subscriber. DistinctByKeySubscriber decides duplicates by the result of Collection.add: onNext
 * does this in normal mode, and poll does it when the operator is fused. The collection is cleared
 * on completion, on error and on clear(), which releases the stored keys.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class DistinctByKey<T, K> extends SourceMapOperator<T, T> {
    public final Function<? super T, K> keySelector;

    public final Callable<? extends Collection<? super K>> collectionSupplier;

    public DistinctByKey(Flowable<T> source, Function<? super T, K> keySelector, Callable<? extends Collection<? super K>> collectionSupplier) {
        super(source);
        this.keySelector = keySelector;
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        Collection<? super K> coll;

        try {
            // A new collection per subscription keeps separate subscribers from sharing seen keys.
            // If the supplier throws or returns null, the subscriber gets the error and upstream
            // is never subscribed.
            coll = ObjectHelper.requireNonNull(collectionSupplier.call(),
                    "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptySubscription.error(ex, s);
            return;
        }

        upstream.subscribe(new DistinctByKeySubscriber<>(s, keySelector, coll));
    }

    public static final class DistinctByKeySubscriber<T, K> extends BasicFuseableSubscriber<T, T> {
        public final Collection<? super K> keys;

        public final Function<? super T, K> keySelector;

        public DistinctByKeySubscriber(Subscriber<? super T> actual, Function<? super T, K> keySelector, Collection<? super K> keys) {
            super(actual);
            this.keySelector = keySelector;
            this.keys = keys;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // sourceMode 0 means not fused. In a fused mode onNext carries no real item, and poll
            // does the filtering.
            if (sourceMode == 0) {
                boolean b;
                K key;

                try {
                    key = ObjectHelper.requireNonNull(keySelector.apply(t), "The keySelector returned a null key");
                    // add returns false when the key is already present. For example, with keys 1,
                    // 2, 1 the third add returns false and that item is dropped.
                    b = keys.add(key);
                } catch (Throwable ex) {
                    fail(ex);
                    return;
                }

                if (b) {
                    downstream.onNext(t);
                } else {
                    // The dropped item used up one unit of downstream demand, so one replacement
                    // is requested; otherwise downstream could stall.
                    upstream.request(1);
                }
            } else {
                // In fused mode, onNext(null) only signals that items are ready to poll.
                downstream.onNext(null);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                // Clearing here releases every stored key once the stream can emit nothing more.
                keys.clear();
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                keys.clear();
                downstream.onComplete();
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        @Nullable
        public T poll() throws Exception {
            // Loops until it finds an item with a new key or the queue is empty; a null key throws
            // out of poll.
            for (; ; ) {
                T item = qs.poll();
                if (item == null) {
                    return null;
                }

                K key = ObjectHelper.requireNonNull(keySelector.apply(item), "The keySelector returned a null key");

                if (keys.add(key)) {
                    return item;
                }

                // In async fusion (mode 2), each skipped duplicate is replaced with a request. In
                // sync fusion no request is made, because the queue already holds every item.
                if (sourceMode == 2) {
                    upstream.request(1);
                }
            }
        }

        @Override
        public void clear() {
            keys.clear();
            super.clear();
        }
    }
}
