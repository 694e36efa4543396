/*
 * Lists sort options in a vertical list. A tap on a row calls choose, which leaves only the tapped
 * option checked, redraws the list and passes the chosen bean to the listener. setItems swaps in a
 * new list and ignores null.
 */
package cn.lanmevio.library_widget.view.menu.badassets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * Sort panel of the distressed-asset menu: one option at a time; a tap checks it and reports it.
 */
public class BadAssetsSortMenuView extends LinearLayoutCompat {
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Starts empty, so getItemCount is 0 until setItems supplies a list; the list given there is
     * kept as the same object, and its isChecked flags are changed in place.
     */
    public List<BadAssetsMultiItemBean> items = new ArrayList<>();
    public OnSortMenuResultListener listener;

    public BadAssetsSortMenuView(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_sort_menu, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // adapter is a field initializer, so it exists by the time the constructor body sets it
        // here.
        recyclerView.setAdapter(adapter);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<BadAssetsMultiItemBean> items) {
        if (items == null) return;
        this.items = items;
        adapter.notifyDataSetChanged();
    }

    public void setOnSortMenuResultListener(OnSortMenuResultListener listener) {
        this.listener = listener;
    }

    /**
     * Compares by identity, so only this exact instance ends up checked even if another item has
     * equal fields; a bean that isn't in the list unchecks every item and is still reported.
     */
    public void choose(BadAssetsMultiItemBean bean) {
        for (BadAssetsMultiItemBean item : items) {
            if (item != null) item.isChecked = item == bean;
        }
        adapter.notifyDataSetChanged();
        // The listener hears every tap, including a tap on the option that is already checked.
        if (listener != null) listener.onResult(bean);
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_location, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BadAssetsMultiItemBean bean = items.get(position);
            if (bean == null) return;
            AppCompatTextView name = holder.itemView.findViewById(R.id.tv_location_name);
            name.setText(bean.label);
            name.setTextColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_menu_text_selected : R.color.widget_menu_text_normal));
            name.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            holder.itemView.setOnClickListener(v -> choose(bean));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public interface OnSortMenuResultListener {
        void onResult(BadAssetsMultiItemBean item);
    }
}
