package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;

/**
 * Maps a downstream observer to an observer that receives the upstream values.
 */
public interface SubscriberTransformer<Downstream, Upstream> {
    /**
     * Apply transformations for output of the given observers.
     *
     * @param downstream the given downstream observers must not be {@code null}.
     *
     * @return a new observer for the input observer, must not be {@code null}.
     *
     */
    @NonNull
    SingleObserver<? super Upstream> wrap(@NonNull SingleObserver<? super Downstream> downstream) throws Exception;
}
