package unnamed;

import android.content.Context;

/**
 * Builds a LoaderResult from a context and the refresh layout passed in with it.
 */
public interface ContextFactory {
  @wd3
  LoaderResult create(@wd3 Context ctx, @wd3 RefreshLayout refreshLayout);
}
