package unnamed;

import android.content.Context;

/**
 * Transforms a loaded resource for the given output size.
 *
 * @param <T> The type of data the transformation is applied to.
 */
public interface ResultTransformer<T> extends CacheKey {
  /**
   * Must return a non-null resource sized for outWidth by outHeight.
   */
  @NonNull4
  LoadedResource<T> transform(
      @NonNull4 Context context, @NonNull4 LoadedResource<T> resource, int outWidth, int outHeight);
}
