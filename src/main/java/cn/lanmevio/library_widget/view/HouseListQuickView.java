/*
 * Shows quick-entry items in a three-column grid through HouseListQuickAdapter and passes each
 * tapped item to an ItemClickListener. setQuickItems hands a list to the adapter's setItems. The
 * adapter's click callback is installed once at construction and looks up the outer listener on
 * every tap.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseListQuickBean;

import java.util.List;

import unnamed.HouseListQuickAdapter;

/**
 * 房源列表的快捷入口布局
 *
 */
public class HouseListQuickView extends LinearLayoutCompat {

    public Context context;

    public RecyclerView recyclerView;
    public HouseListQuickAdapter adapter;

    public ItemClickListener itemClickListener;

    public HouseListQuickView(@NonNull Context context) {
        super(context);

        this.context = context;

        initView();
    }

    public HouseListQuickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    public HouseListQuickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initView();
    }

    private void initView() {

        View v = LayoutInflater.from(context).inflate(R.layout.house_list_quick_view_layout, this, true);

        recyclerView = v.findViewById(R.id.rv_house_quick_list);

        int spanCount = 3;

        // Items fill rows of 3 from left to right. For example, 7 items give three rows holding 3,
        // 3 and 1.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, spanCount);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HouseListQuickAdapter(context);
        recyclerView.setAdapter(adapter);

        // Adapter clicks are forwarded to itemClickListener; taps made before
        // setOnItemClickListener is called are ignored.
        adapter.setOnItemClickListener(new HouseListQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HouseListQuickBean bean) {
                // A null bean is dropped as well as a tap made while no listener is set.
                if (bean == null || itemClickListener == null) {
                    return;
                }

                // 数据回调传递
                itemClickListener.onItemClick(bean);
            }
        });
    }

    /**
     * 设置item数据
     *
     */
    public void setQuickItems(List<HouseListQuickBean> items) {

        // Only null is ignored; an empty list is still handed to the adapter.
        if (items == null) {
            return;
        }

        adapter.setItems(items);
    }

    /**
     * Receives the bean of the tapped grid item, never null.
     */
    public interface ItemClickListener {

        /**
         * 条目点击回调
         *
         */
        void onItemClick(HouseListQuickBean bean);
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        // The listener is read at tap time, so replacing it takes effect from the next tap, and
        // null turns forwarding off.
        this.itemClickListener = clickListener;
    }
}
