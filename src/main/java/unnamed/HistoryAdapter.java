/*
 * RecyclerView adapter of search-history tags; each tag shows its title and passes the whole item
 * to OnHistoryClickListener when tapped. A list given to setData is the one getData returns, and
 * addItem then changes that same list in place, so the caller sees the change. clear() instead
 * swaps in a new empty list and leaves the caller's list as it was.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_home.bean.SearchV2ItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史 of the search page: keywords and the suggestions opened, newest first, one tag each.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public Context context;
    public List<SearchV2ItemBean> items = new ArrayList<>();
    public OnHistoryClickListener listener;

    public interface OnHistoryClickListener {
        void onItemClick(SearchV2ItemBean bean);
    }

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored; the list is kept by reference.
     */
    public void setData(List<SearchV2ItemBean> list) {
        if (list == null) {
            return;
        }
        items = list;
        notifyDataSetChanged();
    }

    public List<SearchV2ItemBean> getData() {
        return items;
    }

    /**
     * Puts the item first; an entry of the same type, title and id that is there already moves
     * up instead of showing twice.
     */
    public void addItem(SearchV2ItemBean bean) {
        // The loop runs from the end, so removing index i does not shift entries that are still to
        // be checked; every duplicate is removed, not only the first.
        for (int i = items.size() - 1; i >= 0; i--) {
            SearchV2ItemBean old = items.get(i);
            // TextUtils.equals treats two nulls as equal, so items whose ids are both null still
            // count as duplicates.
            if (old != null && TextUtils.equals(old.type, bean.type) && TextUtils.equals(old.title, bean.title)
                    && TextUtils.equals(old.id, bean.id)) {
                items.remove(i);
            }
        }
        items.add(0, bean);
        // The whole list is refreshed, because both a removal and an insert may have happened.
        notifyDataSetChanged();
    }

    public void clear() {
        // A new list is used rather than clear(), so a list handed in through setData is not
        // emptied.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_tag, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        final SearchV2ItemBean item = items.get(position);
        // A null entry binds nothing, so a recycled view keeps its earlier text and click
        // listener.
        if (item == null) {
            return;
        }
        holder.tagText.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (listener == null) {
                    return;
                }
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tagText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.search_tag_text);
        }
    }
}
