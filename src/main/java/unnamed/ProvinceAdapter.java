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

import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * First column of the map search's region menu: region or subway. One entry is checked at a time;
 * switching to another drops what was picked under the old one (MapFindRegionDataBean.clearCheckStatus);
 * a tap on the checked one keeps what is picked under it.
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {
    public Context context;
    public List<MapFindRegionDataBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MapFindRegionDataBean itemBean);
    }

    public ProvinceAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The beans are kept by reference; null shows nothing.
     */
    public void setData(List<MapFindRegionDataBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * The checked entry as a new group holding only its picked entries, each with only its picked
     * children; the picks become locked (MapFindRegionDataBean.getCheckData). Null when no entry is
     * checked or nothing under it is picked.
     */
    public MapFindRegionDataBean getCheckedItem() {
        for (MapFindRegionDataBean item : items) {
            if (item != null && item.isChecked) {
                return item.getCheckData();
            }
        }
        return null;
    }

    /**
     * Unchecks the entries themselves; what is picked under them stays.
     */
    public void clearChecked() {
        for (MapFindRegionDataBean item : items) {
            if (item == null) continue;
            item.isChecked = false;
            item.isLockChecked = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Drops every check and lock, on the entries and under them.
     */
    public void resetChecked() {
        for (MapFindRegionDataBean item : items) {
            if (item == null) continue;
            item.clearCheckStatus();
            item.isChecked = false;
            item.isLockChecked = false;
        }
        notifyDataSetChanged();
    }

    private void check(int position) {
        MapFindRegionDataBean bean = items.get(position);
        if (bean == null || bean.isChecked) return;
        for (MapFindRegionDataBean item : items) {
            if (item != null && item != bean && item.isChecked) {
                item.clearCheckStatus();
                item.isChecked = false;
                item.isLockChecked = false;
            }
        }
        bean.isChecked = true;
        notifyDataSetChanged();
        if (listener != null) listener.onItemClick(bean);
    }

    @NonNull
    @Override
    public ProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_location, parent, false);
        return new ProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProvinceViewHolder holder, int position) {
        MapFindRegionDataBean bean = items.get(position);
        if (bean == null) return;
        holder.nameView.setText(bean.name);
        holder.nameView.setTextColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_menu_text_selected : R.color.widget_menu_text_normal));
        holder.nameView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_menu_row_current : R.color.widget_menu_row_normal));
        holder.countView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) check(pos);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProvinceViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;
        public AppCompatTextView countView;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location_name);
            countView = itemView.findViewById(R.id.tv_location_count);
        }
    }
}
