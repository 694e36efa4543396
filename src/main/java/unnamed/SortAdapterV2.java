/*
 * Shows sort options whose values are strings and keeps the checked flag on each bean.
 * setSelectedValue, and each tap through it, checks every bean whose val equals the value,
 * unchecks the rest and redraws; a tap then reports the tapped bean to the listener.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Sort options of the V2 menus (values are text), one at a time: a tap checks it and reports it.
 */
public class SortAdapterV2 extends RecyclerView.Adapter<SortAdapterV2.SortViewHolder> {
    public Context context;
    public List<MapFindMultiItemBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MapFindMultiItemBean itemBean);
    }

    public SortAdapterV2(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<MapFindMultiItemBean> items) {
        // The list is kept as given, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Checks the option whose val is value, and no other.
     */
    public void setSelectedValue(String value) {
        for (MapFindMultiItemBean bean : items) {
            // value is the receiver of equals; two beans with the same val are both checked, and a
            // bean whose val is null is never checked.
            if (bean != null) bean.isChecked = value.equals(bean.val);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
        MapFindMultiItemBean bean = items.get(position);
        if (bean == null) return;
        holder.nameView.setText(bean.name);
        holder.nameView.setTextColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_menu_text_selected : R.color.widget_menu_text_normal));
        holder.nameView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setOnClickListener(v -> {
            // A null val is passed on as "", which checks any beans whose val is "" and leaves the
            // tapped one unchecked.
            setSelectedValue(bean.val == null ? "" : bean.val);
            // The listener gets the bean after its flags are set and the redraw is asked for.
            if (listener != null) listener.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SortViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;

        public SortViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location_name);
        }
    }
}
