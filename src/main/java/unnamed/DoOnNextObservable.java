/*
 * Operator that runs a side action on each item only after the downstream subscriber has received
 * it. subscribeActual wraps a Subscriber2 in the conditional wrapper and any other subscriber in
 * the plain one. Both wrappers forward the item first and then call the action. When queue fusion
 * is active, downstream pulls items through poll() instead of receiving onNext, so the action runs
 * there as each item is taken from the queue.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Calls an action on each item after it has been passed downstream.
 *
 */
public final class DoOnNextObservable<T> extends AbstractObservable<T, T> {
    public final AfterNextAction<? super T> onAfterNext;

    public DoOnNextObservable(Flowable<T> source, AfterNextAction<? super T> onAfterNext) {
        super(source);
        this.onAfterNext = onAfterNext;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // Subscriber2 offers tryOnNext, which reports whether the item was consumed; the
        // conditional wrapper keeps that answer intact.
        if (subscriber instanceof Subscriber2) {
            source.subscribe(new DoOnNextConditionalSubscriber<>((Subscriber2<? super T>) subscriber, onAfterNext));
        } else {
            source.subscribe(new DoOnNextSubscriber<>(subscriber, onAfterNext));
        }
    }

    public static final class DoOnNextConditionalSubscriber<T> extends ForwardingFuseableSubscriber<T, T> {
        public final AfterNextAction<? super T> onAfterNext;

        public DoOnNextConditionalSubscriber(Subscriber2<? super T> actual, AfterNextAction<? super T> onAfterNext) {
            super(actual);
            this.onAfterNext = onAfterNext;
        }

        @Override
        public int negotiateFusion(int requestedMode) {
            return requestFusion(requestedMode);
        }

        @Override
        public boolean tryOnNext(T t) {
            // The action runs whether or not downstream accepted the item, and the downstream
            // answer is returned unchanged. If the action throws, failAndCancel ends the stream.
            boolean result = downstream.tryOnNext(t);
            try {
                onAfterNext.accept(t);
            } catch (Throwable e) {
                failAndCancel(e);
            }
            return result;
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
            // when fused, the onAfterNext is called in poll()
            if (fusionMode == 0) {
                try {
                    onAfterNext.accept(t);
                } catch (Throwable e) {
                    failAndCancel(e);
                }
            }
        }

        @Override
        @Nullable
        public T poll() throws Throwable {
            // A null poll means the queue is empty, and the action is skipped. Unlike onNext, an
            // exception from the action is not caught here; it goes to whoever called poll().
            T t = queue.poll();
            if (t != null) {
                onAfterNext.accept(t);
            }
            return t;
        }
    }

    public static final class DoOnNextSubscriber<T> extends ForwardingSubscriber<T, T> {
        public final AfterNextAction<? super T> onAfterNext;

        public DoOnNextSubscriber(Subscriber<? super T> actual, AfterNextAction<? super T> onAfterNext) {
            super(actual);
            this.onAfterNext = onAfterNext;
        }

        @Override
        public int negotiateFusion(int requestedMode) {
            return requestFusion(requestedMode);
        }

        @Override
        public void onNext(T t) {
            // Items that arrive after done is set are dropped, and the action is not run for them.
            if (done) {
                return;
            }
            downstream.onNext(t);
            // when fused, the onAfterNext is called in poll()
            if (fusionMode == 0) {
                try {
                    onAfterNext.accept(t);
                } catch (Throwable e) {
                    failAndCancel(e);
                }
            }
        }

        @Override
        @Nullable
        public T poll() throws Throwable {
            T t = queue.poll();
            if (t != null) {
                onAfterNext.accept(t);
            }
            return t;
        }
    }
}
