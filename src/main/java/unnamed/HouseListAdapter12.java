package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.TimeUtils;
import cn.lanmevio.library_widget.bean.HouseItemBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * House cards of the V2 lists (type: 100 in lists inside a page, 200 in refreshable and map
 * lists; the card looks the same in both). State 1 is an auction in progress counting
 * down to end_time, state 2 one not started counting down to begin_time (both in seconds); any
 * other state has ended. A row of itemType VALUE_INT_HOUSE_MORE_TYPE is the banner row.
 */
public class HouseListAdapter12 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public int type;
    public List<HouseItemBean.ListBean> items = new ArrayList<>();
    public ItemActionListener listener;
    public List<HouseViewHolder> countingHolders = new ArrayList<>();

    public interface ItemActionListener {
        void onBannerClick();

        void onDetailClick(HouseItemBean.ListBean bean);

        void onEndedClick(HouseItemBean.ListBean bean);

        void onSetReminder(HouseItemBean.ListBean bean, int position);

        void onCancelReminder(HouseItemBean.ListBean bean);
    }

    public interface CountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public HouseListAdapter12(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list with a copy of items.
     */
    public void setItems(List<HouseItemBean.ListBean> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<HouseItemBean.ListBean> more) {
        int start = items.size();
        items.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    /**
     * The house at position takes auction reminders (its in-progress button offers a reminder
     * instead of a consultation).
     */
    public void markPaimaiNotified(int position) {
        if (position < 0 || position >= items.size() || items.get(position) == null) return;
        items.get(position).is_has_paimai_tell = 1;
        notifyItemChanged(position);
    }

    /**
     * Sets is_remind (0 or 1) of the house with this id; other states are not stored.
     */
    public void updateRemindState(long id, int state) {
        for (int i = 0; i < items.size(); i++) {
            HouseItemBean.ListBean bean = items.get(i);
            if (bean == null || bean.id != id) continue;
            if (state == 0 || state == 1) bean.is_remind = state;
            notifyItemChanged(i);
            return;
        }
    }

    public void updateItemById(long id, int remind) {
        updateRemindState(id, remind);
    }

    public int getRemindState(int position) {
        if (position < 0 || position >= items.size() || items.get(position) == null) return 0;
        return items.get(position).is_remind;
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void stopAllTimers() {
        for (HouseViewHolder holder : countingHolders) {
            holder.stopCountdown();
        }
        countingHolders.clear();
    }

    @Override
    public int getItemViewType(int position) {
        HouseItemBean.ListBean bean = items.get(position);
        return bean == null ? HouseItemBean.VALUE_INT_HOUSE_ITEM_TYPE : bean.itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HouseItemBean.VALUE_INT_HOUSE_MORE_TYPE) {
            return new BannerViewHolder(inflater.inflate(R.layout.item_house_list_v2_banner, parent, false));
        }
        return new HouseViewHolder(inflater.inflate(R.layout.item_house_list_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HouseItemBean.ListBean bean = items.get(position);
        if (bean == null) return;
        if (viewHolder instanceof BannerViewHolder) {
            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onBannerClick();
            });
            return;
        }
        HouseViewHolder holder = (HouseViewHolder) viewHolder;
        holder.titleText.setText(bean.getRegionTitle());
        holder.titleText.setTextColor(ContextColors.getColor(context, bean.is_read == 1 ? R.color.widget_text_hint : R.color.widget_text_normal));
        holder.infoText.setText(houseInfo(bean));
        holder.priceText.setText(TextUtils.isEmpty(bean.begin_price_wan) ? "" : bean.begin_price_wan + "万");
        holder.marketPriceText.setText(TextUtils.isEmpty(bean.market_price_wan) ? "" : "市场价" + bean.market_price_wan + "万");
        holder.discountText.setVisibility(bean.getDiscount() > 0 ? View.VISIBLE : View.GONE);
        holder.discountText.setText(bean.begin_price_discount + "折");
        bindTags(holder, bean);
        if (!TextUtils.isEmpty(bean.cover_url)) {
            Glide.with(context).load(bean.cover_url).placeholder(R.drawable.widget_image_placeholder).into(holder.coverImage);
        } else {
            holder.coverImage.setImageResource(R.drawable.widget_image_placeholder);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onDetailClick(bean);
        });
        bindState(holder, bean, position);
    }

    private static String houseInfo(HouseItemBean.ListBean bean) {
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(bean.house_jushi) && !"0".equals(bean.house_jushi)) info.append(bean.house_jushi).append("室");
        if (!TextUtils.isEmpty(bean.house_ting) && !"0".equals(bean.house_ting)) info.append(bean.house_ting).append("厅");
        if (!TextUtils.isEmpty(bean.area_super)) {
            if (info.length() > 0) info.append(" | ");
            info.append(bean.area_super).append("㎡");
        }
        if (!TextUtils.isEmpty(bean.face)) {
            if (info.length() > 0) info.append(" | ");
            info.append(bean.face);
        }
        return info.toString();
    }

    private static void bindTags(HouseViewHolder holder, HouseItemBean.ListBean bean) {
        List<HouseItemBean.ListBean.TagsBean> tags = bean.getTagList();
        StringBuilder text = new StringBuilder();
        if (tags != null) {
            for (int i = 0; i < tags.size() && i < 3; i++) {
                if (tags.get(i) == null || TextUtils.isEmpty(tags.get(i).tag_name)) continue;
                if (text.length() > 0) text.append("  ");
                text.append(tags.get(i).tag_name);
            }
        }
        holder.tagsText.setText(text);
        holder.tagsText.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void bindState(HouseViewHolder holder, HouseItemBean.ListBean bean, int position) {
        long now = System.currentTimeMillis();
        if (bean.state == 1 || bean.state == 2) {
            boolean ongoing = bean.state == 1;
            holder.stateText.setText(ongoing ? "拍卖中" : "即将开拍");
            holder.timeTitleText.setText(ongoing ? "距结束" : "距开拍");
            long target = (ongoing ? bean.end_time : bean.begin_time) * 1000L;
            holder.timeText.setText(target > now ? TimeUtils.formatCountdown(target - now) : DateUtils.formatTime(ongoing ? bean.end_time : bean.begin_time));
            boolean remindable = !ongoing || bean.is_has_paimai_tell == 1;
            if (remindable) {
                holder.actionText.setText(bean.is_remind == 1 ? "已关注" : "去预约");
                holder.actionText.setOnClickListener(v -> {
                    if (listener == null) return;
                    if (bean.is_remind == 1) listener.onCancelReminder(bean);
                    else listener.onSetReminder(bean, holder.getAdapterPosition());
                });
            } else {
                holder.actionText.setText("去咨询");
                holder.actionText.setOnClickListener(v -> {
                    if (listener != null) listener.onDetailClick(bean);
                });
            }
            if (!countingHolders.contains(holder)) countingHolders.add(holder);
            holder.startCountdown(target - now, new CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.timeText.setText(TimeUtils.formatCountdown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // A house that starts moves to in progress; one in progress has ended.
                    bean.state = bean.state == 2 ? 1 : 3;
                    int at = holder.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) notifyItemChanged(at);
                }
            });
        } else {
            holder.stopCountdown();
            holder.stateText.setText("已结束");
            holder.timeTitleText.setText("结束时间");
            holder.timeText.setText(DateUtils.formatTime(bean.end_time));
            holder.actionText.setText("相似推荐");
            holder.actionText.setOnClickListener(v -> {
                if (listener != null) listener.onEndedClick(bean);
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof HouseViewHolder) {
            ((HouseViewHolder) holder).stopCountdown();
            countingHolders.remove(holder);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HouseViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverImage;
        public AppCompatTextView stateText, titleText, infoText, tagsText, priceText, marketPriceText,
                discountText, timeTitleText, timeText, actionText;
        public CountDownTimer countdown;

        public HouseViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_house_v2_cover);
            stateText = itemView.findViewById(R.id.tv_house_v2_state);
            titleText = itemView.findViewById(R.id.tv_house_v2_title);
            infoText = itemView.findViewById(R.id.tv_house_v2_info);
            tagsText = itemView.findViewById(R.id.tv_house_v2_tags);
            priceText = itemView.findViewById(R.id.tv_house_v2_price);
            marketPriceText = itemView.findViewById(R.id.tv_house_v2_market_price);
            discountText = itemView.findViewById(R.id.tv_house_v2_discount);
            timeTitleText = itemView.findViewById(R.id.tv_house_v2_time_title);
            timeText = itemView.findViewById(R.id.tv_house_v2_time);
            actionText = itemView.findViewById(R.id.tv_house_v2_action);
        }

        /**
         * Ticks once a second for leftTime ms; a new countdown replaces the old one.
         */
        public void startCountdown(long leftTime, CountdownListener listener) {
            stopCountdown();
            if (leftTime <= 0) return;
            countdown = new CountDownTimer(leftTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    listener.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    listener.onFinish();
                }
            }.start();
        }

        public void stopCountdown() {
            if (countdown != null) countdown.cancel();
            countdown = null;
        }
    }
}
