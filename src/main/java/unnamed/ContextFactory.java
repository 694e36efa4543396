package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * Builds a RefreshFooter from a context and the refresh layout passed in with it.
 */
public interface ContextFactory extends DefaultRefreshFooterCreator {
  @NonNull
  RefreshFooter createRefreshFooter(@NonNull Context ctx, @NonNull RefreshLayout refreshLayout);
}
