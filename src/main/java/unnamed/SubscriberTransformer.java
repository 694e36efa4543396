package unnamed;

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
    @NonNull3
    DownstreamObserver<? super Upstream> wrap(@NonNull3 DownstreamObserver<? super Downstream> downstream) throws Exception;
}
