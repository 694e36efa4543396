/*
 * Declares one function that turns an Observable into another, possibly of a different element
 * type.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

public interface StreamTransformer<Upstream,Downstream> {
    @NonNull
    Observable<Downstream> transform(@NonNull Observable<Upstream> upstream);
}
