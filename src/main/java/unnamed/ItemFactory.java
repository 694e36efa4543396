package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.annotations.NonNull;

/**
 * Builds an CompletableSource for the given Completable. Neither argument may be null.
 */
public interface ItemFactory {
    @NonNull
    CompletableSource create(@NonNull Completable timber);
}
