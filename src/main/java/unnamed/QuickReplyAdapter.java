/*
 * Shows quick-reply strings, one per row, and reports the tapped string to a single listener.
 * setData replaces the list and redraws every row, and each bind puts that row's text into its
 * click handler.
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
 * 聊天页的常用语：一行一条，点击即发送
 */
public class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyAdapter.ReplyViewHolder> {

    public Context context;
    /**
     * Starts empty, so getItemCount works before setData is called.
     */
    public List<String> items = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String bean);
    }

    public QuickReplyAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored; the list is kept by reference.
     */
    public void setData(List<String> list) {
        // A null list leaves the current rows on screen; it does not clear them.
        if (list == null) {
            return;
        }
        // Changes the caller makes to this list later show only after another notify call.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_quick_reply, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {
        // The text is taken at bind time; setData's full refresh rebinds every row, so handlers
        // never keep text from an old list.
        final String content = items.get(position);
        holder.replyText.setText(content);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listener == null) {
                    return;
                }
                listener.onItemClick(content);
            }
        });
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView replyText;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            replyText = itemView.findViewById(R.id.tv_quick_reply);
        }
    }
}
