/*
 * Multi-select adapter for one filter page. It keeps two states: each item's isSelected flag,
 * which taps flip, and the confirmed list. setItems and getSelectedItems rebuild confirmed from
 * the flags, clearSelection restores the flags from confirmed, and reset clears both.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.CustomerMenuItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter page's options, each toggled by a tap (several may be picked). The picks count once
 * confirmed (getSelectedItems); clearSelection drops the picks made since.
 */
public class CustomerMenuAdapter extends RecyclerView.Adapter<CustomerMenuAdapter.ItemHolder> {

    public Context context;
    public List<CustomerMenuItemBean> items = new ArrayList<>();
    /** The picks confirmed last. */
    public List<CustomerMenuItemBean> confirmed = new ArrayList<>();

    public CustomerMenuAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CustomerMenuItemBean> list) {
        items = list;
        // Items that arrive already selected count as confirmed, so a cancel right away keeps
        // them.
        confirmed = new ArrayList<>();
        for (CustomerMenuItemBean item : items) {
            if (item != null && item.isSelected) confirmed.add(item);
        }
        notifyDataSetChanged();
    }

    /** Back to the picks confirmed last. */
    public void clearSelection() {
        for (CustomerMenuItemBean item : items) {
            // Membership is tested with contains; e.g. with A confirmed, tapping A off and B on
            // and then clearing leaves A on and B off.
            if (item != null) item.isSelected = confirmed.contains(item);
        }
        notifyDataSetChanged();
    }

    /** No picks at all. */
    public void reset() {
        for (CustomerMenuItemBean item : items) {
            if (item != null) item.isSelected = false;
        }
        // confirmed is emptied too, so a later clearSelection does not bring the picks back.
        confirmed = new ArrayList<>();
        notifyDataSetChanged();
    }

    /** The picks, now confirmed. */
    public List<CustomerMenuItemBean> getSelectedItems() {
        confirmed = new ArrayList<>();
        for (CustomerMenuItemBean item : items) {
            if (item != null && item.isSelected) confirmed.add(item);
        }
        // Returns a copy, so a caller changing it does not change confirmed.
        return new ArrayList<>(confirmed);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.my_item_customer_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CustomerMenuItemBean item = items.get(position);
        holder.nameText.setText(item.name);
        holder.nameText.setSelected(item.isSelected);
        holder.checkIcon.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Flips only the flag, which does not count until getSelectedItems is called.
            item.isSelected = !item.isSelected;
            // Uses the holder's current adapter position rather than the position captured at
            // bind, which can go stale once rows move.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText;
        public AppCompatImageView checkIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_customer_menu_item_name);
            checkIcon = itemView.findViewById(R.id.iv_customer_menu_item_check);
        }
    }
}
