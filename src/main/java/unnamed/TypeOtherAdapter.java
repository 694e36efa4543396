/*
 * Shows the other floor-plan groups of a house type as selectable chips, each labelled with its
 * tab and count. A click leaves only the clicked group checked. The selection lives in each bean's
 * isCheck flag. Binding reads that flag, and a click rewrites it across the whole list, then
 * redraws and hands the clicked bean to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.NewHouseTypeDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型详情的"其他户型"分组（如 "三居(2)"），单选；选中的分组交给监听者
 */
public class TypeOtherAdapter extends RecyclerView.Adapter<TypeOtherAdapter.TypeViewHolder> {

    public interface OnOtherTypeClickListener {
        void onOtherTypeClick(NewHouseTypeDetailsBean.OtherListBean otherListBean);
    }

    public Context context;
    public List<NewHouseTypeDetailsBean.OtherListBean> items = new ArrayList<>();
    public OnOtherTypeClickListener listener;

    public TypeOtherAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnOtherTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the old items stay. Otherwise the list reference itself is kept,
     * so the isCheck changes made on click land on the caller's beans.
     */
    public void setItems(List<NewHouseTypeDetailsBean.OtherListBean> items) {
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chips in a flow, each as wide as its text (as RoomTypeAdapter's room types), not menu_item_multi's full-width grid cells.
        return new TypeViewHolder(RoomTypeAdapter.chip(LayoutInflater.from(context).inflate(R.layout.menu_item_multi, parent, false)));
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        NewHouseTypeDetailsBean.OtherListBean bean = items.get(position);
        // A null entry is drawn as an empty, unchecked chip.
        boolean checked = bean != null && bean.isCheck;
        // For tab "三居" and count 2, the label reads "三居(2)".
        holder.textView.setText(bean == null ? "" : bean.tab + "(" + bean.count + ")");
        holder.textView.setTextColor(ContextCompat.getColor(context, checked ? R.color.widget_option_text_checked : R.color.widget_option_text));
        holder.textView.setBackgroundResource(checked ? R.drawable.widget_option_checked : R.drawable.widget_option_unchecked);
        holder.textView.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.textView.setOnClickListener(v -> {
            // The position is read at click time rather than taken from onBindViewHolder, so it
            // stays right after items move. NO_POSITION means the holder is no longer bound to an
            // item.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // Single choice: clicking position 1 of three items leaves item 0 false, item 1 true
            // and item 2 false. Null entries are skipped.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) items.get(i).isCheck = i == pos;
            }
            // The whole list is redrawn because the chip that was checked before, wherever it is,
            // must also change its look.
            notifyDataSetChanged();
            if (listener != null) listener.onOtherTypeClick(items.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemText);
        }
    }
}
