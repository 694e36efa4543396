/*
 * Hosts a SmartRefreshLayout, a vertical TxSlideRecyclerView with one HouseListAdapter3, and a
 * container from view_sliding_list. setData feeds appendItems, and updateList feeds setItems and
 * sets the container's visibility. setPaging and updateItem pass mode settings and per-house
 * remind changes to the same adapter.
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
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.view.slidingrecyclerview.TxSlideRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.HouseListAdapter3;

public class SlidingHouseListView extends ConstraintLayout {

    public Context context;
    public LinearLayoutCompat container;
    public TxSlideRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public HouseListAdapter3 adapter;
    /**
     * Set from setPaging's agentMode on every call.
     */
    public boolean pagingEnabled;
    /**
     * Set from setPaging's unFollowCount on every call.
     */
    public int pageNumber;

    public SlidingHouseListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SlidingHouseListView(Context context, AttributeSet attrs) {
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
        // The footer follows the content once the refresh layout has no more data.
        this.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        this.recyclerView = rootView.findViewById(R.id.rv_list);
        this.recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);

        this.adapter = new HouseListAdapter3(this.context);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * A null list is ignored. setData appends a later page, while updateList replaces the list.
     */
    public void setData(List<HouseBean.ListBean> data) {
        if (data == null) {
            return;
        }
        this.adapter.appendItems(data);
    }

    public HouseListAdapter3 getAdapter() {
        return adapter;
    }

    /**
     * The fields always change, but the adapter hears only of a true agentMode or a false
     * showLabel. setPaging(true, 2, true) calls setAgentMode(true, 2) alone, and setPaging(false,
     * 0, false) calls setShowFollow(false) alone. So this method never passes a false agentMode or
     * a true showLabel on.
     */
    public void setPaging(boolean agentMode, int unFollowCount, boolean showLabel) {
        this.pagingEnabled = agentMode;
        this.pageNumber = unFollowCount;
        if (agentMode) {
            this.adapter.setAgentMode(agentMode, unFollowCount);
        }
        if (!showLabel) {
            // Reached only for false, so setShowFollow only ever receives false from here.
            this.adapter.setShowFollow(showLabel);
        }
    }

    public void updateList(boolean isLoadMore, List<HouseBean.ListBean> data) {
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

    public void updateItem(long houseId, int reminded) {
        // A houseId of 0 is ignored before the adapter check; otherwise the id and reminded value
        // go unchanged to updateRemindState.
        if (houseId == 0) {
            return;
        }
        if (this.adapter == null) {
            return;
        }
        this.adapter.updateRemindState(houseId, reminded);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
