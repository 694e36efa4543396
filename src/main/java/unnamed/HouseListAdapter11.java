/*
 * Binds a list of house auction cards to a RecyclerView and keeps a per-row countdown to each
 * auction's start or end. setItems or appendItems fill the shared items list, and onBindViewHolder
 * picks a style, action label and timer from each item's condition. When a timer finishes, the
 * bound item's condition is advanced and a rebind of that row is posted, so an upcoming card turns
 * into an auctioning card and then an ended one. Clicks go through login and listener checks
 * before reaching OnItemActionListener. Timers are cancelled on recycle or by cancelAllCountdowns,
 * and the recyclerView field is valid only between attach and detach.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.HomeEntranceBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseListBannerBean;
import cn.lanmevio.library_widget.view.DualStyleStrikethroughPriceView;
import cn.lanmevio.library_widget.view.ScaleImageView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter11 extends RecyclerView.Adapter<HouseListAdapter11.HouseViewHolder> {

    /**
     * Pixel text sizes read once from dimension resources; onBindViewHolder picks among them by
     * the length of the formatted price string, so longer prices get a different size than short
     * ones.
     */
    public final int sizeXLarge;
    public final int sizeLarge;//无用
    public final int sizeMedium;
    public final int sizeSmall;
    public final int sizeTiny;
    public final int sizeMini;
    public final int sizeMicro;

    /**
     * Stays null until the banner load started in setItems delivers data; it is read only when
     * binding position 10.
     */
    public HouseListBannerBean.BannerBean banner;

    public Context context;
    /**
     * Backing list for every position. setItems stores the caller's list object itself and
     * appendItems adds into it, so it is never null after construction.
     */
    public List<HouseBean.ListBean> items;
    public String keyword;
    /**
     * Filled by collectIds and reset by clearIds; nothing else in this adapter reads it.
     */
    public List<Integer> ids;
    public OnItemActionListener listener;
    /**
     * Set in onAttachedToRecyclerView and cleared on detach; the timer finish callbacks and
     * cancelAllCountdowns check it for null before use.
     */
    public RecyclerView recyclerView;

    /**
     * The context must be non-null here, because resources are read right away to fill the final
     * size fields.
     */
    public HouseListAdapter11(Context context) {
        this.context = context;
        this.items = new ArrayList<>();

        this.sizeXLarge = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_small);
        this.sizeLarge = context.getResources().getDimensionPixelSize(R.dimen.details_text_size_large);
        this.sizeMedium = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        this.sizeSmall = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        this.sizeTiny = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_large);
        this.sizeMini = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_xlarge);
        this.sizeMicro = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Only holders that are currently child views are visited; holders already recycled had their
     * timers stopped in onViewRecycled. Does nothing when the adapter is not attached.
     */
    public void cancelAllCountdowns() {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View childView = recyclerView.getChildAt(i);
                // The cast holds only while every child of the attached RecyclerView was created
                // by this adapter.
                HouseListAdapter11.HouseViewHolder holder = (HouseListAdapter11.HouseViewHolder) recyclerView.getChildViewHolder(childView);
                if (holder != null) {
                    holder.cancelCountdown();
                }
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull HouseViewHolder holder) {
        super.onViewRecycled(holder);
        // 取消倒计时
        holder.cancelCountdown();
    }

    /**
     * onHeaderClick is fired from the position 10 banner, onLikeClick from a card tap after the
     * row is marked read, and the other three from onActionClick according to the item's
     * condition.
     */
    public interface OnItemActionListener {
        void onHeaderClick();//点击展位栏

        void onLikeClick(HouseBean.ListBean item);//点击卡片

        void onAuctionClick(HouseBean.ListBean item);//点击设置/取消提醒

        void onRemindClick(HouseBean.ListBean item, int position);//点击咨询详情

        void onAuctionEnded(HouseBean.ListBean item);//拍卖已结束时点击
    }

    /**
     * A null list is ignored, keeping the current items and banner. notifyDataSetChanged runs
     * right after the banner request is made, and the banner field is read only when binding, so
     * position 10 shows the banner only if it was stored by that time.
     */
    public void setItems(List<HouseBean.ListBean> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        //加载展位数据
        BannerRepository.getInstance().loadBanner(this.context, new BannerRepository.BannerCallback() {
            @Override
            public void onBannerLoaded(HouseListBannerBean data) {
                // Null data keeps any banner stored by an earlier load.
                if (data == null) {
                    return;
                }

                HouseListAdapter11.this.banner = data.house_list;
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Notifies only the new range. With 20 current items and 10 new ones, startPos is 20 and rows
     * 20 to 29 are inserted without rebinding rows 0 to 19.
     */
    public void appendItems(List<HouseBean.ListBean> newItems) {
        if (newItems == null) {
            return;
        }
        int startPos = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(startPos, newItems.size());
    }

    public void clearIds() {
        this.ids = null;
    }

    /**
     * Null entries are skipped, so the result can be shorter than items and its indexes need not
     * match adapter positions. The same list is kept in ids and returned.
     */
    public List<Integer> collectIds() {
        if (items == null) {
            return null;
        }

        ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            HouseBean.ListBean item = items.get(i);
            if (item == null) {
                continue;
            }
            ids.add(item.id);
        }
        return ids;
    }

    /**
     * An id of 0 is ignored. Only the first item whose id matches is handled. A state of 2 or more
     * leaves is_remind unchanged but still rebinds that row; a state of 1 makes the next bind show
     * the cancel-reminder label.
     */
    public void updateRemindState(long id, int state) {
        if (id == 0) {
            return;
        }

        if (items == null) {
            return;
        }


        int i = 0;
        while (i < items.size()) {
            HouseBean.ListBean item = items.get(i);
            if (item == null || id != item.id) {
                i++;
                continue;
            }
            if (state < 2) {
                items.get(i).is_remind = state;
            }

            notifyItemChanged(i);
            return;
        }
    }

    /**
     * Sets the flag without a notify call, so the card's action label changes only the next time
     * that row is bound. A position outside the list makes items.get throw
     * IndexOutOfBoundsException.
     */
    public void markPaimaiNotified(int position) {
        if (items == null) {
            return;
        }

        HouseBean.ListBean item = items.get(position);

        if (item == null) {
            return;
        }

        item.is_has_paimai_tell = 1;

    }

    /**
     * Returns 0 for an empty list or a null entry. A position outside a non-empty list still
     * throws from items.get.
     */
    public int getRemindState(int position) {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        HouseBean.ListBean house = items.get(position);

        if (house == null) {
            return 0;
        }
        return house.is_remind;
    }

    public static class HouseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds at most one running timer per holder, because startCountdown cancels the previous
         * one before creating another.
         */
        public CountDownTimer countdown;
        public LinearLayoutCompat cardLayout;//卡片容器
        public FrameLayout bannerContainer;//展位容器
        public ScaleImageView bannerScaleImage;//展位图
        public AppCompatImageView bannerPlayIcon;
        public ScaleImageView bannerImage;
        public RoundedImageView coverImage;//房源封面图
        public AppCompatImageView statusIcon;//竞拍状态图标
        public FrameLayout videoContainer;//VR标识容器
        public AppCompatImageView vrIcon;//VR标识
        public AppCompatImageView playIcon;//视频标识
        public AppCompatTextView regionText;//房源所属区域文本
        public AppCompatTextView discountText;//折扣文本
        public AppCompatTextView areaText;//房源信息
        public LinearLayoutCompat tagContainer;//标签容器
        public AppCompatTextView tagOneText;//标签1
        public AppCompatTextView tagTwoText;
        public AppCompatTextView tagThreeText;
        public AppCompatTextView beginPriceLabel;//起拍价文本
        public AppCompatTextView beginPriceText;//起拍价
        public AppCompatTextView priceUnitText;
        public DualStyleStrikethroughPriceView priceView;//多样式的中划线价格
        public AppCompatTextView statusText;//竞拍状态文本
        public AppCompatTextView timeText;//倒计时或时间
        public LinearLayoutCompat actionContainer;//操作按钮
        public AppCompatImageView actionIcon;
        public AppCompatTextView actionText;//操作按钮文本
        public LinearLayoutCompat statusContainer;//竞拍状态
        public AppCompatTextView likeText;

        /**
         * Looks up every child view once per holder so that each bind reuses these references
         * instead of searching the layout again.
         */
        public HouseViewHolder(View itemView) {
            super(itemView);


            cardLayout = itemView.findViewById(R.id.item_adapter_house_layout_card);
            bannerContainer = itemView.findViewById(R.id.item_adapter_house_frame_banner);
            bannerScaleImage = itemView.findViewById(R.id.item_adapter_house_image_banner);
            bannerPlayIcon = itemView.findViewById(R.id.item_adapter_house_image_play_banner);
            bannerImage = itemView.findViewById(R.id.item_adapter_house_image_banner_back);
            coverImage = itemView.findViewById(R.id.item_adapter_house_image_cover);
            statusIcon = itemView.findViewById(R.id.item_adapter_house_image_status);
            videoContainer = itemView.findViewById(R.id.item_adapter_house_frame_vr);
            vrIcon = itemView.findViewById(R.id.item_adapter_house_image_vr);
            playIcon = itemView.findViewById(R.id.item_adapter_house_image_play);
            regionText = itemView.findViewById(R.id.item_adapter_house_text_region);
            discountText = itemView.findViewById(R.id.item_adapter_house_text_discount);
            areaText = itemView.findViewById(R.id.item_adapter_house_text_area);
            tagContainer = itemView.findViewById(R.id.item_adapter_house_layout_tag);
            tagOneText = itemView.findViewById(R.id.item_adapter_house_text_tag_one);
            tagTwoText = itemView.findViewById(R.id.item_adapter_house_text_tag_two);
            tagThreeText = itemView.findViewById(R.id.item_adapter_house_text_tag_three);
            beginPriceLabel = itemView.findViewById(R.id.item_adapter_house_text_begin_price_label);
            beginPriceText = itemView.findViewById(R.id.item_adapter_house_text_begin_price);
            priceUnitText = itemView.findViewById(R.id.item_adapter_house_text_price_unit);
            priceView = itemView.findViewById(R.id.item_adapter_house_view_price);
            statusText = itemView.findViewById(R.id.item_adapter_house_text_status);
            timeText = itemView.findViewById(R.id.item_adapter_house_text_time);
            actionContainer = itemView.findViewById(R.id.item_adapter_house_layout_action);
            actionIcon = itemView.findViewById(R.id.item_adapter_house_image_action);
            actionText = itemView.findViewById(R.id.item_adapter_house_text_action);
            statusContainer = itemView.findViewById(R.id.item_adapter_house_layout_status);
            likeText = itemView.findViewById(R.id.item_adapter_house_text_like);
        }

        /**
         * leftTime is in milliseconds. Cancelling first stops a rebind from stacking a second
         * timer on the same holder. A value of zero or less leaves no timer running, which the
         * ended branch uses by passing 0. For leftTime 3500, ticks come about once a second and
         * onFinish follows after about 3.5 seconds.
         */
        public void startCountdown(long leftTime, final HouseListAdapter12.CountdownListener listener) {
            if (countdown != null) {
                countdown.cancel();
            }


            if (leftTime <= 0) {
                return;
            }

            countdown = new CountDownTimer(leftTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // A null listener still lets the timer run but drops every tick.
                    if (listener == null) {
                        return;
                    }

                    listener.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    if (countdown != null) {
                        countdown.cancel();
                    }

                    if (listener == null) {
                        return;
                    }

                    listener.onFinish();
                }
            };
            countdown.start();
        }

        /**
         * Setting the field to null makes repeated calls, from recycling and from
         * cancelAllCountdowns, do nothing after the first.
         */
        public void cancelCountdown() {
            if (countdown != null) {
                countdown.cancel();
                countdown = null;
            }
        }
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only for layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_house, parent, false);
        return new HouseViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(HouseViewHolder holder, int position) {
        // A null entry returns before any view is touched, so the holder keeps whatever it showed
        // for its previous item.
        final HouseBean.ListBean item = items.get(position);
        if (item == null) {
            return;
        }

        ImageLoader.loadImage(context, holder.coverImage, item.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // Formatted end time, used when an auction in progress is already past its end and for
        // ended cards.
        String timeStr = DateUtils.formatDate(item.end_time);

        if (item.condition == 1) { // 竞拍中

            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.mipmap.ic_status_auctioning);

            holder.beginPriceText.setTextColor(ContextCompat.getColor(context, R.color.details_price_auctioning));
            holder.priceUnitText.setTextColor(ContextCompat.getColor(context, R.color.details_price_auctioning));

            holder.statusContainer.setBackgroundResource(R.drawable.bg_status_auctioning);
            holder.statusText.setText("拍卖结束");

            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.details_time_auctioning));


            // The action label for an auction in progress depends first on is_has_paimai_tell and
            // only then on is_remind. Without the flag the card always offers the consult-details
            // label, which onActionClick routes to onRemindClick.
            if (item.is_has_paimai_tell == 1) {
                if (item.is_remind == 1) {
                    holder.actionText.setText("取消提醒");
                    holder.actionContainer.setBackgroundResource(R.drawable.bg_action_auctioning_reminded);
                } else {
                    holder.actionText.setText("设置提醒");
                    holder.actionContainer.setBackgroundResource(R.drawable.bg_action_auctioning);
                }
            } else {
                holder.actionText.setText("咨询详情");
                holder.actionContainer.setBackgroundResource(R.drawable.bg_action_auctioning);
            }

            // end_time is in seconds, so it is scaled to milliseconds before the current time is
            // subtracted. An end 600 seconds away gives about 600000 ms. A negative result shows
            // the end date and startCountdown starts no timer.
            long leftTime = item.end_time * 1000L - System.currentTimeMillis();
            if (leftTime < 0) {
                holder.timeText.setText(timeStr);
            } else {
                holder.timeText.setText("");
            }

            // Each tick writes the remaining time into this holder's time text.
            holder.startCountdown(leftTime, new HouseListAdapter12.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.timeText.setText(DateUtils.formatCountdown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Moving the item to condition 3 makes the next bind take the ended branch.
                    // The rebind is posted to the RecyclerView as a separate main-thread message,
                    // and it uses the position captured when this row was bound. If the adapter is
                    // detached, the condition still changes but no rebind is requested.
                    item.condition = 3;
                    if (recyclerView != null) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(position);
                            }
                        });
                    }
                }
            });

        } else if (item.condition == 2) { // 待开始

            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.mipmap.ic_status_upcoming);

            holder.beginPriceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
            holder.priceUnitText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));

            holder.statusContainer.setBackgroundResource(R.drawable.bg_status_upcoming);
            holder.statusText.setText("距离开拍");

            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.details_time_upcoming));
            holder.timeText.setText("");

            if (item.is_remind == 1) {
                holder.actionText.setText("取消提醒");
                holder.actionContainer.setBackgroundResource(R.drawable.bg_action_upcoming_reminded);
            } else {
                holder.actionText.setText("设置提醒");
                holder.actionContainer.setBackgroundResource(R.drawable.bg_action_upcoming);
            }

            // The upcoming countdown is measured to begin_time, also in seconds. A start already
            // in the past shows the formatted start date instead of a timer.
            long leftTime = item.begin_time * 1000L - System.currentTimeMillis();
            if (leftTime < 0) {
                holder.timeText.setText(DateUtils.formatDate(item.begin_time));
            } else {
                holder.timeText.setText("");
            }

            holder.startCountdown(leftTime, new HouseListAdapter12.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.timeText.setText(DateUtils.formatCountdown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Switching to condition 1 makes the posted rebind take the auctioning branch,
                    // which starts a new countdown toward end_time.
                    item.condition = 1;
                    if (recyclerView != null) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(position);
                            }
                        });
                    }
                }
            });

        } else {

            // Any condition other than 1 or 2, including 0, is shown as ended here.
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.mipmap.ic_status_ended);

            holder.beginPriceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
            holder.priceUnitText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
            holder.statusContainer.setBackgroundResource(R.drawable.bg_status_ended);
            holder.statusText.setText("结束时间");
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.details_time_ended));

            holder.timeText.setText(timeStr);
            holder.actionText.setText("相似推荐");
            holder.actionContainer.setBackgroundResource(R.drawable.bg_action_ended);

            // Passing 0 cancels any timer left from this holder's previous item and starts none,
            // so an ended card never ticks.
            holder.startCountdown(0, null);
        }

        // A positive vr_pid shows the VR badge; zero or negative hides its whole container.
        if (item.vr_pid > 0) {
            holder.videoContainer.setVisibility(View.VISIBLE);
            ImageLoader.loadResource(context, holder.vrIcon, R.drawable.ic_vr);
        } else {
            holder.videoContainer.setVisibility(View.GONE);
        }

        if (item.is_video > 0) {
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setImageResource(R.mipmap.ic_video);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        // A positive discount shows a badge such as "8折" for a value of 8 and puts the region
        // title into a discount string resource; otherwise the plain region title is used.
        if (item.getDiscount() > 0) {
            holder.discountText.setText(item.getDiscount() + "折");
            holder.discountText.setVisibility(View.VISIBLE);
            holder.regionText.setText(context.getString(R.string.house_region_discount, item.getRegionTitle()));
        } else {
            holder.discountText.setVisibility(View.GONE);
            holder.regionText.setText(item.getRegionTitle());
        }

        // is_read is set to 1 by markItemRead when the card is tapped, and that switches the title
        // to the read color.
        if (item.is_read == 1) {
            holder.regionText.setTextColor(ContextCompat.getColor(context, R.color.lists_title_read));
        } else {
            holder.regionText.setTextColor(ContextCompat.getColor(context, R.color.lists_title));
        }

        // Builds the layout line from room, hall and bath counts, skipping empty or "0" values,
        // then adds floor area and facing after " | " separators. With values "3", "2", "1",
        // area_type 1 and area_super 89, and no facing, the text is "3室2厅1卫 | 89".
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(item.house_jushi) && !"0".equals(item.house_jushi)) {
            buffer.append(item.house_jushi).append("室");
        }
        if (!TextUtils.isEmpty(item.house_ting) && !"0".equals(item.house_ting)) {
            buffer.append(item.house_ting).append("厅");
        }
        if (!TextUtils.isEmpty(item.house_wei) && !"0".equals(item.house_wei)) {
            buffer.append(item.house_wei).append("卫");
        }
        if (item.area_type == 1) {
            buffer.append(" | ").append(item.area_super);
        }
        if (!TextUtils.isEmpty(item.face)) {
            buffer.append(" | ").append(item.face);
        }
        String infoText = buffer.toString();
        // An empty result hides the line entirely instead of leaving a blank row.
        if (!TextUtils.isEmpty(infoText)) {
            holder.areaText.setVisibility(View.VISIBLE);
            holder.areaText.setText(infoText);
        } else {
            holder.areaText.setVisibility(View.GONE);
        }

        bindTags(holder, item.getTagList());

        // Stage 4 swaps the price label to the sale-price wording; every other stage uses the
        // starting-price wording.
        if (item.stage == 4) {
            holder.beginPriceLabel.setText("变卖价");
        } else {
            holder.beginPriceLabel.setText("起拍价");
        }

        String beginPrice = PriceFormatter.format(item.begin_price);
        holder.beginPriceText.setText(beginPrice);
        // The size is chosen by character count of the formatted string. More than 5 characters
        // uses sizeMedium, exactly 5 uses sizeTiny, 4 uses sizeMini, and anything shorter uses
        // sizeMicro.
        if (beginPrice.length() > 5) {
            holder.beginPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeMedium);
        } else if (beginPrice.length() == 5) {
            holder.beginPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTiny);
        } else if (beginPrice.length() == 4) {
            holder.beginPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeMini);
        } else {
            holder.beginPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeMicro);
        }

        String marketPrice = PriceFormatter.format(item.market_price);
        // Market price follows its own thresholds: more than 4 characters uses sizeXLarge, exactly
        // 4 uses sizeMedium, and shorter uses sizeSmall, always with the "万" unit.
        if (marketPrice.length() > 4) {
            holder.priceView.setTextWithSize(marketPrice, "万", sizeXLarge);
        } else if (marketPrice.length() == 4) {
            holder.priceView.setTextWithSize(marketPrice, "万", sizeMedium);
        } else {
            holder.priceView.setTextWithSize(marketPrice, "万", sizeSmall);
        }

        //展位栏
        if (position == 10) {
            // The banner is shown only after it has loaded and has a background image; a tap on it
            // goes to onBannerClick.
            if (banner != null && !banner.isBGEmpty()) {
                holder.bannerContainer.setVisibility(View.VISIBLE);
                ImageLoader.loadScaleImage(

                        context, holder.bannerScaleImage, banner.bg_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder
                );
                //点击展位卡片效果
                holder.bannerContainer.setOnClickListener(view -> onBannerClick(view));
            }
        } else {
            // Every position other than 10 hides the banner container, so reused holders do not
            // carry it into other rows.
            holder.bannerContainer.setVisibility(View.GONE);
        }

        // isShowLike alone decides whether the like text is visible.
        if (item.isShowLike) {
            holder.likeText.setVisibility(View.VISIBLE);
        } else {
            holder.likeText.setVisibility(View.GONE);
        }
        //点击卡片
        holder.cardLayout.setOnClickListener(v -> onLikeClick(position, item, v));
        //点击操作按钮
        holder.actionContainer.setOnClickListener(v -> onActionClick(item, position, v));
    }

    @Override
    public int getItemCount() {
        // Relies on items never being null, since both the constructor and setItems guard against
        // it.
        return items.size();
    }

    /**
     * Shows up to three tags in fixed slots. The index counts null entries too, so a null first
     * tag leaves slot one hidden. Only slot one checks tag_id "-1" for the special style. Tags
     * past the third stop the loop, so [A("-1"), B, C, D] shows A in the special style, then B and
     * C, and drops D.
     */
    public final void bindTags(HouseViewHolder holder, List<HouseBean.ListBean.TagsBean> tags) {
        if (tags == null || tags.size() == 0) {
            // An empty or null list hides the container before any slot is touched.
            holder.tagContainer.setVisibility(View.GONE);
            return;
        }
        holder.tagContainer.setVisibility(View.VISIBLE);
        // All three slots start hidden because the holder may still show tags from a previous
        // item; with a single tag, slots two and three stay hidden.
        holder.tagOneText.setVisibility(View.GONE);
        holder.tagTwoText.setVisibility(View.GONE);
        holder.tagThreeText.setVisibility(View.GONE);


        for (int i = 0; i < tags.size(); i++) {
            HouseBean.ListBean.TagsBean item = tags.get(i);
            if (item == null) {
                continue;
            }

            if (i == 0) {
                holder.tagOneText.setVisibility(View.VISIBLE);
                holder.tagOneText.setText(item.tag_name);

                if ("-1".equals(item.tag_id)) {
                    holder.tagOneText.setTextColor(ContextCompat.getColor(context, R.color.details_tag_special_text));
                    holder.tagOneText.setBackgroundResource(R.drawable.bg_tag_special);
                } else {
                    holder.tagOneText.setTextColor(ContextCompat.getColor(context, R.color.details_tag_text));
                    holder.tagOneText.setBackgroundResource(R.drawable.bg_tag);
                }
            } else if (i == 1) {
                holder.tagTwoText.setVisibility(View.VISIBLE);
                holder.tagTwoText.setText(item.tag_name);
                holder.tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.details_tag_text));
                holder.tagTwoText.setBackgroundResource(R.drawable.bg_tag);
            } else if (i == 2) {
                holder.tagThreeText.setVisibility(View.VISIBLE);
                holder.tagThreeText.setText(item.tag_name);
                holder.tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.details_tag_text));
                holder.tagThreeText.setBackgroundResource(R.drawable.bg_tag);
            } else {
                break;
            }
        }

    }

    /**
     * Does nothing unless the user is logged in and a listener is set. Condition 1 calls
     * onAuctionClick when is_has_paimai_tell is 1, otherwise onRemindClick with the bind-time
     * position. Condition 2 always calls onAuctionClick. Condition 3 or more calls onAuctionEnded,
     * then may open a web page. Conditions 0 or below do nothing.
     */
    private void onActionClick(HouseBean.ListBean item, int position, View v) {
        if (!LoginManager.getInstance().checkLogin()) {
            return;
        }

        if (listener == null) {
            return;
        }

        if (item.condition == 1) { // 竞拍中

            if (item.is_has_paimai_tell == 1) {
                listener.onAuctionClick(item);
            } else {
                listener.onRemindClick(item, position);
            }

        } else if (item.condition == 2) { // 待开始

            listener.onAuctionClick(item);

        } else if (item.condition >= 3) { // 已结束

            listener.onAuctionEnded(item);
            // After the listener call, the web page opens only when cached entrance JSON exists,
            // parses to a bean with is_marketing_template equal to 1, and has a non-empty
            // marketing_url. Malformed JSON makes Gson throw JsonSyntaxException, which is not
            // caught here.
            String jsonData = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
            if (TextUtils.isEmpty(jsonData)) {
                return;
            }

            Gson gson = new Gson();
            HomeEntranceBean homeEntranceBean = gson.fromJson(jsonData, HomeEntranceBean.class);
            if (homeEntranceBean == null || homeEntranceBean.is_marketing_template != 1) {
                return;
            }

            if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                return;
            }
            // The share object is turned back into JSON so it can travel as a string to
            // WebActivity.createShareIntent together with the marketing URL.
            String shareData = gson.toJson(homeEntranceBean.share);
            context.startActivity(
                    WebActivity.createShareIntent(
                            context, homeEntranceBean.marketing_url, shareData, true)
            );
        }
    }


    /**
     * Marking the row read before calling the listener queues a rebind, so the title shows the
     * read color once the user returns to the list.
     */
    private void onLikeClick(int position, HouseBean.ListBean item, View v) {
        if (!LoginManager.getInstance().checkLogin()) {
            return;
        }

        if (listener == null) {
            return;
        }
        //标记item已读本地
        markItemRead(position);

        listener.onLikeClick(item);

    }

    /**
     * Unlike the other click handlers, this one does not require a login, only a listener.
     */
    private void onBannerClick(View v) {
        if (listener == null) {
            return;
        }
        listener.onHeaderClick();

    }

    /**
     * Guards against a null list, a position at or past the end, and a null entry. It then sets
     * is_read and rebinds only that row.
     */
    private void markItemRead(int position) {
        if (items == null) {
            return;
        }
        if (items.size() <= position) {
            return;
        }

        HouseBean.ListBean item = items.get(position);

        if (item == null) {
            return;
        }

        items.get(position).is_read = 1;

        notifyItemChanged(position);

    }

    /**
     * A null listener turns every click handler into a no-op, though login checks still run first
     * for the card and action taps.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the RecyclerView for timer rebinds and cancelAllCountdowns and registers the scroll
     * listener; onDetachedFromRecyclerView undoes both in reverse.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //记录当前RecyclerView
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    /**
     * Casts the layout manager to LinearLayoutManager on each scroll, so the list must use a
     * LinearLayoutManager or a subclass of it. Any other manager throws ClassCastException.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
    };

    /**
     * Declares a tick and finish pair with the same method shapes as the countdown listener
     * overridden in onBindViewHolder.
     */
    public interface TimerCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

}
