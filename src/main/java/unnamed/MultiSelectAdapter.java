package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkable rows of the distressed-asset menus: item 0 ("unlimited") excludes the others, the
 * others may be checked together. isChecked holds the taps, isLockChecked the confirmed choice.
 */
public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.ItemViewHolder> {
    public Context context;
    public List<BadAssetsMultiItemBean> items = new ArrayList<>();

    public MultiSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored; the beans are kept by reference.
     */
    public void setData(List<BadAssetsMultiItemBean> items) {
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    private void toggle(int position) {
        BadAssetsMultiItemBean bean = items.get(position);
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
    }

    /**
     * Confirms the taps and returns the checked items in list order.
     */
    public List<BadAssetsMultiItemBean> getSelectedItems() {
        List<BadAssetsMultiItemBean> selected = new ArrayList<>();
        for (BadAssetsMultiItemBean bean : items) {
            if (bean == null) continue;
            bean.isLockChecked = bean.isChecked;
            if (bean.isChecked) selected.add(bean);
        }
        return selected;
    }

    public void restoreSelection() {
        for (BadAssetsMultiItemBean bean : items) {
            if (bean != null) bean.isChecked = bean.isLockChecked;
        }
        notifyDataSetChanged();
    }

    /**
     * Clears both the taps and the confirmed choice.
     */
    public void clearSelection() {
        for (BadAssetsMultiItemBean bean : items) {
            if (bean == null) continue;
            bean.isChecked = false;
            bean.isLockChecked = false;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        BadAssetsMultiItemBean bean = items.get(position);
        if (bean == null) return;
        holder.nameView.setText(bean.label);
        holder.nameView.setTextColor(ContextColors.getColor(context, bean.isChecked ? R.color.widget_menu_text_selected : R.color.widget_menu_text_normal));
        holder.nameView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) toggle(pos);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location_name);
        }
    }
}
