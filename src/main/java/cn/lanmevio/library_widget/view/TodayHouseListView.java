/*
 * Combines a title, a list container holding a vertical RecyclerView, and an empty-state view in
 * one layout, and forwards house data and per-item state changes to a HouseListAdapter13. initView
 * inflates the layout, hides all three views and wires the RecyclerView to its decoration, layout
 * manager and adapter. Callers then pass lists in and choose what shows through setContentVisible.
 * Each list method ignores a null list.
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
import cn.lanmevio.library_widget.bean.HouseItemBean;

import java.util.List;

import unnamed.HouseListAdapter13;
import unnamed.SpaceItemDecoration;

public class TodayHouseListView extends ConstraintLayout {

    public LinearLayoutCompat listContainer;
    public AppCompatTextView titleView;
    public RecyclerView recyclerView;
    /**
     * The constructor's context, used by initView for inflation, the layout manager and the
     * adapter.
     */
    public Context context;
    public EmptyListView emptyView;


    public HouseListAdapter13 adapter;


    public TodayHouseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TodayHouseListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        // With attachToRoot true, the layout's views are added under this ConstraintLayout and the
        // returned view is this layout itself, so the lookups below search its new children.
        View layout = LayoutInflater.from(context).inflate(R.layout.today_house_list_view, this, true);
        listContainer = layout.findViewById(R.id.list_container);
        // All three views start hidden until setContentVisible decides what to show.
        listContainer.setVisibility(GONE);
        titleView = layout.findViewById(R.id.title_view);
        titleView.setVisibility(GONE);
        emptyView = layout.findViewById(R.id.empty_view);
        emptyView.setVisibility(GONE);
        recyclerView = layout.findViewById(R.id.list_view);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10.0f, 20.0f));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

            // Auto-measure lets the RecyclerView size itself to its rows when its layout height is
            // wrap_content.
            @Override public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Leaving the window (a date's page the pager drops) recycles the rows, which stops their
        // countdowns; the next layout binds them again.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is assigned only here and is never replaced in this class.
        adapter = new HouseListAdapter13(context, 100);
        recyclerView.setAdapter(adapter);
    }


    public HouseListAdapter13 getAdapter() {
        return adapter;
    }


    public EmptyListView getEmptyListView() {
        return emptyView;
    }

    /**
     * Forwards the position to the adapter's markPaimaiNotified; nothing here changes visibility
     * or scrolls the list.
     */
    public void setSelectedItem(int position) {
        if (adapter == null) {
            return;
        }
        adapter.markPaimaiNotified(position);
    }

    /**
     * True (an empty first page) reveals all three views, the empty view among them; false (houses
     * to show) shows the list container and hides the empty view; the title keeps its visibility.
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            listContainer.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
            emptyView.setVisibility(VISIBLE);
        } else {
            listContainer.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * A null list leaves the adapter untouched; any other list goes to the adapter's setData.
     */
    public void appendHouseList(List<HouseItemBean.ListBean> houseList) {
        if (houseList == null) {
            return;
        }
        adapter.setData(houseList);
    }

    /**
     * The id and the int flag go unchanged to the adapter's updateRemindState.
     */
    public void updateItemState(long paimaiId, int visible) {
        if (adapter == null) {
            return;
        }
        adapter.updateRemindState(paimaiId, visible);
    }

    /**
     * Unlike appendHouseList, this hands the list to the adapter's appendItems.
     */
    public void setHouseList(List<HouseItemBean.ListBean> houseList) {
        if (houseList == null) {
            return;
        }
        adapter.appendItems(houseList);
    }
}
