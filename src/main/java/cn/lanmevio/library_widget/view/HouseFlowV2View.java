/*
 * Shows houses in a two-column staggered waterfall backed by HouseListAdapter8, with optional ad
 * entries and a hidden empty-state block. setHouseList and setHouseListWithAds add to the current
 * data. appendHouseList and appendHouseListWithAds replace it, and the ad version then scrolls
 * back to the top. setEmptyState reveals the empty-state block, and refreshItem and
 * updateItemState pass single-item changes to the adapter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;

import java.util.List;

import unnamed.HouseListAdapter8;
import unnamed.SpaceItemDecoration;

/**
 * 房源瀑布流列表布局
 *
 */
public class HouseFlowV2View extends ConstraintLayout {

    public Context context;

    public LinearLayoutCompat headerContainer;
    public AppCompatTextView titleView;

    public EmptyListView emptyListView;

    public RecyclerView recyclerView;
    public HouseListAdapter8 adapter;
    public StaggeredGridLayoutManager layoutManager;

    public HouseFlowV2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    public HouseFlowV2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initView();
    }

    private void initView() {

        // attachToRoot is true, so the inflated children sit directly under this ConstraintLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.house_flow_v2_view_layout, this, true);

        headerContainer = rootView.findViewById(R.id.ll_house_recommend_list_empty_header_container);
        titleView = rootView.findViewById(R.id.tv_house_recommend_list_empty_title_view);

        emptyListView = rootView.findViewById(R.id.ehlv_empty);

        // All three empty-state views start GONE; only setEmptyState(true) makes them visible.
        headerContainer.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        emptyListView.setVisibility(View.GONE);

        recyclerView = rootView.findViewById(R.id.rv_show_content);

        float space = 10.0F;
        // The bottom padding here is zero, while the vertical list view passes 20.
        float paddingBottom = 0.0F;
        SpaceItemDecoration decoration = new SpaceItemDecoration(space, paddingBottom);
        recyclerView.addItemDecoration(decoration);

        // Items are laid out in 2 columns that grow downward. getSpanCount only returns the
        // superclass value, and the manager always reports that it can scroll vertically and uses
        // auto-measure.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public int getSpanCount() {
                return super.getSpanCount();
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }

            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };

        // When items of different heights leave gaps, the manager may move items between the two
        // columns to close them.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new HouseListAdapter8(context, 100);
        recyclerView.setAdapter(adapter);
    }

    public HouseListAdapter8 getAdapter() {
        return adapter;
    }

    public void setHouseList(List<HouseItemBean.ListBean> houseList) {

        if (houseList == null) {
            return;
        }

        adapter.appendHouses(houseList);
    }

    public void setHouseListWithAds(List<HouseItemBean.ListBean> houseList, List<HouseWaterfallAdResultBean> adResultBean) {

        // Only a null house list is checked; adResultBean is passed on even when it is null.
        if (houseList == null) {
            return;
        }

        adapter.appendWithAds(houseList, adResultBean);
    }

    /**
     * 刷新条目
     */
    public void refreshItem(int position) {

        if (adapter == null) {
            return;
        }

        adapter.markPaimaiNotified(position);
    }

    public EmptyListView getEmptyListView() {
        return emptyListView;
    }

    /**
     * 空布局
     */
    public void setEmptyState(boolean isEmpty) {

        // Passing false hides only headerContainer. The title and empty view stay VISIBLE if they
        // were shown before.
        if (isEmpty) {
            headerContainer.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            emptyListView.setVisibility(View.VISIBLE);
        } else {
            headerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 加载
     */
    public void appendHouseList(List<HouseItemBean.ListBean> houseList) {

        if (houseList == null) {
            return;
        }

        // This replaces the adapter's data, while setHouseList adds to it.
        adapter.setHouses(houseList);
    }

    /**
     * 加载数据和广告
     */
    public void appendHouseListWithAds(List<HouseItemBean.ListBean> houseList, List<HouseWaterfallAdResultBean> adResultBean) {

        if (houseList == null) {
            return;
        }

        adapter.setHousesAndAds(houseList, adResultBean);

        // 滚动到顶部
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the scroll until the view's queue runs, after the replaced data
                // has reached the RecyclerView, so position 0 is the new first item.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    public RecyclerView getmRVListContent() {
        return recyclerView;
    }

    /**
     * 更新条目状态
     */
    public void updateItemState(long house_id, int notifyPosition) {
        if (adapter == null) {
            return;
        }

        // Both values are passed to the adapter unchanged.
        adapter.updateRemind(house_id, notifyPosition);
    }

}
