package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.Single;

/**
 * There is a single abstract method, so a lambda or method reference can be used as a Transformer.
 */
@FunctionalInterface
public interface Transformer<T, R> {

  /**
   * Transforms the given upstream into a value of type R.
   *
   * @param upstream
   *         the upstream to transform.
   * @return the transformed result.
   */
  public abstract R apply(@NonNull Single<T> upstream);
}
