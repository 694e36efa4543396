package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.internal.fuseable.HasUpstreamMaybeSource;

/**
 * Keeps the upstream MaybeSource for source(). Subclasses supply the Maybe behaviour.
 */
public abstract class SourceWrapper<T, R> extends Maybe<R> implements HasUpstreamMaybeSource<T> {
    public final MaybeSource<T> source;

    public SourceWrapper(MaybeSource<T> source) {
        this.source = source;
    }

    @Override // unnamed.HasUpstreamMaybeSource
    public final MaybeSource<T> source() {
        return this.source;
    }
}
