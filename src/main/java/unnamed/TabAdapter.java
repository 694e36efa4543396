/*
 * Shows a row of text tabs in a RecyclerView and styles each tab by its bean's isCheck flag. A tap
 * first marks only that tab as checked in the list and redraws every row. It then passes the
 * tapped bean to the listener. Selection lives in the beans themselves, and the list is kept by
 * reference, so the caller's beans see the change. If setItems receives several checked beans, all
 * of them look selected until the next tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.ListTabBean;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

    public List<ListTabBean> items;
    public Context context;
    public OnTabClickListener listener;

    public interface OnTabClickListener {
        void onTabClick(ListTabBean bean);
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public TabAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<ListTabBean> data) {
        // Null leaves the current tabs in place.
        if (data == null) {
            return;
        }
        this.items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        ListTabBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        holder.label.setText(bean.name);
        // Both branches set colour and background because holders are reused; otherwise a recycled
        // row could keep the selected look.
        if (bean.isCheck) {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.mytab_tab_selected));
            holder.label.setBackgroundResource(R.drawable.lanmevio_search_tab_select_shape);
        } else {
            holder.label.setBackgroundResource(R.drawable.lanmevio_search_tab_un_select_shape);
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.mytab_tab_normal));
        }
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the callback already sees the
                // new isCheck values; position is the one captured at bind.
                selectItem(position);
                if (listener == null) {
                    return;
                }
                listener.onTabClick(bean);
            }
        });
    }

    /**
     * Sets isCheck true only at position and false elsewhere, skipping null entries. For example,
     * position 2 among four tabs leaves only the third checked, and a position outside the list
     * clears every tab.
     */
    private void selectItem(int position) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ListTabBean bean = items.get(i);
            if (bean == null) {
                continue;
            }
            if (position == i) {
                bean.isCheck = true;
            } else {
                bean.isCheck = false;
            }
        }
        // A full refresh is used because the previously checked row's position is not tracked.
        TabAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the single label view, looked up once per inflated row.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView label;

        public TabViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_label);
        }
    }
}
