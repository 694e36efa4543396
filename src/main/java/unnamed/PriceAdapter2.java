package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkable options of the map-search menus (values are text): item 0 excludes the others, the
 * others may be checked together. isChecked holds the taps, isLockChecked the confirmed choice.
 */
public class PriceAdapter2 extends RecyclerView.Adapter<PriceAdapter2.ItemViewHolder> {
    public Context context;
    public List<MapFindMultiItemBean> items = new ArrayList<>();
    public OnItemChangeListener listener;

    public interface OnItemChangeListener {
        void onItemChange();
    }

    public PriceAdapter2(Context context) {
        this.context = context;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored; the beans are kept by reference.
     */
    public void setData(List<MapFindMultiItemBean> items) {
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Checks and confirms the options whose val is in values (a filter chosen before), and only
     * those. A null list is ignored.
     */
    public void setSelectedValues(List<String> values) {
        if (values == null) return;
        for (MapFindMultiItemBean bean : items) {
            if (bean == null) continue;
            bean.isChecked = values.contains(bean.val);
            bean.isLockChecked = bean.isChecked;
        }
        notifyDataSetChanged();
    }

    private void toggle(int position) {
        MapFindMultiItemBean bean = items.get(position);
        if (bean == null) return;
        if (position == 0) {
            bean.isChecked = !bean.isChecked;
            if (bean.isChecked) {
                for (int i = 1; i < items.size(); i++) {
                    if (items.get(i) != null) items.get(i).isChecked = false;
                }
            }
        } else {
            if (items.get(0) != null) items.get(0).isChecked = false;
            bean.isChecked = !bean.isChecked;
        }
        notifyDataSetChanged();
        if (listener != null) listener.onItemChange();
    }

    /**
     * Confirms the taps and returns the checked options in list order.
     */
    public List<MapFindMultiItemBean> getSelectedItems() {
        List<MapFindMultiItemBean> selected = new ArrayList<>();
        for (MapFindMultiItemBean bean : items) {
            if (bean == null) continue;
            bean.isLockChecked = bean.isChecked;
            if (bean.isChecked) selected.add(bean);
        }
        return selected;
    }

    /**
     * Unchecks the options on screen; the confirmed choice stays for restoreSelection.
     */
    public void clearSelection() {
        for (MapFindMultiItemBean bean : items) {
            if (bean != null) bean.isChecked = false;
        }
        notifyDataSetChanged();
    }

    public void restoreSelection() {
        for (MapFindMultiItemBean bean : items) {
            if (bean != null) bean.isChecked = bean.isLockChecked;
        }
        notifyDataSetChanged();
    }

    public void resetSelection() {
        for (MapFindMultiItemBean bean : items) {
            if (bean == null) continue;
            bean.isChecked = false;
            bean.isLockChecked = false;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_multi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MapFindMultiItemBean bean = items.get(position);
        if (bean == null) return;
        holder.textView.setText(bean.name);
        holder.textView.setTextColor(ContextColors.getColor(context, bean.isChecked ? R.color.widget_option_text_checked : R.color.widget_option_text));
        holder.textView.setBackgroundResource(bean.isChecked ? R.drawable.widget_option_checked : R.drawable.widget_option_unchecked);
        holder.textView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.textView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) toggle(pos);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemText);
        }
    }
}
