/*
 * Fills RecyclerView rows with house listings and reports row, banner and remind taps to an
 * optional listener. setItems replaces the list and asks BannerRepository for a banner;
 * appendItems grows the list. A banner shows only inside the row at position 10, and only after a
 * bind that sees it. Each item's itemType picks either a banner layout (1) or a house row. A house
 * row shows status, price, tags and a per-row countdown that is restarted on every bind and
 * cancelled when the row is recycled. The caller can write a new remind flag back by house id
 * through updateRemind.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseListBannerBean;
import cn.lanmevio.library_widget.view.ScaleImageView;

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for every image load, colour and string lookup during binding, and passed to
     * BannerRepository.
     */
    public Context context;
    /**
     * Never null: it starts empty and setItems ignores null. After setItems it is the caller's own
     * list object, so appendItems adds into that same list.
     */
    public List<HouseItemBean.ListBean> items;
    /**
     * May be null. Header, item and remind taps then do nothing.
     */
    public OnHouseActionListener listener;
    /**
     * Read only inside the banner callback. 100 picks the homepage banner, 0 leaves bannerBean
     * alone, and any other value picks house_list.
     */
    public int bannerMode = 0;
    /**
     * Stays null until a banner callback stores one. The bind at position 10 checks it before use.
     */
    public HouseListBannerBean.BannerBean bannerBean;
    /**
     * Set while the adapter is attached and cleared on detach.
     */
    public RecyclerView recyclerView;

    /**
     * Added to the RecyclerView on attach and removed on detach, so it only gets scroll events
     * from the view this adapter is attached to.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        //recycleView滑动监听
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The layout manager must be a LinearLayoutManager or a subclass. Otherwise this cast
            // throws ClassCastException on the first scroll.
            int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            for (int i = firstVisible; i <= lastVisible; i++) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            }
        }
    };

    /**
     * 声明房源列表接口监听，比如选中了item
     */
    public interface OnHouseActionListener {
        /**
         * Called on a row tap, after the row is marked read.
         */
        void onItemSelected(HouseItemBean.ListBean item);

        /**
         * Called when the banner container on row 10 is tapped.
         */
        void onMoreClick();

        /**
         * Called only for items whose state is below 3.
         */
        void onRemindSelected(HouseItemBean.ListBean item);

    }

    /**
     * Starts with an empty list, so getItemCount and appendItems work before any setItems.
     */
    public HouseListAdapter2(Context context, int bannerMode) {
        this.context = context;
        this.bannerMode = bannerMode;
        this.items = new ArrayList<>();
    }

    public void setItems(List<HouseItemBean.ListBean> items) {
        // A null list keeps the old items and skips both the banner load and the refresh.
        if (items == null) return;
        this.items = items;
        // The callback stores the banner but does not notify. A banner that arrives after the
        // refresh below appears when row 10 is next bound.
        BannerRepository.getInstance().loadBanner(context, new BannerRepository.BannerCallback() {
            @Override
            public void onBannerLoaded(HouseListBannerBean bannerBean) {
                if (bannerBean == null) return;
                // For example, mode 100 stores bannerBean.homepage and mode 5 stores house_list.
                // Mode 0 keeps whatever banner was already held.
                if (bannerMode == 100) {
                    HouseListAdapter2.this.bannerBean = bannerBean.homepage;
                } else if (bannerMode != 0) {
                    HouseListAdapter2.this.bannerBean = bannerBean.house_list;
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Null is ignored, with no change and no notify.
     */
    public void appendItems(List<HouseItemBean.ListBean> items) {
        if (items == null) return;
        // The size is taken before addAll, so the inserted range starts at the old end. For
        // example, 20 items plus 5 new ones gives notifyItemRangeInserted(20, 5).
        int oldSize = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(oldSize, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnHouseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Has effect only at the next banner callback, which setItems triggers.
     */
    public void setBannerMode(int bannerMode) {
        this.bannerMode = bannerMode;
    }

    /**
     * 更新房源的提醒状态
     */
    public void updateRemind(long houseId, int isRemind) {
        // An id of 0 is treated as no house and changes nothing.
        if (houseId == 0L) {
            return;
        }
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            HouseItemBean.ListBean item = items.get(i);
            // Null entries are skipped, and only the first item with a matching id is changed.
            if (item != null && houseId == item.id) {
                items.get(i).is_remind = isRemind;
                break;
            }
        }
        // Rebinds every row, even when no id matched.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        HouseItemBean.ListBean item = items.get(position);
        if (item == null) {
            // A null item falls back to the default type 0, which onCreateViewHolder turns into a
            // house row. onBindViewHolder then returns before filling it.
            return super.getItemViewType(position);
        }
        return item.itemType;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled house row's timer stops writing into the pooled view; the next bind starts it
        // again. An unbound row has no timer.
        if (holder instanceof HouseViewHolder && ((HouseViewHolder) holder).countDownTimer != null) {
            ((HouseViewHolder) holder).countDownTimer.cancel();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HouseItemBean.ListBean houseData = items.get(position);
        // With null data the holder is returned as it is, without any binding.
        if (houseData == null) {
            return;
        }

        if (holder instanceof HouseViewHolder) {
            HouseViewHolder houseViewHolder = (HouseViewHolder) holder;
            if (houseViewHolder == null) {
                return;
            }
            //封面图
            ImageLoader.loadImage(context, houseViewHolder.coverView, houseData.cover_url, AppResources3.StringRes.placeholderImage, AppResources3.StringRes.placeholderImage);
            // States 1 and 2 get their own icon and price colours. Any other state, 3 and above
            // included, gets the "other" set. The icon is visible in all three cases.
            if (houseData.state == 1) {
                houseViewHolder.statusIconView.setVisibility(View.VISIBLE);
                houseViewHolder.statusIconView.setImageResource(ResourceIds2.ResourceDrawables.iconStateOne);
                houseViewHolder.beginPriceView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorStateOne));
                houseViewHolder.beginPriceUnitView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorStateOne));
            } else if (houseData.state == 2) {
                houseViewHolder.statusIconView.setVisibility(View.VISIBLE);
                houseViewHolder.statusIconView.setImageResource(ResourceIds2.ResourceDrawables.iconStateTwo);
                houseViewHolder.beginPriceView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorStateTwo));
                houseViewHolder.beginPriceUnitView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorStateTwo));
            } else {
                houseViewHolder.statusIconView.setVisibility(View.VISIBLE);
                houseViewHolder.statusIconView.setImageResource(ResourceIds2.ResourceDrawables.iconStateOther);
                houseViewHolder.beginPriceView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorStateOther));
                houseViewHolder.beginPriceUnitView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorStateOther));
            }

            //虚拟看房
            if (houseData.vr_pid > 0) {
                houseViewHolder.vrLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadResource(context, houseViewHolder.vrIconView, R.drawable.ic_vr);
            } else {
                houseViewHolder.vrLayout.setVisibility(View.GONE);
            }

            // 是否有视频
            if ("no".equals(houseData.is_video) || "0".equals(houseData.is_video)) {
                houseViewHolder.videoIconView.setVisibility(View.GONE);
            } else {
                houseViewHolder.videoIconView.setVisibility(View.VISIBLE);
                houseViewHolder.videoIconView.setImageResource(ResourceIds2.ResourceDrawables.iconVideo);
            }

            //折扣和行政区
            if (houseData.getDiscount() > 0) {
                houseViewHolder.discountView.setText(houseData.begin_price_discount + "折");
                houseViewHolder.discountView.setVisibility(View.VISIBLE);
                houseViewHolder.regionView.setText(context.getString(ResourceIds2.ResourceStrings.discountRegion, houseData.getRegionTitle()));
            } else {
                houseViewHolder.discountView.setVisibility(View.GONE);
                houseViewHolder.regionView.setText(houseData.getRegionTitle());
            }

            //行政区和室厅卫
            if (houseData.is_read == 1) {
                //房源浏览过了
                houseViewHolder.regionView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorDimmed));
            } else {
                houseViewHolder.regionView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorRegion));
            }
            // Room counts that are empty or "0" are dropped. For example, jushi "3", ting "2", wei
            // "0" and an empty face give "3室2厅". The " | " separator only follows earlier text.
            StringBuffer descBuff = new StringBuffer();
            if (!TextUtils.isEmpty(houseData.house_jushi) && !"0".equals(houseData.house_jushi)) {
                descBuff.append(houseData.house_jushi).append("室");
            }
            if (!TextUtils.isEmpty(houseData.house_ting) && !"0".equals(houseData.house_ting)) {
                descBuff.append(houseData.house_ting).append("厅");
            }
            if (!TextUtils.isEmpty(houseData.house_wei) && !"0".equals(houseData.house_wei)) {
                descBuff.append(houseData.house_wei).append("卫");
            }
            // area_super is added only when area_type is 1, after " | " if text already exists.
            if (houseData.area_type == 1) {
                descBuff.append(descBuff.length() > 0 ? " | " : "").append(houseData.area_super);
            }
            if (!TextUtils.isEmpty(houseData.face)) {
                descBuff.append(descBuff.length() > 0 ? " | " : "").append(houseData.face);
            }

            String houseDesc = descBuff.toString();
            // An empty description hides the info view instead of showing a blank line.
            if (!TextUtils.isEmpty(houseDesc)) {
                houseViewHolder.houseInfoView.setVisibility(View.VISIBLE);
                houseViewHolder.houseInfoView.setText(houseDesc);
            } else {
                houseViewHolder.houseInfoView.setVisibility(View.GONE);
            }

            //标签
            bindTags(houseViewHolder, houseData.getTagList());

            // Stage 4 labels the price 变卖价. Every other stage uses 起拍价.
            if (houseData.stage == 4) {
                houseViewHolder.priceLabelView.setText("变卖价");
            } else {
                houseViewHolder.priceLabelView.setText("起拍价");
            }
            // Prices are shown as the strings they arrive in. For example, market_price_wan "120"
            // displays as "市场价 120万".
            houseViewHolder.beginPriceView.setText(houseData.begin_price_wan);
            houseViewHolder.marketPriceView.setText("市场价 " + houseData.market_price_wan + "万");

            //提醒
            if (houseData.state >= 3) {
                // A state of 3 or more always gets the dimmed colour and the "on" icon, whatever
                // is_remind is. onRemindClick also ignores taps for these states.
                houseViewHolder.remindTextView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorDimmed));
                houseViewHolder.remindIconView.setImageResource(ResourceIds2.ResourceDrawables.iconRemindOn);
            } else if (houseData.is_remind == 1) {
                //有提醒
                houseViewHolder.remindTextView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorReminded));
                houseViewHolder.remindIconView.setImageResource(ResourceIds2.ResourceDrawables.iconRemindOn);
            } else {
                //无提醒
                houseViewHolder.remindTextView.setTextColor(ContextCompat.getColor(context, Resources2.Ids.colorRemindDefault));
                houseViewHolder.remindIconView.setImageResource(ResourceIds2.ResourceDrawables.iconRemindOff);
            }
            // The label depends only on is_remind, so a state-3 item with is_remind 0 still reads
            // 设置提醒.
            if (houseData.is_remind == 1) {
                //有提醒
                houseViewHolder.remindTextView.setText("取消提醒");
            } else {
                //无提醒
                houseViewHolder.remindTextView.setText("设置提醒");
            }

            // State 2 shows the start time and every other state the end time. The countdown
            // started next always counts to end_time_date_hour, and its ticks overwrite timeView,
            // so this date shows only until the first tick.
            if (houseData.state == 2) {
                //开拍时间
                houseViewHolder.timeLabelView.setText("开拍时间");
                houseViewHolder.timeView.setText(houseData.begin_time_date_hour);
            } else {
                houseViewHolder.timeLabelView.setText("结束时间");
                houseViewHolder.timeView.setText(houseData.end_time_date_hour);
            }

            //倒计时
            houseViewHolder.startCountDown(TimeFormatter.remainingMillis(houseData.end_time_date_hour));

            // Only the row at adapter position 10 can show the banner, and only when bannerBean
            // has both a background and a photo.
            if (position == 10) {
                if (bannerBean != null && !bannerBean.isBGEmpty() && !bannerBean.isPhotoEmpty()) {
                    houseViewHolder.bannerContainer.setVisibility(View.VISIBLE);
                    ImageLoader.loadScaleImage(context, houseViewHolder.bannerBgView, bannerBean.bg_url, AppResources3.StringRes.placeholderImage, AppResources3.StringRes.placeholderImage);
                    ImageLoader.loadCircleImage(context, houseViewHolder.bannerPhotoView, bannerBean.photo_url, ResourceIds2.ResourceDrawables.bannerPhotoPlaceholder, 3);
                    // A banner tap goes through onHeaderClick to listener.onMoreClick.
                    houseViewHolder.bannerContainer.setOnClickListener(view -> onHeaderClick(view));
                }
            } else {
                houseViewHolder.bannerContainer.setVisibility(View.GONE);
            }
            // The lambda keeps the position from this bind, and markAsRead uses that index when
            // the row is tapped.
            houseViewHolder.itemLayout.setOnClickListener(view -> onItemClick(position, houseData, view));
            // Remind taps pass the bound item itself, so onRemindClick checks its current state.
            houseViewHolder.remindLayout.setOnClickListener(view -> onRemindClick(houseData, view));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 inflates the banner layout. Every other value, including 0 for null items,
        // inflates a house row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_today_house_banner, parent, false);
            return new BannerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_today_house, parent, false);
            return new HouseViewHolder(view);
        }
    }

    public final void bindTags(HouseViewHolder holder, List<HouseItemBean.ListBean.TagsBean> tags) {
        // With no tags the whole tag row is hidden. Otherwise all three slots are hidden first, so
        // tags left over from a reused view do not show through.
        if (tags != null && tags.size() > 0) {
            holder.tagsLayout.setVisibility(View.VISIBLE);
            holder.tag1View.setVisibility(View.GONE);
            holder.tag2View.setVisibility(View.GONE);
            holder.tag3View.setVisibility(View.GONE);

            // The list index picks the slot, and tags past the third are ignored. A null tag
            // leaves its slot hidden without moving later tags: [A, null, C] shows A in slot 1 and
            // C in slot 3.
            for (int i = 0; i < tags.size(); i++) {
                HouseItemBean.ListBean.TagsBean tag = tags.get(i);
                if (tag == null) {
                    continue;
                }
                switch (i) {
                    case 0:
                        holder.tag1View.setVisibility(View.VISIBLE);
                        holder.tag1View.setText(tag.tag_name);
                        break;
                    case 1:
                        holder.tag2View.setVisibility(View.VISIBLE);
                        holder.tag2View.setText(tag.tag_name);
                        break;
                    case 2:
                        holder.tag3View.setVisibility(View.VISIBLE);
                        holder.tag3View.setText(tag.tag_name);
                        break;
                }
            }
        } else {
            holder.tagsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 记录已读
     */
    private void markAsRead(int position) {
        if (items == null) {
            return;
        }
        // An index past the end is ignored instead of throwing.
        if (items.size() <= position) {
            return;
        }
        HouseItemBean.ListBean houseItem = items.get(position);
        if (houseItem == null) {
            return;
        }
        items.get(position).is_read = 1;
        // Rebinding only this row applies the dimmed region colour chosen in onBindViewHolder.
        notifyItemChanged(position);
    }

    /**
     * 横幅点击
     */
    private void onHeaderClick(View view) {
        // Without a listener, banner taps do nothing.
        if (listener == null) {
            return;
        }
        listener.onMoreClick();
    }

    /**
     * 选中item
     */
    private void onItemClick(int position, HouseItemBean.ListBean houseData, View view) {
        // Returns before markAsRead, so without a listener a tap leaves the row unread.
        if (listener == null) {
            return;
        }
        markAsRead(position);
        listener.onItemSelected(houseData);
    }

    /**
     * 提醒选中
     */
    public final void onRemindClick(HouseItemBean.ListBean houseItem, View view) {
        // Items in state 3 or above are ignored, which matches the dimmed remind style they are
        // bound with.
        if (houseItem.state < 3) {
            if (listener == null) {
                return;
            }
            listener.onRemindSelected(houseItem);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Paired with removeOnScrollListener in onDetachedFromRecyclerView, so re-attaching does
        // not stack listeners.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        // Drops the reference so the adapter does not hold a detached RecyclerView.
        this.recyclerView = null;
    }

    /**
     * Holds the view references of one house row and the countdown timer that writes into its
     * timeView.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat itemLayout;

        public FrameLayout bannerContainer;
        public ScaleImageView bannerBgView;
        public AppCompatImageView bannerPhotoView;

        public ScaleImageView bannerOverlayView;
        public RoundedImageView coverView;
        public AppCompatImageView statusIconView;
        public FrameLayout vrLayout;
        public AppCompatImageView vrIconView;
        public AppCompatImageView videoIconView;
        public AppCompatTextView discountView, regionView;
        public AppCompatTextView houseInfoView;
        public LinearLayoutCompat tagsLayout;
        public AppCompatTextView tag1View, tag2View, tag3View;
        public AppCompatTextView priceLabelView, beginPriceView, beginPriceUnitView, marketPriceView;
        public AppCompatTextView timeLabelView, timeView;
        /**
         * At most one timer per holder. startCountDown replaces it and onViewRecycled cancels it.
         */
        public CountDownTimer countDownTimer;
        public LinearLayoutCompat remindLayout;
        public AppCompatImageView remindIconView;
        public AppCompatTextView remindTextView;

        public HouseViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder. Any id missing from home_item_today_house
            // leaves its field null, and binding that field throws NullPointerException.
            itemLayout = itemView.findViewById(R.id.agent_item_layout);

            bannerContainer = itemView.findViewById(ResourceIds2.ViewIds.bannerContainer);
            bannerBgView = itemView.findViewById(ResourceIds2.ViewIds.bannerBg);
            bannerPhotoView = itemView.findViewById(ResourceIds2.ViewIds.bannerPhoto);

            bannerOverlayView = itemView.findViewById(ResourceIds2.ViewIds.bannerOverlay);
            coverView = itemView.findViewById(ResourceIds2.ViewIds.cover);
            statusIconView = itemView.findViewById(R.id.hn_status_icon);
            vrLayout = itemView.findViewById(ResourceIds2.ViewIds.vrLayout);
            vrIconView = itemView.findViewById(R.id.hn_vr_icon);
            videoIconView = itemView.findViewById(R.id.hn_video_icon);
            regionView = itemView.findViewById(ResourceIds2.ViewIds.region);
            discountView = itemView.findViewById(ResourceIds2.ViewIds.discount);
            houseInfoView = itemView.findViewById(ResourceIds2.ViewIds.houseInfo);
            tagsLayout = itemView.findViewById(ResourceIds2.ViewIds.tagsLayout);
            tag1View = itemView.findViewById(ResourceIds2.ViewIds.tag1);
            tag2View = itemView.findViewById(ResourceIds2.ViewIds.tag2);
            tag3View = itemView.findViewById(ResourceIds2.ViewIds.tag3);
            priceLabelView = itemView.findViewById(ResourceIds2.ViewIds.priceLabel);
            beginPriceView = itemView.findViewById(ResourceIds2.ViewIds.beginPrice);
            beginPriceUnitView = itemView.findViewById(ResourceIds2.ViewIds.beginPriceUnit);
            marketPriceView = itemView.findViewById(R.id.lists_market_price);
            timeLabelView = itemView.findViewById(R.id.hn_time_label);
            timeView = itemView.findViewById(ResourceIds2.ViewIds.time);
            remindLayout = itemView.findViewById(ResourceIds2.ViewIds.remindLayout);
            remindIconView = itemView.findViewById(R.id.hn_remind_icon);
            remindTextView = itemView.findViewById(R.id.hn_remind_text);
        }

        /**
         * 开始倒计时
         */
        public void startCountDown(long time) {
            Logger.i("倒计时", time + "");
            // Cancelling first stops the previous item's timer from writing into this reused
            // timeView alongside the new one.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks roughly every 1000 ms until time runs out. For example, 90000 ms gives about
            // 90 formatted updates, then onFinish. A time of zero or less makes CountDownTimer
            // call onFinish at once.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Logger.i("倒计时2", time + "");
                    // Each tick replaces the date text set during binding with the formatted time
                    // left.
                    timeView.setText(TimeFormatter.formatCountdown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // After the end the row shows 倒计时结束 until its next bind restarts the timer.
                    timeView.setText("倒计时结束");
                    countDownTimer.cancel();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Holds no views, and onBindViewHolder fills only HouseViewHolder, so banner-type rows keep
     * their inflated layout as it is.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
