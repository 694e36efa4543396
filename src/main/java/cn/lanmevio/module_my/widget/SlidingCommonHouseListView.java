/*
 * Hosts a SmartRefreshLayout, a vertical TxSlideRecyclerView with one HouseListAdapter5, and a
 * container that updateList shows or hides. setData hands batches to appendItems and updateList
 * hands them to setItems. setPaging, selectItem and updateItem pass settings and per-item changes
 * to the same adapter.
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
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.view.slidingrecyclerview.TxSlideRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.HouseListAdapter5;

public class SlidingCommonHouseListView extends ConstraintLayout {
    public Context context;
    public LinearLayoutCompat container;
    public TxSlideRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public HouseListAdapter5 adapter;
    /**
     * setPaging copies its agentMode argument here on every call.
     */
    public boolean pagingEnabled;
    /**
     * Holds setPaging's unFollowCount from every call.
     */
    public int pageNumber;

    public SlidingCommonHouseListView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public SlidingCommonHouseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    private void initView() {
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

        this.adapter = new HouseListAdapter5(this.context);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * A null list is ignored and the current items stay; a later page is appended.
     */
    public void setData(List<HouseItemBean.ListBean> data) {
        if (data == null) {
            return;
        }
        this.adapter.appendItems(data);
    }

    public HouseListAdapter5 getAdapter() {
        return adapter;
    }

    public void selectItem(int position) {
        // Returns only if the public adapter field was cleared; the position goes to
        // markPaimaiTell with no range check here.
        if (this.adapter == null) {
            return;
        }
        this.adapter.markPaimaiTell(position);
    }

    /**
     * The fields always update, but the adapter is told only when agentMode is true or showLabel
     * is false. setPaging(true, 3, false) calls setImMessageConfig(true, 3) and
     * setShowLabel(false), while setPaging(false, 5, true) only sets the fields. So this method
     * never passes a false agentMode or a true showLabel on.
     */
    public void setPaging(boolean agentMode, int unFollowCount, boolean showLabel) {
        this.pagingEnabled = agentMode;
        this.pageNumber = unFollowCount;
        if (agentMode) {
            this.adapter.setImMessageConfig(agentMode, unFollowCount);
        }
        // Because this branch runs only for false, setShowLabel only ever receives false from
        // here.
        if (!showLabel) {
            this.adapter.setShowLabel(showLabel);
        }
    }

    public void updateList(boolean isLoadMore, List<HouseItemBean.ListBean> data) {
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

    public void updateItem(long houseId, int position) {
        // A houseId of 0 is ignored before the adapter is checked; any other id goes with the
        // position to updateRemindState.
        if (houseId == 0) {
            return;
        }
        if (this.adapter == null) {
            return;
        }
        this.adapter.updateRemindState(houseId, position);

    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
