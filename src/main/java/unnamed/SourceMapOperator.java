/*
 * Base class for Flowable operators with one upstream Flowable. A null source is rejected with
 * NullPointerException, and source() returns that same upstream.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.HasUpstreamPublisher;
import org.reactivestreams.Publisher;

import java.util.Objects;

public abstract class SourceMapOperator<T, R> extends Flowable<R> implements HasUpstreamPublisher<T>{
    public final Flowable<T> upstream;

    public SourceMapOperator(Flowable<T> source) {
        this.upstream = Objects.requireNonNull(source, "source is null");
    }

    @Override
    public final Publisher<T> source() {
        return upstream;
    }

}
