/*
 * Shows a vertical house list with a hint and an empty-state view inside a container that starts
 * hidden. Constructors store the context and run initViews. initViews hides the container, hint
 * and empty view, then attaches a vertical layout manager and the adapter to the RecyclerView.
 * Callers push rows with setListData or appendList and reveal the section with
 * setContentVisible(true). They forward per-item state through updateItem and setLimit.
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

import unnamed.HouseListAdapter12;
import unnamed.SpaceItemDecoration;

public class HouseListV2View extends ConstraintLayout {
    public LinearLayoutCompat container;
    public RecyclerView recyclerView;
    public HouseListAdapter12 adapter;
    public AppCompatTextView hintView;
    public EmptyListView emptyListView;

    public Context context;

    public HouseListV2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    public HouseListV2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initViews();
    }

    private void initViews() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.house_list_v2_view, this, true);
        container = itemView.findViewById(R.id.houseListV2Container);
        // Container, hint and empty view all start GONE, and only setContentVisible(true) shows
        // them.
        container.setVisibility(GONE);

        hintView = itemView.findViewById(R.id.houseListV2Hint);
        hintView.setVisibility(GONE);

        emptyListView = itemView.findViewById(R.id.houseListV2Empty);
        emptyListView.setVisibility(GONE);

        recyclerView = itemView.findViewById(R.id.houseListV2Content);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0.0F, 20.0F));
        // Both overrides are pinned to true, so vertical scrolling is reported and auto-measuring
        // sizes the list from its children, whatever the orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }

            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HouseListAdapter12(context, 100);
        recyclerView.setAdapter(adapter);
    }

    public void setListData(List<HouseItemBean.ListBean> list) {
        // A null list is ignored. Otherwise rows go to appendItems, whereas appendList routes its
        // rows to setItems.
        if (list == null) {
            return;
        }
        adapter.appendItems(list);
    }


    public HouseListAdapter12 getAdapter() {
        return adapter;
    }

    public RecyclerView getmRVListContent() {
        return recyclerView;
    }

    public void setLimit(int productLimit) {
        if (null == adapter) {
            return;
        }
        // The limit is forwarded unchanged to the adapter's markPaimaiNotified.
        adapter.markPaimaiNotified(productLimit);
    }

    public void setContentVisible(boolean showOrHide) {
        // Showing makes the container, hint and empty view visible together. Hiding sets only the
        // container to GONE, so the hint and empty view keep VISIBLE if an earlier call set it.
        if (showOrHide) {
            container.setVisibility(VISIBLE);
            hintView.setVisibility(VISIBLE);
            emptyListView.setVisibility(VISIBLE);
        } else {
            container.setVisibility(GONE);
        }
    }

    public void appendList(List<HouseItemBean.ListBean> items) {
        if (items == null) {
            return;
        }
        adapter.setItems(items);
    }

    public void updateItem(long itemId, int state) {
        if (null == adapter) {
            return;
        }
        // Id and state go unchanged to the adapter's updateRemindState.
        adapter.updateRemindState(itemId, state);
    }

    /**
     * Exposes the empty view so callers can configure it; setContentVisible still turns it on.
     */
    public EmptyListView getEmptyListView() {
        return emptyListView;
    }
}
