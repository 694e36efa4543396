package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/** SmartRefreshLayout's OnRefreshLoadMoreListener under another name. */
public interface RefreshLoadMoreListener extends OnRefreshLoadMoreListener {
}
