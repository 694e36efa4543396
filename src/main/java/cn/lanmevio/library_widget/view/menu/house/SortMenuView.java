/*
 * Lists sort options vertically in a RecyclerView driven by SortAdapter, placed inside this
 * layout. setItems and setExpanded feed the adapter, and the adapter's item clicks come back
 * through itemClickListener, which passes each non-null item unchanged to the single
 * OnSortMenuListener.
 */
package cn.lanmevio.library_widget.view.menu.house;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.SortItemBean;

import java.util.List;

import unnamed.SortAdapter;

public class SortMenuView extends LinearLayoutCompat {

    public Context context;
    public RecyclerView recyclerView;
    public SortAdapter adapter;
    public OnSortMenuListener listener;

    public SortMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SortMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The layout is inflated without a parent and then added with MATCH_PARENT width and
     * WRAP_CONTENT height.
     */
    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.view_sort_menu, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SortAdapter(context);
        recyclerView.setAdapter(adapter);
        // itemClickListener is a field initializer, which Java runs before the constructor body,
        // so it is already assigned here.
        adapter.setOnItemClickListener(itemClickListener);
        addView(view, params);
    }

    /**
     * Passes the flag straight to the adapter's setShowAll.
     */
    public void setExpanded(boolean isShowAll){
        adapter.setShowAll(isShowAll);
    }

    /**
     * Null keeps the current options; an empty list is passed on to the adapter.
     */
    public void setItems(List<SortItemBean> items) {
        if (items == null) {
            return;
        }
        adapter.setData(items);
    }

    /**
     * Reads listener at click time, so it can be set after the view is built. Items reach the
     * listener without any value mapping, and clicks are dropped while no listener is set.
     */
    public SortAdapter.OnItemClickListener itemClickListener = new SortAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(SortItemBean itemBean) {
            if (itemBean == null) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onSortSelected(itemBean);
        }
    };

    public void setOnSortMenuListener(OnSortMenuListener listener) {
        this.listener = listener;
    }

    public interface OnSortMenuListener {
        void onSortSelected(SortItemBean item);
    }
}
