/*
 * Keeps its own list of promotion beans, replaced by setData and extended by appendData. Each bean
 * shows as a row with source, time, text, an optional picture and an unread dot. setEmptyHint
 * marks one message read by notice_id and redraws only that row. A tap passes the whole bean to
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.PromoteMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广消息: each promotion (its source and time, its text and picture, an unread dot); a tap opens
 * its page.
 */
public class PromoteMessageAdapter extends RecyclerView.Adapter<PromoteMessageAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(PromoteMessageBean.ListBean item);
    }

    public Context context;
    public List<PromoteMessageBean.ListBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public PromoteMessageAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<PromoteMessageBean.ListBean> data) {
        // Copied, so later changes to the caller's list do not reach the adapter. data must not be
        // null, because the ArrayList constructor throws on null.
        items = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void appendData(List<PromoteMessageBean.ListBean> data) {
        // Adds to the adapter's own copy and redraws every row, not only the new ones.
        items.addAll(data);
        notifyDataSetChanged();
    }

    /** The message of that id is read: its dot goes. */
    public void setEmptyHint(String noticeId) {
        for (int i = 0; i < items.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null noticeId matches the first
            // bean with no notice_id.
            if (items.get(i) != null && TextUtils.equals(noticeId, items.get(i).notice_id)) {
                items.get(i).notice_status = 1;
                notifyItemChanged(i);
                // Stops at the first match, so a duplicate id later in the list keeps its dot.
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.records_item_promote_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PromoteMessageBean.ListBean item = items.get(position);
        if (item == null) {
            return;
        }
        holder.sourceText.setText(item.source_name);
        holder.timeText.setText(item.send_at);
        holder.contentText.setText(item.content);
        // notice_status 1 hides the dot; any other value shows it.
        holder.unreadDot.setVisibility(item.notice_status == 1 ? View.GONE : View.VISIBLE);
        // A missing extra counts as no picture.
        String picture = item.extra == null ? null : item.extra.picurl;
        // Visibility is set on every bind, so a recycled row never shows another message's
        // picture. The image is loaded only when the picture is shown.
        holder.pictureImage.setVisibility(TextUtils.isEmpty(picture) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(picture)) {
            ImageLoader.load(context, holder.pictureImage, picture, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the bean captured at bind, the same object that setEmptyHint later marks
                // read.
                listener.onItemClick(item);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView sourceText;
        public AppCompatTextView timeText;
        public AppCompatTextView contentText;
        public AppCompatImageView pictureImage;
        public View unreadDot;

        public ViewHolder(View itemView) {
            super(itemView);
            sourceText = itemView.findViewById(R.id.records_promote_source);
            timeText = itemView.findViewById(R.id.records_promote_time);
            contentText = itemView.findViewById(R.id.records_promote_content);
            pictureImage = itemView.findViewById(R.id.records_promote_picture);
            unreadDot = itemView.findViewById(R.id.records_promote_dot);
        }
    }
}
