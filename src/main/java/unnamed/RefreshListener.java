package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** SmartRefreshLayout's OnRefreshListener under another name. */
public interface RefreshListener extends OnRefreshListener {
}
