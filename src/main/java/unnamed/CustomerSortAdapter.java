/*
 * Lists sort options and keeps one marked: a tap sets isSelected on the tapped bean, clears it on
 * all the others, redraws every row and then tells the listener which sort was picked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.CustomerSortItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户排序: one sort a row; a tap picks it (the one picked shows selected).
 */
public class CustomerSortAdapter extends RecyclerView.Adapter<CustomerSortAdapter.SortHolder> {

    public Context context;
    public List<CustomerSortItemBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public CustomerSortAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CustomerSortItemBean> list) {
        // The list itself is kept, so the isSelected changes made on a tap are seen by whoever
        // else holds it.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public SortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortHolder(LayoutInflater.from(context).inflate(R.layout.my_item_customer_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(SortHolder holder, int position) {
        CustomerSortItemBean item = items.get(position);
        holder.nameText.setText(item.name);
        // The selected look comes from the view's selected state, which follows the bean's flag on
        // every bind.
        holder.nameText.setSelected(item.isSelected);
        holder.itemView.setOnClickListener(v -> {
            for (CustomerSortItemBean other : items) {
                // Compares by identity, so after the loop only the tapped bean is selected, even
                // when another bean has equal fields.
                other.isSelected = other == item;
            }
            // A full redraw is needed because the row that was selected before can be at any
            // position.
            notifyDataSetChanged();
            // The listener runs after the flags change, so the list it sees already shows the new
            // choice.
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(CustomerSortItemBean sortBean);
    }

    public static class SortHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText;

        public SortHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_customer_sort_item_name);
        }
    }
}
