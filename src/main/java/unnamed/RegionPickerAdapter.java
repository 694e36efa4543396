/*
 * Shows regions as toggle chips whose selected state mirrors each RegionBean's isChecked. A tap
 * flips that flag on the bean itself and rebinds the row, and getSelectedRegions later reads the
 * flags back as ids. The more-regions item calls the listener instead of toggling.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向区域的多选；id 为 "stillMore" 的一项（更多区域）不选中，点击时交给 RegionPickerListener 换上全部区域
 */
public class RegionPickerAdapter extends RecyclerView.Adapter<RegionPickerAdapter.RegionViewHolder> {

    public interface RegionPickerListener {
        void onMoreRegionClick();
    }

    /**
     * Each bean's id is compared with this both on tap and when collecting selections, so this
     * item never counts as selected.
     */
    public static final String MORE_REGION_ID = "stillMore";

    public Context context;
    public List<RegionBean> regions = new ArrayList<>();
    public RegionPickerListener moreRegionListener;

    public RegionPickerAdapter(Context context) {
        this.context = context;
    }

    public void setMoreRegionListener(RegionPickerListener listener) {
        this.moreRegionListener = listener;
    }

    public void setRegions(List<RegionBean> regions) {
        // The list is kept by reference, not copied, so toggles change the caller's beans. Null
        // becomes an empty list, so getItemCount and getSelectedRegions need no null check.
        this.regions = regions == null ? new ArrayList<>() : regions;
        notifyDataSetChanged();
    }

    /**
     * 选中区域的 id
     */
    public List<String> getSelectedRegions() {
        List<String> ids = new ArrayList<>();
        for (RegionBean region : regions) {
            // Null entries and the more-regions item are skipped, even if its flag is set. With no
            // region checked, the result is an empty list.
            if (region != null && region.isChecked && !MORE_REGION_ID.equals(region.id)) {
                ids.add(region.id);
            }
        }
        return ids;
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root view must be an AppCompatTextView, as the cast assumes.
        return new RegionViewHolder((AppCompatTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_picker_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
        RegionBean region = regions.get(position);
        holder.nameText.setText(region.name);
        holder.nameText.setSelected(region.isChecked);
        holder.nameText.setOnClickListener(v -> {
            if (MORE_REGION_ID.equals(region.id)) {
                if (moreRegionListener != null) {
                    moreRegionListener.onMoreRegionClick();
                }
                return;
            }
            region.isChecked = !region.isChecked;
            // getAdapterPosition gives the row's current place rather than the bind-time position,
            // so the rebind reaches the right row after earlier inserts or removals.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public static class RegionViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText;

        public RegionViewHolder(AppCompatTextView itemView) {
            super(itemView);
            nameText = itemView;
        }
    }
}
