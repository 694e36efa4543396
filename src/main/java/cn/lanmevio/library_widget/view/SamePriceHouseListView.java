/*
 * Shows a vertical list of houses through a SamePriceHouseAdapter and forwards list changes, id
 * queries and per-item state updates to that adapter. The header, title and empty view start
 * hidden and are shown again only through setContentVisible. The adapter is created during
 * construction, so the delegating methods work right after the view is built.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;

import java.util.List;

import unnamed.SamePriceHouseAdapter;
import unnamed.SpaceItemDecoration;

/**
 * 相同价格房源列表
 */

public class SamePriceHouseListView extends ConstraintLayout {

    public Context context;
    public EmptyListView emptyListView;
    public LinearLayoutCompat contentLayout;
    public AppCompatTextView titleView;
    public RecyclerView recyclerView;
    public SamePriceHouseAdapter adapter;

    public SamePriceHouseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflated with attachToRoot true, so the lookups below search this view's own children.
     */
    private void initView() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_same_price_house_list, this, true);

        contentLayout = view.findViewById(R.id.sp_list_header);
        // Header, title and empty view all start GONE; only setContentVisible(true) shows them.
        contentLayout.setVisibility(View.GONE);
        titleView = view.findViewById(R.id.sp_list_title);
        titleView.setVisibility(View.GONE);
        emptyListView = view.findViewById(R.id.sp_empty_view);
        emptyListView.setVisibility(View.GONE);

        recyclerView = view.findViewById(R.id.mRvList);
        // With nested scrolling off, the list passes no nested-scroll events to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemDecoration decoration = new SpaceItemDecoration(2.0f, 20.0f);
        recyclerView.addItemDecoration(decoration);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SamePriceHouseAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null list is ignored. This passes to the adapter's setHouses, replacing the houses shown.
     */
    public void setHouseList(List<SamePriceHouseListBean.HouseBean> data) {
        if (data == null) {
            return;
        }
        adapter.setHouses(data);
    }

    public SamePriceHouseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the id list the adapter keeps; clearNoIds empties it through the adapter.
     */
    public List<Integer> getNoIdList() {
        return adapter.getHouseIds();
    }

    public void clearNoIds() {
        adapter.clearHouseIds();
    }

    public int getItemState(int id) {
        return adapter.getRemindState(id);
    }

    /**
     * initView always assigns adapter, so this guard matters only if the public field is later set
     * to null.
     */
    public void setHint(String info) {
        if (adapter == null) {
            return;
        }
        adapter.setSourceTag(info);
    }

    public EmptyListView getEmptyListView() {
        return emptyListView;
    }

    public void selectItem(int id) {
        if (adapter == null) {
            return;
        }
        adapter.markPaimaiTell(id);
    }

    /**
     * Showing is not the mirror of hiding: true shows header, title and empty view, while false
     * hides only the header and leaves title and empty view as they were.
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            contentLayout.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            emptyListView.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null list is ignored. This passes to the adapter's appendHouses, after the houses shown.
     */
    public void appendHouses(List<SamePriceHouseListBean.HouseBean> houses) {
        if (houses == null) {
            return;
        }
        adapter.appendHouses(houses);
    }
    /**
     * 更新item的状态
     * @param noId
     */
    public void updateItem(long noId, int typeState) {
        // Takes a long id, unlike getItemState's int; with a null adapter the call does nothing.
        if (adapter == null) {
            return;
        }
        adapter.updateRemind(noId, typeState);
    }

    public SamePriceHouseListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
