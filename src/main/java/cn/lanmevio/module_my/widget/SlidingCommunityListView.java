/*
 * Hosts a SmartRefreshLayout, a vertical TxSlideRecyclerView with one CommunityAdapter2, and a
 * container from the shared view_sliding_list layout. Both constructors run initView, so all
 * fields are set after construction. setData feeds appendItems, and updateList feeds setItems and
 * sets the container's visibility.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.CommunityBean;
import cn.lanmevio.library_widget.view.slidingrecyclerview.TxSlideRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.CommunityAdapter2;

public class SlidingCommunityListView extends ConstraintLayout {

    public Context context;
    public LinearLayoutCompat container;
    public TxSlideRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public CommunityAdapter2 adapter;

    public SlidingCommunityListView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public SlidingCommunityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
        // Attached to this, so inflate returns this and the lookups below search its children.
        View rootView = LayoutInflater.from(this.context)
                .inflate(R.layout.view_sliding_list, this, true);

        this.container = rootView.findViewById(R.id.ll_list_container);

        this.refreshLayout = rootView.findViewById(R.id.refresh_list);
        // The footer follows the list once the refresh layout has no more data.
        this.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        this.recyclerView = rootView.findViewById(R.id.rv_list);
        this.recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // LinearLayoutManager(context) is already vertical; the call only makes that explicit.
        this.recyclerView.setLayoutManager(manager);

        this.adapter = new CommunityAdapter2(this.context);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * A null list is ignored and the current items stay. A later page is appended.
     */
    public void setData(List<CommunityBean.ListBean> data) {
        if (data == null) {
            return;
        }
        // An empty, non-null list still reaches appendItems.
        this.adapter.appendItems(data);
    }

    /**
     * Returns the adapter made in initView; nothing here replaces it.
     */
    public CommunityAdapter2 getAdapter() {
        return adapter;
    }

    public void updateList(boolean isLoadMore, List<CommunityBean.ListBean> data) {
        // Checked before the visibility change, so a null batch leaves the container as it was.
        if (data == null) {
            return;
        }
        // true shows container and false hides it. The list is replaced in both cases.
        if (isLoadMore) {
            this.container.setVisibility(View.VISIBLE);
        } else {
            this.container.setVisibility(View.GONE);
        }
        this.adapter.setItems(data);
    }

    /**
     * Exposed so callers can configure refreshing and loading on the refresh layout themselves.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
