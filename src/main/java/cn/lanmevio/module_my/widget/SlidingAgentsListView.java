/*
 * Hosts a SmartRefreshLayout, a vertical TxSlideRecyclerView with one AgentAdapter2, and a
 * container that updateList shows or hides. initView runs from both constructors, so every field
 * is set once construction ends.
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
import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.view.slidingrecyclerview.TxSlideRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AgentAdapter2;

public class SlidingAgentsListView extends ConstraintLayout {
    public Context context;
    public LinearLayoutCompat listContainer;
    public TxSlideRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public AgentAdapter2 adapter;

    public SlidingAgentsListView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public SlidingAgentsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
        // Attached to this, so inflate returns this and the lookups below search its children.
        View rootView = LayoutInflater.from(this.context)
                .inflate(R.layout.view_sliding_agents_list, this, true);

        this.listContainer = rootView.findViewById(R.id.ll_agents_container);

        this.refreshLayout = rootView.findViewById(R.id.refresh_agents);
        // The footer follows the content once the refresh layout has no more data.
        this.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        this.recyclerView = rootView.findViewById(R.id.rv_agents);
        this.recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);

        this.adapter = new AgentAdapter2(this.context);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * A null list is ignored. setData goes through appendItems, while updateList goes through
     * setItems.
     */
    public void setData(List<AgentsBean.ListBean> data) {
        if (data == null) {
            return;
        }
        // An empty, non-null list still reaches appendItems.
        this.adapter.appendItems(data);
    }

    /**
     * Returns the adapter made in initView; nothing here replaces it.
     */
    public AgentAdapter2 getAdapter() {
        return adapter;
    }

    public void updateList(boolean isLoadMore, List<AgentsBean.ListBean> data) {
        // Checked before the visibility change, so a null batch leaves the container as it was.
        if (data == null) {
            return;
        }
        // true shows listContainer and false hides it; setItems below runs either way.
        if (isLoadMore) {
            this.listContainer.setVisibility(View.VISIBLE);
        } else {
            this.listContainer.setVisibility(View.GONE);
        }
        this.adapter.setItems(data);
    }

    /**
     * Exposed so callers can set up refreshing and loading on the refresh layout directly.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
