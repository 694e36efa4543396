/*
 * Holds the street beans of one district and shows each as a name whose colour and weight follow
 * its check. A tap goes through toggle, which flips the bean and never leaves the first street
 * checked together with any other. It then redraws and hands the listener a fresh list of checked
 * beans with the district position. The beans are shared with the caller, so checks made here live
 * on the caller's objects.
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

import cn.lanmevio.library_widget.bean.LocationStreetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Street column of the location menus: the streets of the current district. The first street
 * (the whole district) excludes the others, the others may be checked together.
 */
public class StreetAdapter extends RecyclerView.Adapter<StreetAdapter.StreetViewHolder> {
    public Context context;
    public List<LocationStreetBean> streets = new ArrayList<>();
    /**
     * Passed back unchanged in every listener call, so the caller knows which district the checks
     * belong to.
     */
    public int districtPosition;
    /**
     * Only changes the colours, as in DistrictAdapter.
     */
    public boolean multiSelect;
    public StreetSelectListener listener;

    public interface StreetSelectListener {
        void onStreetSelected(int districtPosition, List<LocationStreetBean> selectData);
    }

    public StreetAdapter(Context context) {
        this.context = context;
    }

    public void setOnStreetSelectListener(StreetSelectListener listener) {
        this.listener = listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    /**
     * Shows the streets of the district at districtPosition; the beans are kept by reference, so
     * their checks stay with the district.
     */
    public void setStreets(int districtPosition, List<LocationStreetBean> streets) {
        this.districtPosition = districtPosition;
        // A null list becomes empty, so getItemCount and the loops never see null.
        this.streets = streets == null ? new ArrayList<>() : streets;
        notifyDataSetChanged();
    }

    /**
     * Unchecks the streets shown and empties the column.
     */
    public void resetSelection() {
        for (LocationStreetBean street : streets) {
            if (street == null) continue;
            street.isChecked = false;
            street.isLockChecked = false;
        }
        // The list is replaced only after unchecking, so the column ends up empty while the
        // caller's beans keep the cleared state.
        streets = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Built anew on each call; null entries and unchecked streets are skipped.
     */
    public List<LocationStreetBean> getCheckedStreets() {
        List<LocationStreetBean> checked = new ArrayList<>();
        for (LocationStreetBean street : streets) {
            if (street != null && street.isChecked) checked.add(street);
        }
        return checked;
    }

    private void toggle(int position) {
        LocationStreetBean bean = streets.get(position);
        if (bean == null) return;
        // Example with rows whole district, A and B, where A and B are checked: tapping row 0
        // checks it and clears A and B; tapping B afterwards clears row 0 and checks B again.
        // Unchecking row 0 leaves the others as they are.
        if (position == 0) {
            bean.isChecked = !bean.isChecked;
            if (bean.isChecked) {
                for (int i = 1; i < streets.size(); i++) {
                    if (streets.get(i) != null) streets.get(i).isChecked = false;
                }
            }
        } else {
            if (streets.get(0) != null) streets.get(0).isChecked = false;
            bean.isChecked = !bean.isChecked;
        }
        notifyDataSetChanged();
        // Called after every tap, including one that unchecks, so the listener may receive an
        // empty list.
        if (listener != null) listener.onStreetSelected(districtPosition, getCheckedStreets());
    }

    @NonNull
    @Override
    public StreetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_location, parent, false);
        return new StreetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StreetViewHolder holder, int position) {
        LocationStreetBean bean = streets.get(position);
        if (bean == null) return;
        holder.nameView.setText(bean.name);
        // multiSelect only picks which colour a checked street uses; unchecked streets always get
        // the normal colour, and the bold face depends on the check alone.
        int checkedColor = multiSelect ? R.color.widget_menu_text_highlight : R.color.widget_menu_text_selected;
        holder.nameView.setTextColor(ContextCompat.getColor(context, bean.isChecked ? checkedColor : R.color.widget_menu_text_normal));
        holder.nameView.setTypeface(bean.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.countView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because rows shift after notifyDataSetChanged;
            // NO_POSITION means the row is not bound, and the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) toggle(pos);
        });
    }

    @Override
    public int getItemCount() {
        return streets.size();
    }

    public class StreetViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameView;
        public AppCompatTextView countView;

        public StreetViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_location_name);
            countView = itemView.findViewById(R.id.tv_location_count);
        }
    }
}
