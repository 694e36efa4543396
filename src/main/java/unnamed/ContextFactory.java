package unnamed;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * Builds a RefreshFooter from a context and the refresh layout passed in with it.
 */
public interface ContextFactory extends DefaultRefreshFooterCreator {
  @wd3
  RefreshFooter createRefreshFooter(@wd3 Context ctx, @wd3 RefreshLayout refreshLayout);
}
