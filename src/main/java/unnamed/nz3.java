package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/** SmartRefreshLayout's OnRefreshLoadMoreListener under another name. */
public interface nz3 extends OnRefreshLoadMoreListener {
}
