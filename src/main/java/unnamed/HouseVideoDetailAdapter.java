/*
 * Binds a pager of house videos with one item per page. Each page gets the player, title, update
 * time, follow state and the house strip at the bottom, and its back, share, follow and title
 * clicks go to one OnItemClickListener. setData replaces the list with a copy, addData appends a
 * further page, and updateFollowState changes follow fields in place. Follow changes travel as a
 * "follow" payload, so the payload bind redraws only the follow icon and count and leaves the
 * player as it is.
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

import cn.lanmevio.module_fast.bean.HouseVideoItemBean;
import cn.lanmevio.module_fast.widget.FastDetailItemBottomView;
import cn.lanmevio.module_fast.widget.FastPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源视频详情：一页一个视频，带返回、关注（数）、分享、标题与房源浮层
 */
public class HouseVideoDetailAdapter extends RecyclerView.Adapter<HouseVideoDetailAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onBack();

        void onShareClick(HouseVideoItemBean itemBean);

        void onFollowClick(HouseVideoItemBean itemBean);

        void onHouseClick(HouseVideoItemBean itemBean);
    }

    public Context context;
    public int type;
    public int total;
    public List<HouseVideoItemBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public HouseVideoDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(int type, List<HouseVideoItemBean> list, int total) {
        this.type = type;
        this.total = total;
        // The list is copied, so later changes to the caller's own list don't alter what is shown
        // without a notify. A null list becomes an empty one.
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(int type, List<HouseVideoItemBean> list, int total) {
        this.type = type;
        this.total = total;
        // start is the size before appending, so the inserted range begins right after the old
        // last item. For example, 20 items plus a page of 20 notifies positions 20 to 39. Unlike
        // setData, nothing here checks list for null.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Sets the follow state and count of the video with that id. */
    public void updateFollowState(int type, String id, int isFollowed, int followedTotal) {
        // Every item with a matching id is updated, not just the first. Null items are skipped,
        // and TextUtils.equals counts two null ids as equal.
        for (int i = 0; i < items.size(); i++) {
            HouseVideoItemBean item = items.get(i);
            if (item != null && TextUtils.equals(item.id, id)) {
                item.is_followed = isFollowed;
                item.followed_total = followedTotal;
                // The payload makes RecyclerView call the three-argument onBindViewHolder, which
                // runs only bindFollow, so the video player is not bound again for a follow
                // change.
                notifyItemChanged(i, "follow");
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.details_item_house_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full bind, such as the first bind or after notifyDataSetChanged.
        // Any payload is taken as a follow change, since "follow" is the only one this adapter
        // sends.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindFollow(holder, items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseVideoItemBean item = items.get(position);
        holder.playerView.setData(item.video_url);
        holder.titleText.setText(item.title);
        holder.timeText.setText(item.update_time);
        bindFollow(holder, item);
        holder.bottomView.setHouseData(item.houses, item.fixed_contact);
        // The click lambdas capture this item, so a click reports the bean bound at that time. A
        // follow-only bind does not set them again, but the captured bean is the same object that
        // updateFollowState changed in place.
        holder.backButton.setOnClickListener(v -> {
            if (listener != null) listener.onBack();
        });
        holder.shareButton.setOnClickListener(v -> {
            if (listener != null) listener.onShareClick(item);
        });
        holder.followButton.setOnClickListener(v -> {
            if (listener != null) listener.onFollowClick(item);
        });
        holder.titleText.setOnClickListener(v -> {
            if (listener != null) listener.onHouseClick(item);
        });
    }

    private void bindFollow(ViewHolder holder, HouseVideoItemBean item) {
        // Only is_followed == 1 shows the followed icon. Any other value shows the unfollowed one.
        holder.followButton.setImageResource(item.is_followed == 1 ? R.drawable.details_ic_followed : R.drawable.details_ic_unfollowed);
        holder.followCountText.setText(String.valueOf(item.followed_total));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FastPlayerView playerView;
        public AppCompatImageView backButton;
        public AppCompatImageView followButton;
        public AppCompatTextView followCountText;
        public AppCompatImageView shareButton;
        public AppCompatTextView titleText;
        public AppCompatTextView timeText;
        public FastDetailItemBottomView bottomView;

        public ViewHolder(View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.player_view);
            backButton = itemView.findViewById(R.id.iv_video_back);
            followButton = itemView.findViewById(R.id.iv_follow);
            followCountText = itemView.findViewById(R.id.tv_follow_count);
            shareButton = itemView.findViewById(R.id.iv_video_share);
            titleText = itemView.findViewById(R.id.tv_video_title);
            timeText = itemView.findViewById(R.id.tv_video_time);
            bottomView = itemView.findViewById(R.id.bottom_view);
        }
    }
}
