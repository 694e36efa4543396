/*
 * Binds the distressed-asset filter options and keeps checked and confirmed state in
 * BadAssetsMultiItemBean's own fields through the base adapter's hooks. Unlike
 * MultiArrayItemAdapter, it has no listener, uses one checked style and makes the whole row
 * tappable.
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

import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean;


/**
 * Checkable rows of the distressed-asset menus: item 0 ("unlimited") excludes the others, the
 * others may be checked together. isChecked holds the taps, isLockChecked the confirmed choice.
 */
public class MultiSelectAdapter extends CheckableListAdapter<BadAssetsMultiItemBean, MultiSelectAdapter.ItemViewHolder> {
    public Context context;

    public MultiSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * These hooks are the only link between the base class's selection logic and the items.
     */
    @Override
    protected boolean isChecked(BadAssetsMultiItemBean item) {
        return item.isChecked;
    }

    @Override
    protected void setChecked(BadAssetsMultiItemBean item, boolean checked) {
        item.isChecked = checked;
    }

    @Override
    protected boolean isLocked(BadAssetsMultiItemBean item) {
        return item.isLockChecked;
    }

    @Override
    protected void setLocked(BadAssetsMultiItemBean item, boolean locked) {
        item.isLockChecked = locked;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the location menu's row layout, whose text view is tv_location_name.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        BadAssetsMultiItemBean bean = items.get(position);
        if (bean == null) return;
        holder.nameView.setText(bean.label);
        // Colour and weight both follow isChecked and are set in both cases, so a recycled holder
        // never keeps the previous row's look.
        holder.nameView.setTextColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_menu_text_selected : R.color.widget_menu_text_normal));
        holder.nameView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setOnClickListener(v -> {
            // The position is taken at tap time so a moved row toggles its current item. A holder
            // being removed reports NO_POSITION, and the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) toggle(pos);
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location_name);
        }
    }
}
