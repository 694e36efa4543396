package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.MultiArrayItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkable ranges (area and the like) whose value is a list: item 0 excludes the others, the
 * others may be checked together. isChecked holds the taps, isLockChecked the confirmed choice,
 * as in MultiItemAdapter.
 */
public class MultiArrayItemAdapter extends RecyclerView.Adapter<MultiArrayItemAdapter.ItemViewHolder> {
    public Context context;
    public List<MultiArrayItemBean> items = new ArrayList<>();
    /**
     * Only chooses the checked colours, as in MultiItemAdapter.
     */
    public boolean multiSelect;
    public OnItemCheckListener listener;

    public interface OnItemCheckListener {
        void onItemCheck();
    }

    public MultiArrayItemAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored; the beans are kept by reference.
     */
    public void setData(List<MultiArrayItemBean> items) {
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    private void toggle(int position) {
        MultiArrayItemBean bean = items.get(position);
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
        if (listener != null) listener.onItemCheck();
    }

    /**
     * Unchecks every item on screen; the confirmed choice stays for restoreSelection.
     */
    public void uncheckAll() {
        for (MultiArrayItemBean bean : items) {
            if (bean != null) bean.isChecked = false;
        }
        notifyDataSetChanged();
    }

    public void restoreSelection() {
        for (MultiArrayItemBean bean : items) {
            if (bean != null) bean.isChecked = bean.isLockChecked;
        }
        notifyDataSetChanged();
    }

    public void resetSelection() {
        for (MultiArrayItemBean bean : items) {
            if (bean == null) continue;
            bean.isChecked = false;
            bean.isLockChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Confirms the taps: checked items with a range become locked and are returned in list order.
     * An item without a range (the "unlimited" one) is not returned.
     */
    public List<MultiArrayItemBean> getSelectedItems() {
        List<MultiArrayItemBean> selected = new ArrayList<>();
        for (MultiArrayItemBean bean : items) {
            if (bean == null) continue;
            bean.isLockChecked = bean.isChecked;
            if (bean.isChecked && bean.val != null && !bean.val.isEmpty()) selected.add(bean);
        }
        return selected;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_multi, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MultiArrayItemBean bean = items.get(position);
        if (bean == null) return;
        holder.textView.setText(bean.name);
        if (bean.isChecked) {
            holder.textView.setTextColor(ContextColors.getColor(context, multiSelect ? R.color.widget_option_text_checked_alt : R.color.widget_option_text_checked));
            holder.textView.setBackgroundResource(multiSelect ? R.drawable.widget_option_checked_alt : R.drawable.widget_option_checked);
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.textView.setTextColor(ContextColors.getColor(context, R.color.widget_option_text));
            holder.textView.setBackgroundResource(R.drawable.widget_option_unchecked);
            holder.textView.setTypeface(Typeface.DEFAULT);
        }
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
