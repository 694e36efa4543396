/*
 * Turns an RxJava Observable of T into a single result of type R.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

public interface ResultMapper<T, R> {
    @NonNull
    R map(@NonNull Observable<T> o);
}
