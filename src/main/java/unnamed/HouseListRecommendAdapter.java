/*
 * Shows recommended houses in a RecyclerView, one card per HouseListRecommendBean.HouseBean. The
 * list passed to setItems is used as given. Each bind loads the cover, fills the region title,
 * price and discount, and sets a tap handler that reports the bound house.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended houses of the house list, side by side: cover, region and title, starting price
 * and, when there is one, the discount. A tap reports the house through OnItemClickListener.
 */
public class HouseListRecommendAdapter extends RecyclerView.Adapter<HouseListRecommendAdapter.RecommendViewHolder> {
    public Context context;
    public List<HouseListRecommendBean.HouseBean> items = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(HouseListRecommendBean.HouseBean item);
    }

    public HouseListRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<HouseListRecommendBean.HouseBean> items) {
        // A null list is ignored and the cards already shown stay.
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        HouseListRecommendBean.HouseBean item = items.get(position);
        // A null entry is skipped, so nothing of its holder is set on this bind.
        if (item == null) return;
        ImageLoader.loadImage(context, holder.coverImage, item.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        holder.titleText.setText(item.getRegionTitle());
        // The price is begin_price_wan followed by the 万 unit; a value of 350 shows as "350万".
        holder.priceText.setText(item.begin_price_wan + "万");
        // The discount shows only when begin_price_discount is above zero, and is hidden at zero
        // or below. Its text is set in either case.
        holder.discountText.setVisibility(item.begin_price_discount > 0 ? View.VISIBLE : View.GONE);
        holder.discountText.setText(item.begin_price_discount + "折");
        // The handler captures the item bound here, so a tap reports the house this holder shows.
        // The listener field is read at tap time, so one set after binding still receives the tap.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView coverImage;
        public AppCompatTextView titleText;
        public AppCompatTextView priceText;
        public AppCompatTextView discountText;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_house_recommend_cover);
            titleText = itemView.findViewById(R.id.tv_house_recommend_title);
            priceText = itemView.findViewById(R.id.tv_house_recommend_price);
            discountText = itemView.findViewById(R.id.tv_house_recommend_discount);
        }
    }
}
