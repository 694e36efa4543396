/*
 * Binds precision-push asset beans to cards showing a cover, a title, prices and an estimated
 * rate, and reports taps to a listener. A tap also marks the bean read in place. The title turns
 * to the read color at once and stays that way when the list is rebound from the same beans.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 不良资产首页-精准推介：横排的资产卡片（封面、标题、折扣价、市场价、预估回报率），点卡片报给 listener
 */
public class PrecisionPushAdapter extends RecyclerView.Adapter<PrecisionPushAdapter.PrecisionHolder> {

    public Context context;
    public List<BadAssetsHomeBean.PrecisionPushBean> items = new ArrayList<>();
    public OnPrecisionClickListener listener;

    public interface OnPrecisionClickListener {
        void onPrecisionItemClick(int position, BadAssetsHomeBean.PrecisionPushBean precision);
    }

    public PrecisionPushAdapter(Context context) {
        this.context = context;
    }

    public void setPrecisionData(List<BadAssetsHomeBean.PrecisionPushBean> list) {
        // The caller's list is kept rather than copied; a null list becomes an empty one.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnPrecisionClickListener(OnPrecisionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PrecisionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrecisionHolder(LayoutInflater.from(context).inflate(R.layout.assets_item_precision_push, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PrecisionHolder holder, int position) {
        BadAssetsHomeBean.PrecisionPushBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        ImageLoader.loadImage(context, holder.coverImage, bean.pic_cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // title_all wins when non-empty; otherwise title is shown, even if it is empty too.
        holder.titleText.setText(TextUtils.isEmpty(bean.title_all) ? bean.title : bean.title_all);
        // is_read 1 means read. Any other value, including 0, gets the unread color.
        holder.titleText.setTextColor(ContextCompat.getColor(context, bean.is_read == 1 ? R.color.lists_title_read : R.color.lists_title));
        // The price line joins the discount label and amount with one space. Market price and rate
        // get fixed prefixes.
        holder.priceText.setText(bean.discount_price_name + " " + bean.discount_price_wan);
        holder.marketPriceText.setText("市场价 " + bean.market_price);
        holder.rateText.setText("预估回报率 " + bean.estimated_rate);
        holder.itemView.setOnClickListener(v -> {
            // The click changes the bound bean, which is the same object held in items, so the
            // read state survives rebinding.
            bean.is_read = 1;
            // Redraws only this card, so the title color updates before the listener runs.
            notifyItemChanged(holder.getAdapterPosition());
            if (listener != null) {
                // The position is read at tap time, so it matches the card's current place.
                listener.onPrecisionItemClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PrecisionHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverImage;
        public AppCompatTextView titleText;
        public AppCompatTextView priceText;
        public AppCompatTextView marketPriceText;
        public AppCompatTextView rateText;

        public PrecisionHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_precision_cover);
            titleText = itemView.findViewById(R.id.tv_precision_title);
            priceText = itemView.findViewById(R.id.tv_precision_price);
            marketPriceText = itemView.findViewById(R.id.tv_precision_market_price);
            rateText = itemView.findViewById(R.id.tv_precision_rate);
        }
    }
}
