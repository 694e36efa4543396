/*
 * Shows sort options and leaves one checked after each tap: check marks the tapped bean in the
 * list, clears every other one, redraws and then reports it. Which beans are drawn comes from
 * shown(), the full list or only the checked ones, and both getItemCount and onBindViewHolder call
 * it so positions match. The beans are the caller's objects, so the flags set here are seen by the
 * caller too.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.SortItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort options of the list menus, one chosen at a time: a tap checks the item, unchecks the rest
 * and reports it.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> {
    public Context context;
    public List<SortItemBean> items = new ArrayList<>();
    /**
     * With showAll off only the checked option is listed (the folded sort row).
     */
    public boolean showAll = true;
    /**
     * Only changes the colours of the checked option.
     */
    public boolean multiSelectMode;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(SortItemBean itemBean);
    }

    public SortAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored; the beans are kept by reference.
     */
    public void setData(List<SortItemBean> items) {
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Rebuilt on each call; with showAll off it keeps list order and skips nulls, so three options
     * with the second checked give a one-item list holding it.
     */
    private List<SortItemBean> shown() {
        if (showAll) return items;
        List<SortItemBean> checked = new ArrayList<>();
        for (SortItemBean bean : items) {
            if (bean != null && bean.isChecked) checked.add(bean);
        }
        return checked;
    }

    private void check(SortItemBean bean) {
        for (SortItemBean item : items) {
            if (item == null) continue;
            // Compares by reference, so an equal but different bean is unchecked; isLockChecked
            // always follows isChecked.
            item.isChecked = item == bean;
            item.isLockChecked = item == bean;
        }
        // The redraw comes before the callback, so the listener sees the flags already updated.
        notifyDataSetChanged();
        if (listener != null) listener.onItemClick(bean);
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_location, parent, false);
        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
        SortItemBean bean = shown().get(position);
        if (bean == null) return;
        holder.nameView.setText(bean.name);
        // multiSelectMode only picks which colour marks a checked option.
        int checkedColor = multiSelectMode ? R.color.widget_menu_text_highlight : R.color.widget_menu_text_selected;
        holder.nameView.setTextColor(ContextCompat.getColor(context, bean.isChecked ? checkedColor : R.color.widget_menu_text_normal));
        holder.nameView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The count view of the shared row layout is always hidden here.
        holder.countView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> check(bean));
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    public class SortViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;
        public AppCompatTextView countView;

        public SortViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location_name);
            countView = itemView.findViewById(R.id.tv_location_count);
        }
    }
}
