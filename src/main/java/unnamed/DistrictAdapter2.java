/*
 * Shows one checkable row per region bean and flips the beans' own isChecked flags on tap, so
 * whoever passed the list reads the choice back from those same beans. setData swaps in the list
 * and the type, and onBindViewHolder paints each row from its bean. Each click goes through
 * toggle, which applies the exclusive 全部 rule and then redraws every row.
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

import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Third column of the map search's region menu: the streets of the checked district, or the
 * stations of the checked line. The entry with id "0" (全部, the whole district or line) excludes
 * the others; the others may be checked together.
 */
public class DistrictAdapter2 extends RecyclerView.Adapter<DistrictAdapter2.DistrictViewHolder> {
    public Context context;
    public List<MapFindRegionBean> items = new ArrayList<>();
    /**
     * Checked when binding: equal to MapFindRegionDataBean.VALUE_INT_SUBWAY_TYPE shows
     * stations_name, and any other value shows name.
     */
    public int type;

    public DistrictAdapter2(Context context) {
        this.context = context;
    }

    /**
     * type is the first column's; the beans are kept by reference, so their checks stay with them.
     */
    public void setData(int type, List<MapFindRegionBean> items) {
        this.type = type;
        // A null list becomes an empty one, so getItemCount and toggle never dereference null.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * Example: with 全部 checked, tapping a street checks it and unchecks 全部, because 全部's id is
     * "0". Tapping 全部 then unchecks every street. Unchecking a row touches no other row, so all
     * rows can end up unchecked.
     */
    private void toggle(int position) {
        MapFindRegionBean bean = items.get(position);
        if (bean == null) return;
        boolean whole = "0".equals(bean.id);
        bean.isChecked = !bean.isChecked;
        if (bean.isChecked) {
            for (MapFindRegionBean item : items) {
                if (item != null && item != bean && (whole || "0".equals(item.id))) item.isChecked = false;
            }
        }
        // A full redraw is needed because the loop above may have changed any row, not just the
        // tapped one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_location, parent, false);
        return new DistrictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistrictViewHolder holder, int position) {
        MapFindRegionBean bean = items.get(position);
        if (bean == null) return;
        holder.nameView.setText(type == MapFindRegionDataBean.VALUE_INT_SUBWAY_TYPE ? bean.stations_name : bean.name);
        holder.nameView.setTextColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_menu_text_selected : R.color.widget_menu_text_normal));
        holder.nameView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The count column is hidden on every row of this column.
        holder.countView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, because the position captured at bind time goes
            // stale after inserts or removals. NO_POSITION means the row is being removed, so the
            // tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) toggle(pos);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;
        public AppCompatTextView countView;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location_name);
            countView = itemView.findViewById(R.id.tv_location_count);
        }
    }
}
