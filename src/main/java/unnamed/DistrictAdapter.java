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

import cn.lanmevio.library_widget.bean.LocationDistrictBean;
import cn.lanmevio.library_widget.bean.LocationStreetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * District column of the location menus. A tap makes a district current (its streets go to the
 * street column); position 0 stands for the whole city and has no streets. Street choices live on
 * the street beans: isChecked while the panel is open, isLockChecked once confirmed.
 */
public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder> {
    public Context context;
    public List<LocationDistrictBean> items = new ArrayList<>();
    public int currentPosition;
    /**
     * Only changes the colours: the new-house and active styles use the highlight colours.
     */
    public boolean multiSelect;
    public DistrictSelectListener listener;

    public interface DistrictSelectListener {
        void onDistrictSelected(int position, LocationDistrictBean districtBean);
    }

    public DistrictAdapter(Context context) {
        this.context = context;
    }

    public void setOnDistrictSelectListener(DistrictSelectListener listener) {
        this.listener = listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. The beans are kept by reference; the first district becomes current.
     */
    public void setData(List<LocationDistrictBean> items) {
        if (items == null) return;
        this.items = items;
        currentPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Records how many streets of the district at position are checked on screen.
     */
    public void updateSelectedCount(int position, int count) {
        if (position < 0 || position >= items.size() || items.get(position) == null) return;
        items.get(position).selectNum = count;
        items.get(position).isChecked = count > 0;
        notifyItemChanged(position);
    }

    /**
     * Confirms the streets checked on screen and returns, for each district with any, a copy of
     * the district whose childs are only those streets. Empty when nothing is checked.
     */
    public List<LocationDistrictBean> getSelectedItems() {
        List<LocationDistrictBean> selected = new ArrayList<>();
        for (LocationDistrictBean district : items) {
            if (district == null || district.childs == null) continue;
            List<LocationStreetBean> streets = new ArrayList<>();
            for (LocationStreetBean street : district.childs) {
                if (street == null) continue;
                street.isLockChecked = street.isChecked;
                if (street.isChecked) streets.add(street);
            }
            if (streets.isEmpty()) continue;
            LocationDistrictBean copy = new LocationDistrictBean();
            copy.id = district.id;
            copy.name = district.name;
            copy.parent_id = district.parent_id;
            copy.level = district.level;
            copy.childs = streets;
            selected.add(copy);
        }
        return selected;
    }

    /**
     * Drops what was checked since the last confirm: every street goes back to its confirmed state.
     */
    public void restoreSelection() {
        for (LocationDistrictBean district : items) {
            if (district == null) continue;
            int count = 0;
            if (district.childs != null) {
                for (LocationStreetBean street : district.childs) {
                    if (street == null) continue;
                    street.isChecked = street.isLockChecked;
                    if (street.isChecked) count++;
                }
            }
            district.selectNum = count;
            district.isChecked = count > 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Clears checked and confirmed streets of every district and makes the first district current.
     */
    public void resetSelection() {
        for (LocationDistrictBean district : items) {
            if (district == null) continue;
            if (district.childs != null) {
                for (LocationStreetBean street : district.childs) {
                    if (street == null) continue;
                    street.isChecked = false;
                    street.isLockChecked = false;
                }
            }
            district.selectNum = 0;
            district.isChecked = false;
        }
        currentPosition = 0;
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
        LocationDistrictBean bean = items.get(position);
        if (bean == null) return;
        holder.nameView.setText(bean.name);
        boolean current = position == currentPosition;
        int checkedColor = multiSelect ? R.color.widget_menu_text_highlight : R.color.widget_menu_text_selected;
        holder.nameView.setTextColor(ContextCompat.getColor(context, current || bean.selectNum > 0 ? checkedColor : R.color.widget_menu_text_normal));
        holder.nameView.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, current ? R.color.widget_menu_row_current : R.color.widget_menu_row_normal));
        holder.countView.setVisibility(bean.selectNum > 0 ? View.VISIBLE : View.GONE);
        holder.countView.setText(String.valueOf(bean.selectNum));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            currentPosition = pos;
            notifyDataSetChanged();
            if (listener != null) listener.onDistrictSelected(pos, items.get(pos));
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
