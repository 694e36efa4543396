/*
 * Passes an element on only when its key, taken from keySelector, differs by comparer from the key
 * of the element just before it. subscribeActual picks the conditional subscriber when the
 * downstream is a ConditionalSubscriber, so that the downstream's accept or reject answers flow
 * back; otherwise it picks the plain one. Both subscribers hold the previous key in last and
 * hasValue. Both run the same filter in tryOnNext for normal delivery and in poll for queue
 * fusion, and both request one more item upstream for each element they drop.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import org.reactivestreams.Subscriber;

/**
 * Filters out subsequent and repeating elements.
 *
 */
/**
 * 过滤出元素的变化信息
 *
 */
public final class DistinctUntilChangedOperator<T, K> extends SourceMapOperator<T, T> {

    /**
     * 映射函数
     */
    public final Function<? super T, K> keySelector;

    /**
     * 比较器
     */
    public final BiPredicate<? super K, ? super K> comparer;

    public DistinctUntilChangedOperator(Flowable<T> source, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        if (subscriber instanceof ConditionalSubscriber) {
            ConditionalSubscriber<? super T> cs = (ConditionalSubscriber<? super T>) subscriber;
            upstream.subscribe(new DistinctUntilChangedConditionalSubscriber<T, K>(cs, keySelector, comparer));
        } else {
            upstream.subscribe(new DistinctUntilChangedSubscriber<>(subscriber, keySelector, comparer));
        }
    }

    /**
     * 不同的定制条件变化
     *
     */
    public static final class DistinctUntilChangedSubscriber<T, K> extends BasicFuseableSubscriber<T, T> implements ConditionalSubscriber<T> {

        /**
         * 映射函数
         */
        public final Function<? super T, K> keySelector;

        /**
         * 比较器
         */
        public final BiPredicate<? super K, ? super K> comparer;

        /**
         * last is the key of the most recent element seen, whether dropped or not; hasValue marks
         * that one has been seen, so even a null first key is compared later.
         */
        public K last;

        public boolean hasValue;

        public DistinctUntilChangedSubscriber(Subscriber<? super T> downstream, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
            super(downstream);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                // A dropped element used up one unit of downstream demand without reaching it, so
                // one more item is requested to make up for it.
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            // 融合模式下直接转发
            if (sourceMode != 0) {
                downstream.onNext(t);
                return true;
            }

            K key;

            try {
                key = keySelector.apply(t);

                if (hasValue) {
                    boolean equal = comparer.test(last, key);
                    // The key is stored even when equal, so each element is compared with the one
                    // right before it: with keys A, A, B, the first A and then B go through.
                    last = key;
                    if (equal) {
                        return false;
                    }
                } else {
                    hasValue = true;
                    last = key;
                }
            } catch (Throwable ex) {
                // fail cancels upstream and sends the error downstream; returning true keeps
                // onNext from requesting another item.
                fail(ex);
                return true;
            }

            downstream.onNext(t);
            return true;
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is granted only without crossing a thread boundary, since keySelector and
            // comparer would otherwise run on the consumer's thread.
            return transitiveBoundaryFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            // Loops until it finds a distinct element or the queue is empty; errors from
            // keySelector or comparer are thrown to the caller of poll.
            for (;;) {
                T v = qs.poll();
                if (v == null) {
                    return null;
                }

                K key = keySelector.apply(v);

                if (!hasValue) {
                    hasValue = true;
                    last = key;
                    return v;
                }

                if (!comparer.test(last, key)) {
                    last = key;
                    return v;
                }

                last = key;

                // 非同步融合时补充请求
                if (sourceMode != 1) {
                    upstream.request(1);
                }
            }
        }
    }

    /**
     * 不同的定制条件变化
     *
     */
    public static final class DistinctUntilChangedConditionalSubscriber<T, K> extends BasicFuseableConditionalSubscriber<T, T> {

        /**
         * 映射函数
         */
        public final Function<? super T, K> keySelector;

        /**
         * 比较器
         */
        public final BiPredicate<? super K, ? super K> comparer;

        public K last;

        public boolean hasValue;

        public DistinctUntilChangedConditionalSubscriber(ConditionalSubscriber<? super T> downstream, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
            super(downstream);
            this.keySelector = keySelector;
            this.comparer = comparer;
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

            // 融合模式下直接转发
            if (sourceMode != 0) {
                // Returns the downstream's own answer, so a rejection there counts as a drop here
                // and onNext requests a replacement.
                return downstream.tryOnNext(t);
            }

            K key;

            try {
                key = keySelector.apply(t);

                if (hasValue) {
                    boolean equal = comparer.test(last, key);
                    last = key;
                    if (equal) {
                        return false;
                    }
                } else {
                    hasValue = true;
                    last = key;
                }
            } catch (Throwable ex) {
                fail(ex);
                return true;
            }

            // Elements that pass go through plain onNext; only fused mode returns the downstream's
            // tryOnNext answer.
            downstream.onNext(t);
            return true;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            for (;;) {
                T v = qs.poll();
                if (v == null) {
                    return null;
                }

                K key = keySelector.apply(v);

                if (!hasValue) {
                    hasValue = true;
                    last = key;
                    return v;
                }

                if (!comparer.test(last, key)) {
                    last = key;
                    return v;
                }

                last = key;

                // 非同步融合时补充请求
                if (sourceMode != 1) {
                    // Each dropped element stands for one requested item, so another is asked for;
                    // in sync mode the queue already holds everything.
                    upstream.request(1);
                }
            }
        }
    }

}
