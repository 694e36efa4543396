/*
 * RecyclerView adapter for the chat conversation list. setConversations swaps in a whole list, and
 * updateConversations patches the shown rows in place by userId. onBindViewHolder draws each bean,
 * with the avatar loaded through ImageLoader and the unread badge capped. Row taps go to the
 * listener from setOnItemClickListener, which is read at click time, so it may be set after rows
 * are bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmevio.im.bean.IMConversationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：头像、经纪人名称、最后一条消息、时间和未读数（超过99显示99+）
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {

    public Context context;
    /**
     * Never null: it starts empty, and setConversations puts an empty list in place of null, so
     * getItemCount needs no check.
     */
    public List<IMConversationBean> conversations = new ArrayList<>();
    /**
     * May stay null, and clicks then do nothing.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(IMConversationBean imConversationBean);
    }

    public ConversationAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows this list (kept by reference); null shows none.
     */
    public void setConversations(List<IMConversationBean> list) {
        // Putting an empty list in place of null keeps getItemCount and updateConversations from
        // failing on it.
        conversations = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Changed conversations: each shown row of the same user takes the new message, time, title,
     * avatar and unread count. Conversations not shown are left to the next page load.
     */
    public void updateConversations(List<IMConversationBean> changed) {
        // Entries that are null or have an empty userId are skipped, since they could match no
        // row.
        for (IMConversationBean bean : changed) {
            if (bean == null || TextUtils.isEmpty(bean.userId)) {
                continue;
            }
            // Every shown row with that userId is updated, not just the first, so duplicates stay
            // in step. The cost is the number of changed beans times the number of shown rows in
            // comparisons.
            for (IMConversationBean shown : conversations) {
                if (shown != null && bean.userId.equals(shown.userId)) {
                    shown.icon = bean.icon;
                    shown.title = bean.title;
                    shown.content = bean.content;
                    shown.time = bean.time;
                    shown.timeStamp = bean.timeStamp;
                    shown.num = bean.num;
                }
            }
        }
        // One full refresh after all patches, because the positions of the patched rows are not
        // tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_conversation, parent, false);
        return new ConversationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        final IMConversationBean bean = conversations.get(position);
        // A null slot binds nothing, so a recycled holder keeps what it showed before.
        if (bean == null) {
            return;
        }
        ImageLoader.load(context, holder.avatarView, bean.getHeadUrl(), R.drawable.widget_avatar_placeholder, R.drawable.widget_avatar_placeholder);
        holder.titleView.setText(bean.title);
        holder.contentView.setText(bean.content);
        holder.timeView.setText(bean.time);
        // The badge is hidden at zero or below; e.g. 5 shows "5", 99 shows "99" and 100 shows
        // "99+".
        if (bean.num > 0) {
            holder.unreadView.setVisibility(View.VISIBLE);
            holder.unreadView.setText(bean.num > 99 ? "99+" : String.valueOf(bean.num));
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }
        // Set anew on each bind, so a recycled holder passes on the bean it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(bean);
            }
        });
    }

    /**
     * Finds the row's views once, so binding does not search the view tree each time.
     */
    public static class ConversationViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView avatarView;
        public AppCompatTextView titleView;
        public AppCompatTextView contentView;
        public AppCompatTextView timeView;
        public AppCompatTextView unreadView;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            titleView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            unreadView = itemView.findViewById(R.id.tv_unread);
        }
    }
}
