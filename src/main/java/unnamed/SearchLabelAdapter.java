/*
 * Shows one group's tags from a list of LabelBean. On a tap it passes the tag's position, title
 * and id to the listener, together with the type set by setType. type is one field for the whole
 * adapter, so every tag reports the same value, read when the tap happens rather than when the row
 * was bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of one hot group on the search page. A tap reports the tag's place, title and id with
 * the group's type.
 */
public class SearchLabelAdapter extends RecyclerView.Adapter<SearchLabelAdapter.LabelViewHolder> {

    public Context context;
    public int type;
    public List<LabelBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, String title, int type, int id);
    }

    public SearchLabelAdapter(Context context) {
        this.context = context;
    }

    /**
     * Read at click time, so a change here takes effect on the next tap without a rebind.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored; the list is kept by reference.
     */
    public void setData(List<LabelBean> list) {
        if (list == null) {
            return;
        }
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_tag, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        final LabelBean item = items.get(position);
        // A null entry is skipped, and the row keeps the text and click listener from its last
        // bind.
        if (item == null) {
            return;
        }
        holder.tagText.setText(item.title);
        // position is copied to a final local so the click reports the place the row was bound at,
        // e.g. 2 for the third tag.
        final int index = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener == null) {
                    return;
                }
                listener.onItemClick(index, item.title, type, item.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tagText;

        public LabelViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.search_tag_text);
        }
    }
}
