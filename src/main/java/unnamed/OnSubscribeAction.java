package unnamed;

import androidx.annotation.NonNull;

/**
 * Declared to throw Exception, so implementations need not catch checked errors.
 */
public interface OnSubscribeAction<T> {
    /**
     * @param t the emitter instance, never null
     * @throws Exception on error
     */
    void subscribe(@NonNull pe5<T> t) throws Exception;
}
