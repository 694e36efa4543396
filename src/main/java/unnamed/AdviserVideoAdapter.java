/*
 * Shows advisers' videos as cards in a RecyclerView. setVideoData replaces the list and redraws
 * it. Each bound card loads its cover and texts and sends two taps to the single
 * OnVideoClickListener. Tapping the cover reports onVideoItemDetailClick and the consult button
 * reports onVideoItemClick, each with the card's current adapter position and its bean.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 不良资产首页-专家顾问：横排的视频卡片；点封面看视频（detail），点"咨询"找顾问
 */
public class AdviserVideoAdapter extends RecyclerView.Adapter<AdviserVideoAdapter.VideoHolder> {

    public Context context;
    public List<BadAssetsHomeBean.VideoBean> items = new ArrayList<>();
    public OnVideoClickListener listener;

    public interface OnVideoClickListener {
        void onVideoItemClick(int position, BadAssetsHomeBean.VideoBean video);

        void onVideoItemDetailClick(int position, BadAssetsHomeBean.VideoBean video);
    }

    public AdviserVideoAdapter(Context context) {
        this.context = context;
    }

    public void setVideoData(List<BadAssetsHomeBean.VideoBean> list) {
        // A null list becomes empty, so getItemCount returns 0 instead of failing.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.assets_item_adviser_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        BadAssetsHomeBean.VideoBean bean = items.get(position);
        // A null entry leaves the holder untouched, so the recycled holder keeps the previous
        // card's image, texts and listeners.
        if (bean == null) {
            return;
        }
        ImageLoader.loadImage(context, holder.coverImage, bean.img_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        holder.nameText.setText(bean.name);
        holder.descriptionText.setText(bean.description);
        // The listener is read on every tap, so a listener set after binding still receives the
        // tap.
        holder.coverImage.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so the position stays right after items
                // above it move. It can be RecyclerView.NO_POSITION (-1) while the card is being
                // removed.
                listener.onVideoItemDetailClick(holder.getAdapterPosition(), bean);
            }
        });
        holder.consultButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVideoItemClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverImage;
        public AppCompatTextView nameText;
        public AppCompatTextView descriptionText;
        public AppCompatTextView consultButton;

        public VideoHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_adviser_video_cover);
            nameText = itemView.findViewById(R.id.tv_adviser_video_name);
            descriptionText = itemView.findViewById(R.id.tv_adviser_video_description);
            consultButton = itemView.findViewById(R.id.tv_adviser_video_consult);
        }
    }
}
