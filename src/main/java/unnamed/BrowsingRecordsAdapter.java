/*
 * Shows the browsing history as a row of cards, each with its cover, title and starting price in
 * 万, and reports a tapped card's current position and bean to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.HouseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页浏览记录（横向）：封面、标题、起拍价；点击交出位置和房源
 */
public class BrowsingRecordsAdapter extends RecyclerView.Adapter<BrowsingRecordsAdapter.RecordHolder> {

    public Context context;
    public List<HouseBean.ListBean> data = new ArrayList<>();
    public OnItemClickListener listener;

    public BrowsingRecordsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HouseBean.ListBean> data) {
        // A null list becomes empty; a given list is kept, not copied, and every row is redrawn.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.home_item_browsing_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        HouseBean.ListBean bean = data.get(position);
        ImageLoader.loadImage(context, holder.coverImage, bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        holder.titleText.setText(bean.title);
        // begin_price is in yuan; shown in 万
        holder.priceText.setText(bean.begin_price / 10000 + "万");
        // A new click listener is set on each bind, so a reused holder acts on the bean it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so it follows moves; a row already removed
                // reports RecyclerView.NO_POSITION (-1).
                listener.onItemClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the three views found once when the holder is created, so binding does no lookups.
     */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverImage;
        public AppCompatTextView titleText, priceText;

        public RecordHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_browsing_record_cover);
            titleText = itemView.findViewById(R.id.tv_browsing_record_title);
            priceText = itemView.findViewById(R.id.tv_browsing_record_price);
        }
    }

    /**
     * Receives the adapter position first, then the bean bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, HouseBean.ListBean item);
    }
}
