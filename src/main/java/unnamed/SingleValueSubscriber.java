package unnamed;

import java.util.NoSuchElementException;

/**
 * Turns an onNext and any potential onError or onComplete into a single
 * CompletableFuture event.
 *
 */
/**
 * Turns an onNext and any potential onError or onComplete into a single
 * CompletableFuture event.
 *
 */
public final class SingleValueSubscriber<T> extends DeferredFuture<T> {

    /**
     * 默认元素
     */
    public final T defaultItem;

    /**
     * 默认元素是否存在
     */
    public final boolean hasDefault;

    public SingleValueSubscriber(boolean hasDefault, T defaultItem) {
        this.hasDefault = hasDefault;
        this.defaultItem = defaultItem;
    }

    @Override
    public void afterSubscribe(Subscription s) {
        // Asks for one item only, since the first onNext completes the future.
        s.request(1L);
    }

    @Override
    public void onNext(T t) {
        complete(t);
    }

    @Override
    public void onComplete() {
        // If an item already completed the future this does nothing. Otherwise the source was
        // empty: the default item if hasDefault, else NoSuchElementException.
        if (!isDone()) {
            cancelUpstream();
            if (hasDefault) {
                complete(defaultItem);
            } else {
                completeExceptionally(new NoSuchElementException());
            }
        }
    }
}
