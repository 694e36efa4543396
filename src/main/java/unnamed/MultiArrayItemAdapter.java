/*
 * Binds checkable range options and maps the base adapter's checked, confirmed and result rules
 * onto MultiArrayItemBean's fields. A tap passes the row's current position to the inherited
 * toggle(), and onToggled forwards the change to the OnItemCheckListener. multiSelect only changes
 * how checked rows are painted.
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

import cn.lanmevio.library_widget.bean.MultiArrayItemBean;


/**
 * Checkable ranges (area and the like) whose value is a list: item 0 excludes the others, the
 * others may be checked together. isChecked holds the taps, isLockChecked the confirmed choice,
 * as in MultiItemAdapter.
 */
public class MultiArrayItemAdapter extends CheckableListAdapter<MultiArrayItemBean, MultiArrayItemAdapter.ItemViewHolder> {
    public Context context;
    /**
     * Only chooses the checked colours, as in MultiItemAdapter.
     */
    public boolean multiSelect;
    /**
     * Optional; while it is null, toggles are simply not reported.
     */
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
        // Rebinds every row so items that are already checked switch to the other checked colours
        // at once.
        notifyDataSetChanged();
    }

    /**
     * The four hooks read and write the bean fields directly, so the selection state lives in the
     * items themselves and survives a rebind.
     */
    @Override
    protected boolean isChecked(MultiArrayItemBean item) {
        return item.isChecked;
    }

    @Override
    protected void setChecked(MultiArrayItemBean item, boolean checked) {
        item.isChecked = checked;
    }

    @Override
    protected boolean isLocked(MultiArrayItemBean item) {
        return item.isLockChecked;
    }

    @Override
    protected void setLocked(MultiArrayItemBean item, boolean locked) {
        item.isLockChecked = locked;
    }

    /**
     * An item without a range (the "unlimited" one) is confirmed but not returned.
     */
    @Override
    protected boolean isResult(MultiArrayItemBean item) {
        // A val that is null or empty gives false, and any non-empty one gives true.
        return item.val != null && !item.val.isEmpty();
    }

    @Override
    protected void onToggled() {
        if (listener != null) listener.onItemCheck();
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
        // Only the checked style depends on multiSelect, and unchecked rows look the same in both
        // modes. The typeface is set in both branches because holders are reused.
        if (bean.isChecked) {
            holder.textView.setTextColor(ContextCompat.getColor(context, multiSelect ? R.color.widget_option_text_checked_alt : R.color.widget_option_text_checked));
            holder.textView.setBackgroundResource(multiSelect ? R.drawable.widget_option_checked_alt : R.drawable.widget_option_checked);
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text));
            holder.textView.setBackgroundResource(R.drawable.widget_option_unchecked);
            holder.textView.setTypeface(Typeface.DEFAULT);
        }
        holder.textView.setOnClickListener(v -> {
            // The position is read at tap time, because the bound position goes stale when rows
            // move. NO_POSITION means the holder is being removed, so the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) toggle(pos);
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemText);
        }
    }
}
