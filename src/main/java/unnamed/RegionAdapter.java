/*
 * Shows RegionBean districts as cells that each toggle isChecked on their own bean; the
 * "stillMore" cell instead calls the more listener and never toggles. The checked state is kept in
 * the beans, not in the adapter, so getSelectedIds reads it back from the same objects, and after
 * setData the new beans' own flags decide what shows as checked.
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

import cn.lanmevio.library_widget.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向区域: the districts as options that toggle on their own; the cell whose id is "stillMore"
 * (更多区域) is no option but asks for the whole list.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.ViewHolder> {

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    public Context context;
    public List<RegionBean> items = new ArrayList<>();
    public OnMoreClickListener moreListener;

    public RegionAdapter(Context context) {
        this.context = context;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.moreListener = listener;
    }

    public void setData(List<RegionBean> data) {
        // Kept by reference; null shows no cells.
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** The ids of the districts checked, in list order. */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (RegionBean bean : items) {
            // The "stillMore" cell is skipped even if its flag was set elsewhere, so its id never
            // shows up among the selected ids.
            if (bean != null && bean.isChecked && !"stillMore".equals(bean.id)) {
                ids.add(bean.id);
            }
        }
        return ids;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_multi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null entries still take a row but are left unbound.
        RegionBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        holder.textView.setText(bean.name);
        holder.textView.setTextColor(ContextCompat.getColor(context, bean.isChecked ? R.color.widget_option_text_checked : R.color.widget_option_text));
        holder.textView.setBackgroundResource(bean.isChecked ? R.drawable.widget_option_checked : R.drawable.widget_option_unchecked);
        holder.textView.setTypeface(Typeface.defaultFromStyle(bean.isChecked ? Typeface.BOLD : Typeface.NORMAL));
        // The handler holds this bind's bean; a rebind after setData replaces it with the new one.
        holder.textView.setOnClickListener(v -> {
            if ("stillMore".equals(bean.id)) {
                if (moreListener != null) {
                    moreListener.onMoreClick();
                }
                return;
            }
            // Flipping the flag on the bean changes the caller's list too, and getSelectedIds sees
            // the change at once.
            bean.isChecked = !bean.isChecked;
            // The position is read at click time, so if rows have moved since the bind, the
            // current row is redrawn and not a stale one.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemText);
        }
    }
}
