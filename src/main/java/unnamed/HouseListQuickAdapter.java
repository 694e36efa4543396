/*
 * Draws the quick filter chips over a list of HouseListQuickBean that stays the caller's own.
 * onBindViewHolder draws each chip as checked or not from its bean. A tap goes through choose,
 * which marks the tapped bean alone as checked, redraws all chips and then tells the listener.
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

import cn.lanmevio.library_widget.bean.HouseListQuickBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick filters of the house list as chips. A tap checks that filter alone (isChecked, which
 * HouseListAdapter10.clearChecked clears again) and reports it through OnItemClickListener.
 */
public class HouseListQuickAdapter extends RecyclerView.Adapter<HouseListQuickAdapter.QuickViewHolder> {
    public Context context;
    public List<HouseListQuickBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(HouseListQuickBean bean);
    }

    public HouseListQuickAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, so the checked marks are the beans' own.
     */
    public void setItems(List<HouseListQuickBean> items) {
        // A null list is ignored and the chips already shown stay.
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The checked flags are written on the beans themselves, so they survive rebinding and anyone
     * holding the same list sees them. With three items and position 1, items 0 and 2 end
     * unchecked and item 1 checked; null entries are skipped.
     */
    private void choose(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) items.get(i).isChecked = i == position;
        }
        notifyDataSetChanged();
        if (listener != null) listener.onItemClick(items.get(position));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_quick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position) {
        HouseListQuickBean bean = items.get(position);
        // A null entry is drawn as an unchecked chip with empty text.
        boolean checked = bean != null && bean.isChecked;
        holder.nameText.setText(bean == null ? "" : bean.name);
        // Colour, background and typeface are all set on every bind, because a recycled holder
        // keeps the look of the chip it showed last.
        holder.nameText.setTextColor(ContextCompat.getColor(context, checked ? R.color.widget_option_text_checked : R.color.widget_option_text));
        holder.nameText.setBackgroundResource(checked ? R.drawable.widget_option_checked : R.drawable.widget_option_unchecked);
        holder.nameText.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.nameText.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so it stays right
            // after items move. NO_POSITION, as for a holder being removed, is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) choose(pos);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class QuickViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText;

        public QuickViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_house_quick_name);
        }
    }
}
