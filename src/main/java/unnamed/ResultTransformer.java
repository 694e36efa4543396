package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;
import androidx.annotation.NonNull;

/**
 * Transforms a loaded resource for the given output size.
 *
 * @param <T> The type of data the transformation is applied to.
 */
public interface ResultTransformer<T> extends Key {
  /**
   * Must return a non-null resource sized for outWidth by outHeight.
   */
  @NonNull
  Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
