/*
 * Holds one list of asset beans and binds each one into item_bad_assets_list. setItems replaces
 * the list, addItems appends to it, and collectIds takes a snapshot of the ids. Binding chooses
 * the state tag, title colour, price texts, and the banner or divider from the bean and its
 * position. A tap on a card first flags the bean as read and redraws that row, then tells the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.view.BadAssetsListBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The distressed-asset lists' cards (the card of item_bad_assets_list, as in BadAssetsAdapter) with
 * the list's ad banner under the eleventh card. A tap on a card marks it read and reports it, a tap
 * on the banner asks for a consultation; both go to AssetsAdapterListener.
 */
public class AssetsAdapter extends RecyclerView.Adapter<AssetsAdapter.AssetsViewHolder> {
    public Context context;
    /**
     * Never null, because it starts empty and setItems skips null, so getItemCount needs no check;
     * the beans inside may be null.
     */
    public List<BadAssetsBean.ListBean> items = new ArrayList<>();
    /**
     * Filled by collectIds and set to null by clearIds; nothing else in the adapter reads it.
     */
    public List<Long> ids;
    public AssetsAdapterListener listener;

    public interface AssetsAdapterListener {
        void onItemClick(BadAssetsBean.ListBean bean);

        void onConsultClick();
    }

    public AssetsAdapter(Context context) {
        this.context = context;
    }

    public void setOnAssetsAdapterListener(AssetsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself; null is ignored.
     */
    public void setItems(List<BadAssetsBean.ListBean> list) {
        if (list == null) return;
        items = list;
        notifyDataSetChanged();
    }

    public void addItems(List<BadAssetsBean.ListBean> list) {
        if (list == null) return;
        // Appends to whichever list items holds, including one passed to setItems. A full rebind
        // follows, not a range insert.
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The ids of the assets shown, in list order (the recommendations leave them out).
     */
    public List<Long> collectIds() {
        // A fresh list on each call that skips null beans, so its size can be smaller than
        // getItemCount.
        ids = new ArrayList<>();
        for (BadAssetsBean.ListBean bean : items) {
            if (bean != null) ids.add(bean.id);
        }
        return ids;
    }

    public void clearIds() {
        ids = null;
    }

    private void markRead(int position) {
        // Ignores positions out of range, such as -1 when a row has no adapter position, and null
        // beans.
        if (position < 0 || position >= items.size() || items.get(position) == null) return;
        // Changes the bean in place, so the read colour survives later rebinds.
        items.get(position).is_read = 1;
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public AssetsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AssetsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bad_assets_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AssetsViewHolder holder, int position) {
        BadAssetsBean.ListBean bean = items.get(position);
        // Returns before touching any view, so a recycled row keeps its previous contents.
        if (bean == null) return;
        holder.likeText.setVisibility(bean.isShowLike ? View.VISIBLE : View.GONE);
        holder.likeText.setText(bean.likeName);
        // the ad banner sits under the eleventh card; the tenth card drops its line (as BadAssetsAdapter)
        holder.bannerView.setVisibility(position == 10 ? View.VISIBLE : View.GONE);
        holder.bottomLine.setVisibility(position == 9 ? View.GONE : View.VISIBLE);
        // The banner listener is set on every row, but the banner only shows at position 10.
        holder.bannerView.setOnClickListener(v -> {
            if (listener != null) listener.onConsultClick();
        });
        ImageLoader.loadImage(context, holder.coverImage, bean.pic_cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // State 1 maps to disposed, 2 to promoting, and any other value to the other background.
        // The result is used only for states 1 to 3.
        int stateTag = bean.state == 1 ? R.drawable.bg_state_disposed : bean.state == 2 ? R.drawable.bg_state_promoting : R.drawable.bg_state_other;
        // Example: state 3 shows 其它 on bg_state_other with the formatted title; state 0 or 4 hides
        // the tag and shows the plain title.
        if (bean.state >= 1 && bean.state <= 3) {
            holder.stateTag.setVisibility(View.VISIBLE);
            holder.stateTag.setBackgroundResource(stateTag);
            holder.stateTag.setText(bean.state == 1 ? "已处置" : bean.state == 2 ? "推介中" : "其它");
            holder.titleText.setText(context.getString(R.string.state_title_format, bean.title));
        } else {
            holder.stateTag.setVisibility(View.GONE);
            holder.titleText.setText(bean.title);
        }
        // An is_read of 1 picks the read colour; markRead sets that value, so a tapped card
        // changes colour after notifyItemChanged.
        holder.titleText.setTextColor(ContextCompat.getColor(context, bean.is_read == 1 ? R.color.lists_title_read : R.color.lists_title));
        holder.marketPriceText.setText("市场价：" + bean.market_price_wan_after);
        // Types 1 and 2 get a label with a trailing space; any other type leaves the text empty.
        holder.typeText.setText(bean.type == 1 ? "折扣价 " : bean.type == 2 ? "意向价 " : "");
        // no discount price (empty or "0"): its text from the server instead, without the label
        boolean noDiscount = TextUtils.isEmpty(bean.discount_price_wan) || "0".equals(bean.discount_price_wan);
        holder.discountLabel.setVisibility(noDiscount ? View.GONE : View.VISIBLE);
        // Example: a discount_price_wan of "0" hides the label and shows discount_price_wan_after;
        // "85" shows the label and 85.
        holder.discountPriceText.setText(noDiscount ? bean.discount_price_wan_after : bean.discount_price_wan);
        holder.container.setOnClickListener(v -> {
            if (listener == null) return;
            // The position is read at tap time, not at bind time, so a row that has moved still
            // marks its current bean. Without a listener, the tap returns before the read mark is
            // set.
            markRead(holder.getAdapterPosition());
            listener.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class only by declaration; its fields are found once per inflated row.
     */
    public class AssetsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat container;
        public BadAssetsListBannerView bannerView;
        public RoundedImageView coverImage;
        public AppCompatTextView stateTag;
        public AppCompatTextView titleText;
        public AppCompatTextView marketPriceText;
        public AppCompatTextView typeText;
        public AppCompatTextView discountPriceText;
        public AppCompatTextView discountLabel;
        public AppCompatTextView likeText;
        public View bottomLine;

        public AssetsViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            bannerView = itemView.findViewById(R.id.badAssetsBanner);
            likeText = itemView.findViewById(R.id.like_text);
            coverImage = itemView.findViewById(R.id.iv_cover);
            stateTag = itemView.findViewById(R.id.tv_state);
            titleText = itemView.findViewById(R.id.tv_title);
            marketPriceText = itemView.findViewById(R.id.tv_market_price);
            typeText = itemView.findViewById(R.id.tv_discount_type);
            discountPriceText = itemView.findViewById(R.id.tv_discount_price);
            discountLabel = itemView.findViewById(R.id.tv_discount_label);
            bottomLine = itemView.findViewById(R.id.bottomLine);
        }
    }
}
