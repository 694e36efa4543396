/*
 * Shows a row of tab labels from the caller's list. Each tab's checked state lives in the beans
 * themselves (isCheck), not in the adapter. A tap rewrites isCheck across the whole list, redraws
 * so the selected look moves to the tapped tab, and only then tells the listener, so the listener
 * already sees the new state in the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fact.bean.FactListTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The house-state tabs above a fact list; one is checked at a time, and a tap checks it and tells
 * the listener.
 */
public class FactTabAdapter extends RecyclerView.Adapter<FactTabAdapter.TabHolder> {

    public interface OnTabClickListener {
        void onTabClick(FactListTabBean bean);
    }

    public Context context;
    public List<FactListTabBean> data = new ArrayList<>();
    public OnTabClickListener listener;

    public FactTabAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FactListTabBean> list) {
        // Keeps the caller's list, not a copy, so the isCheck flags that taps change are the
        // caller's beans.
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(context).inflate(R.layout.fact_item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        final FactListTabBean bean = data.get(position);
        holder.nameView.setText(bean.name);
        // isCheck maps straight onto the label's selected state.
        holder.nameView.setSelected(bean.isCheck);
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity, so exactly the tapped bean ends up checked even if two
                // beans have equal fields. For example, tapping the third of four tabs leaves
                // false, false, true, false.
                for (FactListTabBean one : data) {
                    one.isCheck = one == bean;
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onTabClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class TabHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;

        public TabHolder(View itemView) {
            super(itemView);
            // The item layout's root must be the text view itself; otherwise this cast throws a
            // ClassCastException.
            nameView = (AppCompatTextView) itemView;
        }
    }
}
