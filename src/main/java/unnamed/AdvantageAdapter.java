/*
 * Binds a list of strings to a RecyclerView with one text tag per item. setData replaces the whole
 * list and redraws it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋亮点：一个亮点一个标签。
 */
public class AdvantageAdapter extends RecyclerView.Adapter<AdvantageAdapter.TagHolder> {

    public Context context;
    public List<String> items = new ArrayList<>();

    public AdvantageAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> items) {
        // Null becomes an empty list, so getItemCount and binding never see null. The given list
        // is kept, not copied, so later changes to it show only after another notify.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the layout's root view to be an AppCompatTextView, and the holder uses
        // that root directly as its tag.
        return new TagHolder((AppCompatTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_advantage, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        holder.tag.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tag;

        public TagHolder(AppCompatTextView itemView) {
            super(itemView);
            tag = itemView;
        }
    }
}
