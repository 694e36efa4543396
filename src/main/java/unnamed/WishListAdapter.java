/*
 * Lists wish rows from items, with each row's text taken from one WishBean.ListBean. A tap on a
 * row's rootView is reported as a request to delete that wish. A tap never removes a row itself;
 * only removeItem does, by id, when the caller calls it. setData replaces the list with a copy,
 * and addData appends a page.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.WishBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的心愿单: one row a wish (its day and year, districts, types, rooms, budget); its slide-out menu
 * deletes it.
 */
public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.ViewHolder> {

    public interface OnDeleteClickListener {
        void onDelete(WishBean.ListBean bean);
    }

    public Context context;
    /**
     * Never null. setData copies the given list, so later addData or removeItem calls leave the
     * caller's list untouched.
     */
    public List<WishBean.ListBean> items = new ArrayList<>();
    public OnDeleteClickListener listener;

    public WishListAdapter(Context context) {
        this.context = context;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<WishBean.ListBean> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<WishBean.ListBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** Removes the wish of that id. */
    public void removeItem(int id) {
        // Removes only the first wish with that id and skips null entries; an unknown id does
        // nothing. With ids [4, 8, 8], removeItem(8) removes index 1 and leaves [4, 8].
        // removeItem(0) removes only a row whose id is 0; it does not clear the list.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).id == id) {
                items.remove(i);
                // Only the removed row is animated out, not the whole list redrawn.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.records_item_wish, parent, false);
        // The inflated content is wrapped by BaseListAdapter.wrapItemView, and the holder is built
        // on the wrapped view.
        return new ViewHolder(BaseListAdapter.wrapItemView(parent, content));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WishBean.ListBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        holder.dayText.setText(bean.getDay());
        holder.yearText.setText(bean.getYear());
        holder.regionText.setText(bean.regions_name);
        holder.typeText.setText(bean.house_type_name);
        holder.roomText.setText(bean.jushi_name);
        holder.priceText.setText(bean.price_name);
        // The bean is captured at bind, and the listener is replaced on each rebind, so a reused
        // row reports its current wish.
        holder.rootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(bean);
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        public AppCompatTextView dayText;
        public AppCompatTextView yearText;
        public AppCompatTextView regionText;
        public AppCompatTextView typeText;
        public AppCompatTextView roomText;
        public AppCompatTextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.records_wish_day);
            yearText = itemView.findViewById(R.id.records_wish_year);
            regionText = itemView.findViewById(R.id.records_wish_region);
            typeText = itemView.findViewById(R.id.records_wish_type);
            roomText = itemView.findViewById(R.id.records_wish_room);
            priceText = itemView.findViewById(R.id.records_wish_price);
        }
    }
}
