/*
 * Shows a vertical house list, with a hint and an empty-state view, inside a container hidden at
 * start. Constructors store the context and run initViews, which hides those three views and
 * attaches the adapter; most public methods then forward to that adapter. setListData and
 * appendList feed rows, and getNoIdList and reset read and clear an id list the adapter keeps.
 * setHint, setLimit and updateItem pass a keyword, a limit and per-item states through.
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
import cn.lanmevio.library_widget.bean.HouseBean;

import java.util.List;

import unnamed.HouseListAdapter4;
import unnamed.SpaceItemDecoration;

public class HouseListView extends ConstraintLayout {
    public LinearLayoutCompat container;
    public RecyclerView recyclerView;
    public HouseListAdapter4 adapter;
    public AppCompatTextView hintView;
    public EmptyListView emptyListView;

    public Context context;

    public HouseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    public HouseListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initViews();
    }

    private void initViews() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.house_list_view, this, true);
        container = itemView.findViewById(R.id.ll_house_list_container);
        // Container, hint and empty view start GONE until setContentVisible(true).
        container.setVisibility(GONE);

        hintView = itemView.findViewById(R.id.tv_house_list_hint);
        hintView.setVisibility(GONE);

        emptyListView = itemView.findViewById(R.id.elv_house_list_empty_view);
        emptyListView.setVisibility(GONE);

        recyclerView = itemView.findViewById(R.id.rv_house_list_content);
        // With nested scrolling off, this RecyclerView does not pass its scroll on to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2.0F, 20.0F));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HouseListAdapter4(context);
        recyclerView.setAdapter(adapter);
    }


    public void setListData(List<HouseBean.ListBean> list) {
        // A null list is ignored. Otherwise rows go to addHouses, while appendList routes to
        // updateHouses.
        if (list == null) {
            return;
        }
        adapter.addHouses(list);
    }


    public HouseListAdapter4 getAdapter() {
        return adapter;
    }

    public List<Integer> getNoIdList() {
        // Returns whatever id list the adapter builds in collectIds; reset calls the adapter's
        // clearIdList.
        return adapter.collectIds();
    }

    public void reset() {
        adapter.clearIdList();
    }

    public void setLimit(int productLimit) {
        if (null == adapter) {
            return;
        }
        // The limit passes unchanged to the adapter's markAuctionTell.
        adapter.markAuctionTell(productLimit);
    }

    public void setContentVisible(boolean showOrHide) {
        // Showing turns on the container, hint and empty view. Hiding sets only the container
        // GONE.
        if (showOrHide) {
            container.setVisibility(VISIBLE);
            hintView.setVisibility(VISIBLE);
            emptyListView.setVisibility(VISIBLE);
        } else {
            container.setVisibility(GONE);
        }
    }

    public void appendList(List<HouseBean.ListBean> items) {
        if (items == null) {
            return;
        }
        adapter.updateHouses(items);
    }

    public void updateItem(long itemId, int state) {
        if (null == adapter) {
            return;
        }
        // Id and state go unchanged to the adapter's updateRemind.
        adapter.updateRemind(itemId, state);
    }

    public void setHint(String keyword) {
        if (null == adapter) {
            return;
        }
        // The keyword goes to the adapter's setKeyword, not to hintView.
        adapter.setKeyword(keyword);
    }

    public EmptyListView getEmptyListView() {
        return emptyListView;
    }
}
