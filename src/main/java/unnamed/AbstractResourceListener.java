/*
 * Deprecated base for Glide request listeners: it gives an empty placeholder-cleared hook and asks
 * subclasses for a resource handler that also receives a synchronous-load flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class AbstractResourceListener<ResourceT> implements RequestListener<ResourceT> {
  // Does nothing by default.
  public void onLoadCleared(Object placeholder) {

  }

  public abstract boolean handleResource(ResourceT resource, Object model,
      Target<ResourceT> target, DataSource dataSource, boolean isFirstResource,
      boolean isSync);

}
