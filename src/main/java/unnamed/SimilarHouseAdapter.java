/*
 * Fills small house cards with cover, region title and starting price for a RecyclerView, and
 * passes a tapped card's house to the listener. setHouses swaps the list and redraws all; each
 * bind reads the house by position and converts its price to units of ten thousand.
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
 * 相似房源（横排小卡片）：封面、区域标题与起拍价，点卡片回调该房源
 */
public class SimilarHouseAdapter extends RecyclerView.Adapter<SimilarHouseAdapter.ViewHolder> {

    public interface HouseClickListener {
        void onHouseClick(HouseBean.ListBean house);
    }

    public Context context;
    public List<HouseBean.ListBean> houses = new ArrayList<>();
    public HouseClickListener listener;

    public SimilarHouseAdapter(Context context) {
        this.context = context;
    }

    public void setListener(HouseClickListener listener) {
        this.listener = listener;
    }

    public void setHouses(List<HouseBean.ListBean> list) {
        // Keeps the caller's list itself, not a copy; null becomes an empty list.
        houses = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.details_item_similar_house, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseBean.ListBean house = houses.get(position);
        ImageLoader.load(context, holder.coverImage, house.cover_url);
        // The price line below also strips trailing zeros and prints plainly: 1000000 gives 100,
        // which stripTrailingZeros alone writes as 1E+2, so toPlainString yields "100万".
        holder.titleText.setText(house.getRegionTitle());
        // begin_price is in yuan, shown in 万: 4205000 gives "420.5万"
        holder.priceText.setText(new java.math.BigDecimal(house.begin_price).divide(java.math.BigDecimal.valueOf(10000)).stripTrailingZeros().toPlainString() + "万");
        holder.itemView.setOnClickListener(v -> {
            // With no listener set a tap does nothing; the listener gets the house captured at
            // bind time.
            if (listener != null) {
                listener.onHouseClick(house);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverImage;
        public AppCompatTextView titleText;
        public AppCompatTextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_similar_cover);
            titleText = itemView.findViewById(R.id.tv_similar_title);
            priceText = itemView.findViewById(R.id.tv_similar_price);
        }
    }
}
