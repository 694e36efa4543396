package unnamed;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** SmartRefreshLayout's OnLoadMoreListener under another name. */
public interface LoadMoreListener extends OnLoadMoreListener {
}
