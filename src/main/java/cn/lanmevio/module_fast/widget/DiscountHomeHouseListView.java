/*
 * A vertical list of discount houses with a footer row, sending three kinds of taps to one
 * OnViewClickListener. The footer calls onFooterClick, the adapter's banner calls onLoadMore and a
 * house calls onHouseClick. setHouses replaces the items and shows or hides the footer; addHouses
 * appends without touching the footer. With no listener set, each tap is ignored, because every
 * handler checks the field when it fires.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;

import java.util.List;

import unnamed.HouseDiscountAdapter;

/**
 * 列表
 */
public class DiscountHomeHouseListView extends LinearLayoutCompat {
    /**
     * Assigned in each constructor before initView, which inflates with it.
     */
    public Context context;
    public HouseDiscountAdapter houseAdapter;
    public RecyclerView houseRecyclerView;
    public LinearLayoutCompat footerLayout;
    public OnViewClickListener viewClickListener;

    public DiscountHomeHouseListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DiscountHomeHouseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_discounthomehouse_list, this, true);

        footerLayout = inflate.findViewById(R.id.footer_layout);
        houseRecyclerView = inflate.findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        houseRecyclerView.setLayoutManager(layoutManager);

        houseAdapter = new HouseDiscountAdapter(context);
        houseRecyclerView.setAdapter(houseAdapter);

        footerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewClickListener == null) return;
                viewClickListener.onFooterClick();
            }
        });

        houseAdapter.setListener(new HouseDiscountAdapter.DiscountHouseListener() {
            @Override
            public void onBannerClick() {
                if (viewClickListener == null) return;
                viewClickListener.onLoadMore();
            }

            @Override
            public void onItemClick(DiscountHouseBean bean) {
                if (viewClickListener == null) return;
                viewClickListener.onHouseClick(bean);
            }
        });

    }

    /**
     * Appends to the existing items; a null list is ignored, and the footer keeps its current
     * visibility either way.
     */
    public void addHouses(List<DiscountHouseBean> list) {
        if (list == null) return;
        houseAdapter.addItems(list);
    }

    public void setHouses(List<DiscountHouseBean> list, boolean isMore) {
        if (list == null) return;
        houseAdapter.setItems(list);
        // isMore true shows the footer; false uses GONE, so the footer takes no space. A null list
        // returns first, leaving both items and footer unchanged.
        if (isMore) footerLayout.setVisibility(VISIBLE);
        else footerLayout.setVisibility(GONE);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * Set through setOnViewClickListener; each method matches one tap source wired in initView.
     */
    public interface OnViewClickListener {
        void onHouseClick(DiscountHouseBean bean);

        void onLoadMore();

        void onFooterClick();
    }
}
