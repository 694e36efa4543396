/*
 * Shows the second column of the map search's region menu. Each row shows line_name when the type
 * is the subway type and name otherwise, and the checked row is bold, in the selected color and on
 * the current-row background. A tap runs check, which unchecks and resets every other bean, checks
 * the tapped one, redraws and passes the type and bean to the listener. The beans are the caller's
 * own objects, so the flags set here are seen by anything else holding them.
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
 * Second column of the map search's region menu: the districts, or the subway lines. One is checked
 * at a time; checking another unchecks the old one and what was picked under it.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
    public Context context;
    public List<MapFindRegionBean> items = new ArrayList<>();
    /**
     * Passed back to the listener unchanged; it also picks which name field a row shows.
     */
    public int type;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int type, MapFindRegionBean itemBean);
    }

    public CityAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * type is the first column's (MapFindRegionDataBean.VALUE_INT_REGION_TYPE or _SUBWAY_TYPE); the
     * beans are kept by reference.
     */
    public void setData(int type, List<MapFindRegionBean> items) {
        this.type = type;
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    private void check(int position) {
        MapFindRegionBean bean = items.get(position);
        // A row that is both checked and lock-checked is ignored, so tapping the confirmed choice
        // again resets nothing and does not call the listener. A row that is checked but not
        // locked goes through again.
        if (bean == null || bean.isChecked && bean.isLockChecked) return;
        for (MapFindRegionBean item : items) {
            if (item == null || item == bean) continue;
            item.isChecked = false;
            // resetCheckData runs on every other bean, so each one loses its own check state as
            // well as its checked flag.
            item.resetCheckData();
        }
        bean.isChecked = true;
        notifyDataSetChanged();
        if (listener != null) listener.onItemClick(type, bean);
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_location, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        MapFindRegionBean bean = items.get(position);
        if (bean == null) return;
        holder.nameView.setText(type == MapFindRegionDataBean.VALUE_INT_SUBWAY_TYPE ? bean.line_name : bean.name);
        holder.nameView.setTextColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_menu_text_selected : R.color.widget_menu_text_normal));
        holder.nameView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_menu_row_current : R.color.widget_menu_row_normal));
        holder.countView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so a click still
            // maps to the right bean after inserts or removals. NO_POSITION, for a row being
            // removed, is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) check(pos);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;
        public AppCompatTextView countView;

        public CityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location_name);
            countView = itemView.findViewById(R.id.tv_location_count);
        }
    }
}
