package unnamed;

import io.reactivex.Emitter;

@FunctionalInterface
public interface SubscribeAction<T> {
    /**
     * Declared to throw Throwable, so callers must handle checked exceptions too.
     */
    void subscribe(@NotNullParam Emitter<T> source) throws Throwable;
}
