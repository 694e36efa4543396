/*
 * Lists sort options vertically in a RecyclerView driven by SortAdapterV2, placed inside this
 * layout. setItems and setKeyword push the options and the current choice into the adapter. The
 * adapter's item clicks come back through itemClickListener, which passes them on to the single
 * OnSortMenuV2Listener registered through setOnSortMenuListener.
 */
package cn.lanmevio.library_widget.view.menu.house;

import android.content.Context;
import android.text.TextUtils;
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
import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;

import java.util.List;

import unnamed.SortAdapterV2;

public class SortMenuV2View extends LinearLayoutCompat {

    public Context context;
    public RecyclerView recyclerView;
    public SortAdapterV2 adapter;
    public OnSortMenuV2Listener listener;

    public SortMenuV2View(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SortMenuV2View(@NonNull Context context, @Nullable AttributeSet attrs) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.view_sort_menu_v2, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SortAdapterV2(context);
        recyclerView.setAdapter(adapter);
        // itemClickListener is a field initializer, which Java runs before the constructor body,
        // so it is already assigned when initView passes it here.
        adapter.setOnItemClickListener(itemClickListener);
        addView(view, params);
    }

    /**
     * A null or empty keyword is ignored, so any earlier selection in the adapter stays.
     */
    public void setKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        adapter.setSelectedValue(keyword);
    }

    /**
     * Null keeps the current options; an empty list is passed on to the adapter.
     */
    public void setItems(List<MapFindMultiItemBean> items) {
        if (items == null) {
            return;
        }
        adapter.setData(items);
    }

    /**
     * Reads listener at click time, so setOnSortMenuListener can be called after the view is
     * built. Clicks made before that, or on a null item, are dropped.
     */
    public SortAdapterV2.OnItemClickListener itemClickListener = new SortAdapterV2.OnItemClickListener() {
        @Override
        public void onItemClick(MapFindMultiItemBean itemBean) {
            if (itemBean == null) {
                return;
            }
            if (listener == null) {
                return;
            }
            // an item whose value is "0" is reported as no selection
            if ("0".equals(itemBean.val)) {
                listener.onSortSelected(null);
            } else {
                listener.onSortSelected(itemBean);
            }
        }
    };

    public void setOnSortMenuListener(OnSortMenuV2Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives either the chosen item or null for an item valued "0".
     */
    public interface OnSortMenuV2Listener {
        void onSortSelected(MapFindMultiItemBean item);
    }
}
