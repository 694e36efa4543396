package unnamed;

@Deprecated
public abstract class AbstractResourceListener<ResourceT> implements ResourceRequestListener<ResourceT> {
  // Does nothing by default.
  public void onLoadCleared(Object placeholder) {

  }

  /**
   * Only this method must be implemented; onLoadCleared defaults to doing nothing.
   */
  public abstract boolean handleResource(ResourceT resource, Object model,
      ResourceTarget<ResourceT> target, SourceKind dataSource, boolean isFirstResource,
      boolean isSync);

}
