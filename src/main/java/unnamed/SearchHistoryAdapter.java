/*
 * Shows search keywords as tags and reports a tapped keyword to the listener. The keywords are
 * held in items: setData swaps in the caller's list, add inserts at index 0, and clear puts in a
 * new empty list. Each of these calls notifyDataSetChanged so the RecyclerView redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史: the keywords searched, newest first, one tag each.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder> {

    public Context context;
    public List<String> items = new ArrayList<>();
    public OnHistoryClickListener listener;

    public interface OnHistoryClickListener {
        void onHistoryClick(String content);
    }

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored; the list is kept by reference.
     */
    public void setData(List<String> list) {
        if (list == null) {
            return;
        }
        items = list;
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return items;
    }

    /**
     * Uses String.equals, so a caller can check for a duplicate before add; add itself does no
     * check.
     */
    public boolean contains(String content) {
        return items.contains(content);
    }

    /**
     * The newest keyword goes first.
     */
    public void add(String content) {
        // Index 0 shifts every other keyword down one place, e.g. [a, b] becomes [new, a, b].
        items.add(0, content);
        notifyDataSetChanged();
    }

    public void clear() {
        // A new list is made instead of clearing the old one, so a list handed to setData is left
        // unchanged.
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
        // content is final so the click reports the keyword bound at this moment, not whatever
        // later sits at this position.
        final String content = items.get(position);
        holder.tagText.setText(content);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing before setOnHistoryClickListener is called, or after it is
                // given null.
                if (listener == null) {
                    return;
                }
                listener.onHistoryClick(content);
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
