package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;

/**
 * Transforms an upstream source into a downstream source.
 *
 * @param <Upstream> the value type of the original source
 * @param <Downstream> the value type of the transformed source
 */
public interface SourceTransformer<Upstream, Downstream> {

    /**
     * Transform the given source into another source.
     *
     * @param upstream the original source instance.
     *
     * @return the source to use instead of {@code upstream} itself.
     */
    @NonNull
    SingleSource<Downstream> transform(@NonNull Single<Upstream> upstream);
}
