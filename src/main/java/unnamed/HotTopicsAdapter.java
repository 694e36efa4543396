/*
 * Shows a flat list that mixes region group rows and house rows, chosen by each entry's itemType.
 * Group rows show the region and, if one is set, the topic's background image. House rows show the
 * cover, title, a room-and-area summary and the starting price, and send row, call and consult
 * taps to the listener. setData swaps the list and the image together and redraws every row.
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

import cn.lanmevio.module_home.bean.HotTopicsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点聚焦 房源列表适配：分组标题（区域）和房源（封面、标题、户型面积、起拍价，电话和咨询）
 */
public class HotTopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Groups and houses come in one list, in display order. A group entry comes before the houses
     * shown under it.
     */
    public List<HotTopicsBean.ListHousesBean> data = new ArrayList<>();
    /**
     * The topic's background picture, shown behind each group title when there is one.
     */
    public String image;
    /**
     * Read when a tap happens, so the listener may be set after rows are bound. While it is null,
     * taps do nothing.
     */
    public OnHouseClickListener listener;

    public HotTopicsAdapter(Context context) {
        this.context = context;
    }

    public void setOnHouseClickListener(OnHouseClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<HotTopicsBean.ListHousesBean> data, String image) {
        // A null list becomes an empty one, so getItemCount returns 0.
        this.data = data == null ? new ArrayList<>() : data;
        this.image = image;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any itemType other than the group value counts as a house row, so unknown types get the
        // house layout.
        return data.get(position).itemType == HotTopicsBean.VALUE_INT_GROUP_TYPE ? HotTopicsBean.VALUE_INT_GROUP_TYPE : HotTopicsBean.VALUE_INT_CHILD_TYPE;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HotTopicsBean.VALUE_INT_GROUP_TYPE) {
            return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.home_item_topic_group, parent, false));
        }
        return new HouseHolder(LayoutInflater.from(context).inflate(R.layout.home_item_topic_house, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotTopicsBean.ListHousesBean bean = data.get(position);
        // The group branch returns early, so the cast to HouseHolder below never sees a group
        // holder.
        if (holder instanceof GroupHolder) {
            GroupHolder group = (GroupHolder) holder;
            group.regionText.setText(bean.region);
            // Visibility is set both ways because holders are reused. Without the GONE branch, a
            // recycled group row would keep the earlier background.
            if (!TextUtils.isEmpty(image)) {
                group.backgroundImage.setVisibility(View.VISIBLE);
                ImageLoader.load(context, group.backgroundImage, image);
            } else {
                group.backgroundImage.setVisibility(View.GONE);
            }
            return;
        }
        HouseHolder house = (HouseHolder) holder;
        ImageLoader.loadImage(context, house.coverImage, bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        house.titleText.setText(bean.title);
        StringBuilder summary = new StringBuilder();
        // For example, jushi "3", ting "2", area_type 1 and area_super "89㎡" give "3室2厅 | 89㎡".
        // jushi "0" with an empty ting gives "89㎡" with no separator.
        if (!TextUtils.isEmpty(bean.house_jushi) && !"0".equals(bean.house_jushi)) {
            summary.append(bean.house_jushi).append("室");
        }
        if (!TextUtils.isEmpty(bean.house_ting) && !"0".equals(bean.house_ting)) {
            summary.append(bean.house_ting).append("厅");
        }
        // Area is added only when area_type is 1, and the separator only when rooms were written
        // first.
        if (bean.area_type == 1 && !TextUtils.isEmpty(bean.area_super)) {
            summary.append(summary.length() > 0 ? " | " : "").append(bean.area_super);
        }
        house.summaryText.setText(summary.toString());
        // begin_price is in yuan; shown in 万
        house.priceText.setText(bean.begin_price / 10000 + "万");
        // Every bind sets fresh listeners that capture this row's bean, replacing those from
        // whatever the holder showed before.
        house.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHouseClick(bean);
            }
        });
        house.callButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCallClick(bean);
            }
        });
        house.consultButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConsultClick(bean);
            }
        });
    }

    /**
     * Finds its two views once when created, and binding then reuses them.
     */
    public static class GroupHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView backgroundImage;
        public AppCompatTextView regionText;

        public GroupHolder(View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.iv_topic_group_background);
            regionText = itemView.findViewById(R.id.tv_topic_group_region);
        }
    }

    /**
     * Finds all six views once when created. The call and consult text views act as buttons.
     */
    public static class HouseHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverImage;
        public AppCompatTextView titleText, summaryText, priceText, callButton, consultButton;

        public HouseHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_topic_house_cover);
            titleText = itemView.findViewById(R.id.tv_topic_house_title);
            summaryText = itemView.findViewById(R.id.tv_topic_house_summary);
            priceText = itemView.findViewById(R.id.tv_topic_house_price);
            callButton = itemView.findViewById(R.id.tv_topic_house_call);
            consultButton = itemView.findViewById(R.id.tv_topic_house_consult);
        }
    }

    /**
     * 房源点击、电话、咨询
     */
    public interface OnHouseClickListener {
        void onHouseClick(HotTopicsBean.ListHousesBean listHousesBean);

        void onCallClick(HotTopicsBean.ListHousesBean listHousesBean);

        void onConsultClick(HotTopicsBean.ListHousesBean listHousesBean);
    }
}
