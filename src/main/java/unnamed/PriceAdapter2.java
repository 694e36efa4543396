/*
 * Lets CheckableListAdapter drive the checking, while this class maps its checked and locked
 * states onto each bean's isChecked and isLockChecked fields. Taps go through the base class
 * toggle, and onToggled forwards each change to OnItemChangeListener. Each bind styles an option
 * from isChecked alone: text color, background and bold.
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

import cn.lanmevio.library_widget.bean.mapfind.MapFindMultiItemBean;

import java.util.List;

/**
 * Checkable options of the map-search menus (values are text): item 0 excludes the others, the
 * others may be checked together. isChecked holds the taps, isLockChecked the confirmed choice.
 */
public class PriceAdapter2 extends CheckableListAdapter<MapFindMultiItemBean, PriceAdapter2.ItemViewHolder> {
    public Context context;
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
     * Checks and confirms the options whose val is in values (a filter chosen before), and only
     * those. A null list is ignored.
     */
    public void setSelectedValues(List<String> values) {
        if (values == null) return;
        for (MapFindMultiItemBean bean : items) {
            if (bean == null) continue;
            // Both flags are overwritten for every non-null bean, so an empty list clears the
            // whole choice. For example, values ["100-200"] leaves checked only the option whose
            // val equals "100-200".
            bean.isChecked = values.contains(bean.val);
            bean.isLockChecked = bean.isChecked;
        }
        notifyDataSetChanged();
    }

    @Override
    protected boolean isChecked(MapFindMultiItemBean item) {
        return item.isChecked;
    }

    @Override
    protected void setChecked(MapFindMultiItemBean item, boolean checked) {
        item.isChecked = checked;
    }

    @Override
    protected boolean isLocked(MapFindMultiItemBean item) {
        return item.isLockChecked;
    }

    @Override
    protected void setLocked(MapFindMultiItemBean item, boolean locked) {
        item.isLockChecked = locked;
    }

    @Override
    protected void onToggled() {
        if (listener != null) listener.onItemChange();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context, while binding takes colors from the context given to
        // the constructor.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_multi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MapFindMultiItemBean bean = items.get(position);
        if (bean == null) return;
        holder.textView.setText(bean.name);
        // Recycled holders are restyled for both states on each bind, so a checked look never
        // carries over to an unchecked option.
        holder.textView.setTextColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_option_text_checked : R.color.widget_option_text));
        holder.textView.setBackgroundResource(bean.isChecked ? R.drawable.widget_option_checked : R.drawable.widget_option_unchecked);
        holder.textView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.textView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION comes while the holder's item is being removed or the list is awaiting
            // layout; the tap is dropped then.
            if (pos != RecyclerView.NO_POSITION) toggle(pos);
        });
    }

    /**
     * Declared non-static, so each holder keeps a reference to its adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemText);
        }
    }
}
