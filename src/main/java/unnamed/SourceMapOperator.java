package unnamed;

import java.util.Objects;

public abstract class SourceMapOperator<T, R> extends Flowable<R> implements UpstreamHolder<T>{
    public final Flowable<T> upstream;

    public SourceMapOperator(Flowable<T> source) {
        // A null source fails here at construction, with the message "source is null".
        this.upstream = Objects.requireNonNull(source, "source is null");
    }

    @Override
    public final StreamSource<T> source() {
        // Exposes the upstream given at construction.
        return upstream;
    }

}
