/*
 * Action given an Emitter to signal values into; may throw any Throwable.
 */
package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.Emitter;

@FunctionalInterface
public interface SubscribeAction<T> {
    void subscribe(@NonNull Emitter<T> source) throws Throwable;
}
