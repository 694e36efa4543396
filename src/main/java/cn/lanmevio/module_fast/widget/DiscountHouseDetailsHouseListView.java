/*
 * Shows a section of the detail page that lists discounted houses vertically under a title, with a
 * "more" row. setData fills the title and hands the list to HouseDiscountAdapter. Clicks on the
 * more row and item clicks reported by the adapter are forwarded to the HouseListViewListener, and
 * dropped while none is set.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;

import java.util.List;

import unnamed.HouseDiscountAdapter;

/**
 * 折扣房产详情页 - 房屋列表视图
 */
public class DiscountHouseDetailsHouseListView extends LinearLayoutCompat {
    /**
     * Set through setOnViewClickListener; both forwarding paths return early while it is null.
     */
    public HouseListViewListener listener;
    public Context context;
    public LinearLayoutCompat moreLayout; // 更多按钮布局
    public AppCompatTextView titleView; // 板块标题
    public RecyclerView houseList;
    public HouseDiscountAdapter houseAdapter;

    public DiscountHouseDetailsHouseListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DiscountHouseDetailsHouseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // attachToRoot true makes this view the parent of the inflated layout, so the lookups
        // below search its own children.
        View mView = LayoutInflater.from(context).inflate(R.layout.view_discount_house_details_house_list, this, true);

        moreLayout = mView.findViewById(R.id.ll_house_list_more);
        titleView = mView.findViewById(R.id.tv_house_list_title);
        houseList = mView.findViewById(R.id.rv_house_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        houseList.setLayoutManager(linearLayoutManager);
        houseAdapter = new HouseDiscountAdapter(context);
        houseList.setAdapter(houseAdapter);

        // 查看更多点击
        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onMoreClick();
            }
        });
        // 房屋列表点击
        houseAdapter.setListener(new HouseDiscountAdapter.DiscountHouseListener() {
            // Banner clicks from the adapter are received but not passed on.
            @Override
            public void onBannerClick() {
            }

            // Passes the tapped house from the adapter straight to the listener.
            @Override
            public void onItemClick(DiscountHouseBean mHouse) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(mHouse);
            }
        });
    }

    /**
     * 加载房屋列表数据
     */
    public void setData(String title, List<DiscountHouseBean> mList) {
        // A null list returns early, so neither the title nor the items change. An empty list
        // still sets both.
        if (mList == null) {
            return;
        }
        titleView.setText(title);
        houseAdapter.setItems(mList);
    }

    /**
     * Replaces any earlier listener; null stops both callbacks.
     */
    public void setOnViewClickListener(HouseListViewListener listener) {
        this.listener = listener;
    }

    public interface HouseListViewListener {
        void onMoreClick();

        void onItemClick(DiscountHouseBean mHouse);
    }
}
