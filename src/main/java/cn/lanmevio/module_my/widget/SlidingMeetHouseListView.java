/*
 * Hosts a SmartRefreshLayout, a vertical TxSlideRecyclerView with one MeetHouseListAdapter, and a
 * container from view_sliding_list. setData feeds appendItems, and updateList feeds setItems after
 * setting the container's visibility. getItemStatus, selectItem, setPaging and updateItem forward
 * per-item queries, selections and mode settings to the same adapter.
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
import cn.lanmevio.library_widget.bean.MeetHouseResultBean;
import cn.lanmevio.library_widget.view.slidingrecyclerview.TxSlideRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.MeetHouseListAdapter;

public class SlidingMeetHouseListView extends ConstraintLayout {
    public Context context;
    public LinearLayoutCompat container;
    public TxSlideRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public MeetHouseListAdapter adapter;
    /**
     * Set from setPaging's agentMode on every call.
     */
    public boolean pagingEnabled;
    /**
     * Set from setPaging's unFollowCount on every call.
     */
    public int pageNumber;

    public SlidingMeetHouseListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    public SlidingMeetHouseListView(Context context, AttributeSet attrs) {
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
        this.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        this.recyclerView = rootView.findViewById(R.id.rv_list);
        this.recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);

        this.adapter = new MeetHouseListAdapter(this.context);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * A null list is ignored and the current items stay; a later page is appended.
     */
    public void setData(List<MeetHouseResultBean.ListBean> data) {
        if (data == null) {
            return;
        }
        // An empty, non-null list still reaches appendItems.
        this.adapter.appendItems(data);
    }

    public MeetHouseListAdapter getAdapter() {
        return adapter;
    }

    public int getItemStatus(long id, int position) {
        // Unlike selectItem and updateItem, there is no adapter null check; the id and position go
        // as given and the adapter's answer is returned.
        return this.adapter.getItemStatus(id, position);
    }

    public void selectItem(long id, int position) {
        // Returns quietly if the public adapter field was cleared; otherwise the id and position
        // go unchecked to the adapter.
        if (this.adapter == null) {
            return;
        }
        this.adapter.selectItem(id, position);
    }

    /**
     * The fields always change, but setPagingEnabled runs only for a true agentMode and
     * setShowLabel only for a false showLabel. setPaging(true, 4, true) reaches
     * setPagingEnabled(true, 4) alone, so this method never passes a false agentMode or a true
     * showLabel on.
     */
    public void setPaging(boolean agentMode, int unFollowCount, boolean showLabel) {
        this.pagingEnabled = agentMode;
        this.pageNumber = unFollowCount;
        if (agentMode) {
            this.adapter.setPagingEnabled(agentMode, unFollowCount);
        }
        if (!showLabel) {
            this.adapter.setShowLabel(showLabel);
        }
    }

    public void updateList(
            boolean isLoadMore,
            List<MeetHouseResultBean.ListBean> data
    ) {
        // Checked before the visibility change, so a null batch leaves the container as it was;
        // true shows it, false hides it, and setItems runs either way.
        if (data == null) {
            return;
        }
        if (isLoadMore) {
            this.container.setVisibility(View.VISIBLE);
        } else {
            this.container.setVisibility(View.GONE);
        }
        this.adapter.setItems(data);
    }

    public void updateItem(long houseId, int position) {
        // A houseId of 0 is ignored before the adapter check; other ids go with the position to
        // the adapter's updateItem.
        if (houseId == 0) {
            return;
        }
        if (this.adapter == null) {
            return;
        }
        this.adapter.updateItem(houseId, position);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
