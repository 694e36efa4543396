/*
 * Lays out the discount houses followed by one end card. getItemCount adds the end slot,
 * getItemViewType picks the house or end layout by position, and onBindViewHolder wires each house
 * card to onHouseClick and the end card to onListEnd.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.DiscountHouseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 折扣房首页的抢购房源：横向的房源卡片（封面、省下的万元、标题、折扣价和市场价），最后一张卡片是
 * 咨询客服的入口（onListEnd）。
 */
public class ScrambleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnScrambleListener {
        void onListEnd();

        void onHouseClick(int position, DiscountHouseBean bean);
    }

    /**
     * Positions inside items are houses; the one position past the end is the end card.
     */
    private static final int TYPE_HOUSE = 0;
    private static final int TYPE_END = 1;

    public Context context;
    public List<DiscountHouseBean> items = new ArrayList<>();
    public OnScrambleListener listener;

    public ScrambleAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DiscountHouseBean> items) {
        // Null becomes an empty list, since getItemCount and getItemViewType read items without a
        // check.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setListener(OnScrambleListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 houses, positions 0 to 2 give TYPE_HOUSE and position 3 gives TYPE_END.
        return position < items.size() ? TYPE_HOUSE : TYPE_END;
    }

    /** The houses and, after them, the end card; nothing without houses. */
    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_END) {
            // RecyclerView.ViewHolder is abstract, so the end card uses an empty anonymous
            // subclass.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_discount_scramble_end, parent, false)) {
            };
        }
        return new HouseHolder(inflater.inflate(R.layout.item_discount_scramble, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only HouseHolder carries house views; any other holder is the end card.
        if (!(holder instanceof HouseHolder)) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onListEnd();
                }
            });
            return;
        }
        HouseHolder house = (HouseHolder) holder;
        DiscountHouseBean bean = items.get(position);
        ImageLoader.load(context, house.cover, bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // Both branches set visibility, because a recycled card may still show the badge from an
        // earlier house. A discount of 0 or less hides the badge.
        if (bean.discount > 0) {
            house.discount.setVisibility(View.VISIBLE);
            house.discount.setText("省" + bean.discount + "万");
        } else {
            house.discount.setVisibility(View.GONE);
        }
        house.title.setText(bean.title);
        house.salePrice.setText(bean.sale_price + "万");
        house.marketPrice.setText("市场价" + bean.market_price + "万");
        // position is the bind-time index, passed to onHouseClick along with the bean.
        house.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHouseClick(position, bean);
            }
        });
    }

    public static class HouseHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView cover;
        public AppCompatTextView discount;
        public AppCompatTextView title;
        public AppCompatTextView salePrice;
        public AppCompatTextView marketPrice;

        public HouseHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_scramble_cover);
            discount = itemView.findViewById(R.id.tv_scramble_discount);
            title = itemView.findViewById(R.id.tv_scramble_title);
            salePrice = itemView.findViewById(R.id.tv_scramble_sale_price);
            marketPrice = itemView.findViewById(R.id.tv_scramble_market_price);
        }
    }
}
