/*
 * Inflates a layout holding a container, a vertical RecyclerView backed by a HouseDiscountAdapter,
 * and a "more" text view, then exposes thin wrappers over that adapter. Lists passed to setData or
 * addData go straight to the adapter. The id-code accessors read or clear adapter state. Taps on
 * the "more" view are forwarded to an optional OnMoreClickListener registered through
 * setOnViewListener.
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
import cn.lanmevio.library_widget.bean.DiscountHouseBean;

import java.util.List;

import unnamed.HouseDiscountAdapter;

/**
 * @ Des     : 折扣房源列表
 */

public class DiscountHouseListView extends ConstraintLayout implements View.OnClickListener {

    public HouseDiscountAdapter adapter;
    public RecyclerView recyclerView;

    public Context context;
    public LinearLayoutCompat container;
    public AppCompatTextView moreTextView;
    public OnMoreClickListener listener;

    public DiscountHouseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DiscountHouseListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so the findViewById lookups
        // search its newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_discount_house_list_view, this, true);
        container = view.findViewById(R.id.discount_listview_layout);
        moreTextView = view.findViewById(R.id.discount_listview_more_view);

        recyclerView = view.findViewById(R.id.discount_listview_list);
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling ancestor.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);//布局管理器
        adapter = new HouseDiscountAdapter(context);
        recyclerView.setAdapter(adapter);//适配器
        //更多点击事件
        moreTextView.setOnClickListener(this);
    }

    /**
     * @param items Bean的List
     */
    public void setData(List<DiscountHouseBean> items) {
        // A null list is ignored. setData passes the list to adapter.addItems, while addData below
        // passes it to adapter.setItems.
        if (items == null) {
            return;
        }
        adapter.addItems(items);
    }

    /**
     * @return 适配器
     */
    public HouseDiscountAdapter getAdapter() {
        return adapter;
    }

    /**
     * @return List<String>
     */
    public List<String> getNoIdList() {
        // The returned list comes straight from the adapter, so its contents depend on what the
        // adapter has collected.
        return adapter.collectIdCodes();
    }

    public void clearData() {
        adapter.clearIdCodes();
    }

    /**
     * Only the inner container is shown or hidden, and GONE also frees its layout space. This
     * outer view keeps its own visibility.
     */
    public void setContainerVisible(boolean visible) {
        if (visible) {
            container.setVisibility(VISIBLE);
        } else {
            container.setVisibility(GONE);
        }
    }

    public void addData(List<DiscountHouseBean> items) {
        if (items == null) {
            return;
        }
        adapter.setItems(items);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.discount_listview_more_view) {
            // With no listener registered, the tap is dropped.
            if (listener == null) {
                return;
            }
            listener.onMoreClick();
        }
    }

    public void setOnViewListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }
}
