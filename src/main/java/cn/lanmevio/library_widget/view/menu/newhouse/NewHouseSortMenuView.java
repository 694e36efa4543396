/*
 * Shows sort options as a one-column list and passes each tapped item straight to
 * SortMenuListener, with no confirm step. setSortItems fills the list, and setMultiSelectMode
 * passes its flag to the adapter.
 */
package cn.lanmevio.library_widget.view.menu.newhouse;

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

public class NewHouseSortMenuView extends LinearLayoutCompat {
    /*view*/
    public RecyclerView sortRecyclerView;
    /*data*/
    public SortAdapter sortAdapter;
    public SortMenuListener listener;
    public Context context;
    /*adapter点击回调*/
    public SortAdapter.OnItemClickListener adapterListener = new SortAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(SortItemBean data) {
            // A null item or a missing listener drops the tap. The listener is read at tap time,
            // so it may be set after construction.
            if (data == null) {
                return;
            }
            if (listener == null) {
                return;
            }
            listener.onSortItemSelected(data);
        }
    };

    /**
     * adapterListener is already assigned when initViews registers it, because field initializers
     * run right after super returns.
     */
    public NewHouseSortMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NewHouseSortMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View inflateView = LayoutInflater.from(context).inflate(R.layout.widget_layout_newhouse_menu_sort, null);
        sortRecyclerView = inflateView.findViewById(R.id.multi_menu_sort_recycler);
        // A plain vertical LinearLayoutManager puts one option in each row.
        LinearLayoutManager sortManager = new LinearLayoutManager(context);
        sortManager.setOrientation(LinearLayoutManager.VERTICAL);
        sortRecyclerView.setLayoutManager(sortManager);
        sortAdapter = new SortAdapter(context);
        sortRecyclerView.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(adapterListener);
        addView(inflateView, lineParams);
    }

    public void setMultiSelectMode(boolean selectMode) {
        sortAdapter.setMultiSelectMode(selectMode);
    }

    public void setSortItems(List<SortItemBean> sortList) {
        // A null list keeps the current items.
        if (sortList == null) {
            return;
        }
        sortAdapter.setData(sortList);
    }

    /**
     * Replaces any earlier listener; null silences taps.
     */
    public void setOnSortMenuListener(SortMenuListener listener) {
        this.listener = listener;
    }

    /*排序菜单结果监听*/
    public interface SortMenuListener {
        void onSortItemSelected(SortItemBean bean);
    }
}
