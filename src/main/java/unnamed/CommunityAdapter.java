/*
 * RecyclerView adapter that shows a list of community listings in item_community rows and forwards
 * taps to an optional listener. Items are appended with addItems or swapped wholesale with
 * setItems, each followed by the matching change notification. onBindViewHolder fills one row's
 * image, title, region, build year, prices and house count, hiding or blanking the price parts
 * when the numeric value is not positive. getIds lazily builds and caches the list of item ids
 * until resetIds clears it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.CommunityViewHolder> {

    public Context mContext;
    public OnItemActionListener listener;
    public List<CommunityBean.ListBean> items;
    /**
     * Lazily built by getIds and kept until resetIds; addItems and setItems do not clear it.
     */
    public List<Integer> ids;

    public CommunityAdapter(Context context) {
        this.mContext = context;
        items = new ArrayList<>();
    }

    /**
     * A null list is ignored; otherwise only the appended range is reported, e.g. 5 existing plus
     * 3 new notifies positions 5 to 7.
     */
    public void addItems(List<CommunityBean.ListBean> newList) {
        if (newList == null) {
            return;
        }
        int old = items.size();
        items.addAll(newList);
        notifyItemRangeInserted(old, newList.size());
    }

    public void resetIds() {
        ids = null;
    }

    /**
     * Null items are skipped but a null id is still added, so the result can be shorter than items
     * and contain nulls; repeated calls return the same cached list object.
     */
    public List<Integer> getIds() {
        if (items == null) {
            return null;
        }
        if (ids != null) {
            return ids;
        }
        ids = new ArrayList<>();
        for (int i = 0; i < items.size();i++) {
            CommunityBean.ListBean item = items.get(i);
            if (item == null) {
                continue;
            }
            Integer id = item.id;
            ids.add(id);
        }
        return ids;
    }

    @NonNull
    @Override
    public CommunityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community, parent, false);
        return new CommunityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommunityViewHolder holder, final int position) {
        // A null entry leaves the recycled row showing whatever it last displayed.
        if (items == null) {
            return;
        }
        final CommunityBean.ListBean item = items.get(position);
        if (item == null ) {
            return;
        }

        if (item.isShowLike) {
            holder.likeBadge.setVisibility(View.VISIBLE);
        } else {
            holder.likeBadge.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(mContext, holder.coverImage, item.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        holder.titleView.setText(item.title);
        holder.regionView.setText(item.region_1_name + " - " + item.region_2_name);
        holder.buildYearView.setText(item.build_year_app);
        // The displayed text is attr_pinggu_price, but the choice to show it rests on
        // pinggu_price_after being above zero; zero or negative shows a dash.
        if (item.pinggu_price_after > 0) {
            holder.priceView.setText("市场均价 " + item.attr_pinggu_price+ "元/㎡");
        } else {
            holder.priceView.setText("市场均价 --");
        }
        // Same rule for the transaction price: a non-positive trans_price_after hides the value
        // and puts the dash in the unit view instead.
        if (item.trans_price_after > 0) {
            holder.transPriceView.setText(item.attr_trans_price);
            holder.transPriceView.setVisibility(View.VISIBLE);
            holder.unitView.setText("元/㎡");
        } else {
            holder.transPriceView.setVisibility(View.GONE);
            holder.unitView.setText(" --");
        }
        holder.totalView.setText("拍卖房源 " + item.house_total + "套");

        // Taps on the whole item layout are reported as onLikeClick, while taps on actionLayout
        // are reported as onItemClick.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives
                // clicks.
                if (listener == null) {
                    return;
                }
                listener.onLikeClick(item);
            }
        });

        holder.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(item);
            }
        });
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The caller's list object is kept, not copied, so later changes to it show up here without a
     * notification until one is sent.
     */
    public void setItems(List<CommunityBean.ListBean> newList) {
        if (newList == null)  {
            return;
        }
        items = newList;
        notifyDataSetChanged();
    }

    public interface OnItemActionListener {
        void onItemClick(CommunityBean.ListBean item);
        void onLikeClick(CommunityBean.ListBean item);
    }

    public class CommunityViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat itemLayout;
        public RoundedImageView coverImage;
        public AppCompatTextView titleView;
        public AppCompatTextView regionView;
        public AppCompatTextView buildYearView;
        public AppCompatTextView priceView;
        public AppCompatTextView transPriceView;
        public AppCompatTextView unitView;
        public LinearLayoutCompat actionLayout;
        public AppCompatTextView totalView;
        public AppCompatTextView likeBadge;

        /**
         * Views are looked up once per holder and reused on every bind of a recycled row.
         */
        public CommunityViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_layout);
            coverImage = view.findViewById(R.id.cover_image);
            titleView = view.findViewById(R.id.title);
            regionView = view.findViewById(R.id.region);
            buildYearView = view.findViewById(R.id.build_year);
            priceView = view.findViewById(R.id.price);
            transPriceView = view.findViewById(R.id.trans_price);
            actionLayout = view.findViewById(R.id.action_layout);
            totalView = view.findViewById(R.id.total);
            likeBadge = view.findViewById(R.id.like_badge);
            unitView = view.findViewById(R.id.unit);
        }
    }
}
