/*
 * Shows the sort options as a vertical list and passes each tapped item to the SortMenuListener.
 * The view keeps no selection state of its own; it only loads the list into SortAdapter and relays
 * clicks.
 */
package cn.lanmevio.library_widget.view.menu.discounthouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.SortItemBean;

import java.util.List;

import unnamed.R;
import unnamed.SortAdapter;

public class DiscountSortMenuView extends LinearLayoutCompat {

    public Context context;
    public RecyclerView recyclerView;
    public SortAdapter adapter;

    public DiscountSortMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DiscountSortMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.view_discount_sort_menu, null);
        recyclerView = view.findViewById(R.id.rv_sort);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SortAdapter(context);
        recyclerView.setAdapter(adapter);
        // itemSelectListener reads the listener field at click time, so setOnSortMenuListener can
        // be called after setup and still take effect.
        adapter.setOnItemClickListener(itemSelectListener);
        addView(view, params);
    }

    /**
     * A null item or a missing listener makes the click do nothing.
     */
    public SortAdapter.OnItemClickListener itemSelectListener = new SortAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(SortItemBean itemBean) {
            if (itemBean == null){
                return;
            }
            if (listener == null){
                return;
            }
            listener.onSortSelected(itemBean);
        }
    };

    /**
     * A null list keeps whatever the adapter already shows.
     */
    public void setSortData(List<SortItemBean> sortList) {
        if (sortList == null) {
            return;
        }
        adapter.setData(sortList);
    }

    public void setOnSortMenuListener(SortMenuListener listener) {
        this.listener = listener;
    }

    public SortMenuListener listener;

    public interface SortMenuListener {

        void onSortSelected(SortItemBean itemBean);
    }
}
