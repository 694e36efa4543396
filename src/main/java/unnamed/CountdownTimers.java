/*
 * Adapter for a RecyclerView of auction house items that picks a row layout from each bean's
 * itemType: 1 gives a placeholder, emptyViewType gives a hint row with two entrance buttons, and
 * anything else gives a house card. House cards are styled by bean.state: 1 counts down to
 * end_time, 2 counts down to begin_time, and other values look ended. Each HouseViewHolder holds
 * one CountDownTimer, started while binding and cancelled on recycle or by stopAllTimers. Clicks
 * pass a login check before reaching the ItemActionListener. setItems swaps the list and requests
 * the banner shown at position 10.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.HomeEntranceBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseListBannerBean;
import cn.lanmevio.library_widget.view.DualStyleStrikethroughPriceView;
import cn.lanmevio.library_widget.view.ScaleImageView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CountdownTimers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Pixel sizes are read once in the constructor, and the field names do not follow the resource
     * names. marketSizeLarge reads lists_price_size_small, and priceSizeLarge and marketSizeSmall
     * both read lists_price_size_medium. priceSizeMedium reads large, priceSizeSmallMid reads
     * xlarge and priceSizeSmall reads huge. onBindViewHolder chooses among them by string length,
     * and priceSizeLarge serves both the start price and a four-character market price.
     */
    public final int marketSizeLarge;
    public final int sizeSpacingSmall;
    public final int priceSizeLarge;
    public final int marketSizeSmall;
    public final int priceSizeMedium;
    public final int priceSizeSmallMid;
    public final int priceSizeSmall;


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Adds entries after the current ones and announces only that range, so existing rows keep
     * their views and running timers. Example: with 20 items, appending 10 calls
     * notifyItemRangeInserted(20, 10) for positions 20 to 29. The list grows in place, so after
     * setItems the caller's own list object receives the new entries. A null list is ignored.
     */
    public void appendItems(List<HouseItemBean.ListBean> list) {
        if (list == null) {
            return;
        }

        int startPos = items.size();
        items.addAll(list);
        notifyItemRangeInserted(startPos, list.size());
    }

    /**
     * Cancels the timers of holders currently attached as children of the RecyclerView. Holders
     * already recycled had their timers cancelled in onViewRecycled. Does nothing while the
     * adapter is detached, because recyclerView is null then.
     */
    public void stopAllTimers() {
        if (recyclerView != null) {
            int count = recyclerView.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                if (holder instanceof HouseViewHolder) {
                    ((HouseViewHolder) holder).cancelCountdown();
                }
            }
        }
    }

    /**
     * Returns bean.is_remind for the row, or 0 when the list is null or empty or the bean at that
     * index is null. Only emptiness is guarded, so position must be a valid index or get throws
     * IndexOutOfBoundsException.
     */
    public int getRemindState(int position) {
        int remindState = 0;

        if (items == null || items.isEmpty()) {
            return remindState;
        }

        HouseItemBean.ListBean bean = items.get(position);
        if (bean != null) {
            remindState = bean.is_remind;
        }
        return remindState;
    }

    /**
     * Sets is_has_paimai_tell to 1 without notifying. A state 1 card therefore switches from 咨询详情
     * (consult details) to reminder text only on its next bind. From then on, onActionClick sends
     * that row to onCancelReminder. position must be a valid index.
     */
    public void markPaimaiNotified(int position) {
        if (items == null) {
            return;
        }

        HouseItemBean.ListBean bean = items.get(position);
        if (bean == null) {
            return;
        }

        bean.is_has_paimai_tell = 1;
    }

    /**
     * The row type comes straight from bean.itemType and is matched in onCreateViewHolder. A null
     * bean falls back to the base type 0, which creates a house card that onBindViewHolder then
     * leaves untouched.
     */
    @Override
    public int getItemViewType(int position) {
        HouseItemBean.ListBean bean = items.get(position);
        if (bean == null) {
            return super.getItemViewType(position);
        }

        return bean.itemType;
    }


    /**
     * Callbacks for card actions. Card and action-button clicks reach them only after the login
     * check and only when a listener is set. onBannerClick comes from the position 10 banner and
     * skips the login check.
     */
    public interface ItemActionListener {
        void onDetailClick(HouseItemBean.ListBean bean);

        void onCancelReminder(HouseItemBean.ListBean bean);

        void onSetReminder(HouseItemBean.ListBean bean, int position);

        void onEndedClick(HouseItemBean.ListBean bean);

        void onBannerClick();
    }

    /**
     * Views of one house card, looked up once in the constructor, plus the timer that drives its
     * countdown text.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout bannerLayout;
        public ScaleImageView bannerImage;
        public AppCompatImageView badgeIcon;
        public ScaleImageView bannerBackground;
        public LinearLayoutCompat cardContainer;
        public RoundedImageView coverImage;
        public FrameLayout vrLayout;
        public AppCompatImageView vrIcon;
        public AppCompatImageView videoIcon;
        public AppCompatTextView areaText;
        public AppCompatTextView discountText;
        public AppCompatTextView tagsText;
        public AppCompatTextView statusText;
        public LinearLayoutCompat tagLayout;
        public AppCompatTextView tagOne;
        public AppCompatImageView topBadgeIcon;
        public AppCompatTextView tagTwo;
        public AppCompatTextView tagThree;
        public AppCompatTextView priceText;
        public AppCompatTextView priceUnitText;
        public AppCompatTextView countdownText;
        public AppCompatTextView stateLabel;
        public LinearLayoutCompat actionLayout;
        public AppCompatImageView actionIcon;
        public AppCompatTextView actionText;
        public DualStyleStrikethroughPriceView marketPriceView;
        public LinearLayoutCompat buttonLayout;
        public LinearLayoutCompat topLayout;
        public AppCompatTextView subtitleText;
        /**
         * The holder's current timer. startCountdown replaces it after cancelling the previous
         * one, and cancelCountdown sets it to null. Keeping one field per holder stops a reused
         * holder from running two countdowns into the same text view.
         */
        public CountDownTimer countdownTimer;

        public HouseViewHolder(View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(R.id.hv_card_container);
            bannerLayout = itemView.findViewById(R.id.hv_layout_banner);
            bannerImage = itemView.findViewById(R.id.hv_image_banner);

            badgeIcon = itemView.findViewById(R.id.hv_icon_badge);
            bannerBackground = itemView.findViewById(R.id.hv_bg_background);
            coverImage = itemView.findViewById(R.id.hv_cover_image);
            topBadgeIcon = itemView.findViewById(R.id.hv_top_badge_icon);
            topLayout = itemView.findViewById(R.id.hv_top_layout);
            subtitleText = itemView.findViewById(R.id.hv_subtitle_text);
            vrLayout = itemView.findViewById(R.id.hv_vr_layout);
            vrIcon = itemView.findViewById(R.id.hv_vr_icon);
            videoIcon = itemView.findViewById(R.id.hv_video_icon);
            areaText = itemView.findViewById(R.id.hv_area_text);
            discountText = itemView.findViewById(R.id.hv_discount_text);
            tagsText = itemView.findViewById(R.id.hv_tags_text);
            tagLayout = itemView.findViewById(R.id.hv_tag_layout);
            tagOne = itemView.findViewById(R.id.hv_tag_one);
            tagTwo = itemView.findViewById(R.id.hv_tag_two);
            tagThree = itemView.findViewById(R.id.hv_tag_three);

            statusText = itemView.findViewById(R.id.hv_status_text);
            priceText = itemView.findViewById(R.id.hv_price_text);
            priceUnitText = itemView.findViewById(R.id.hv_price_unit_text);
            marketPriceView = itemView.findViewById(R.id.hv_market_price_view);
            stateLabel = itemView.findViewById(R.id.hv_state_label);
            countdownText = itemView.findViewById(R.id.hv_countdown_text);
            actionLayout = itemView.findViewById(R.id.hv_action_layout);
            actionIcon = itemView.findViewById(R.id.hv_action_icon);
            actionText = itemView.findViewById(R.id.hv_action_text);
            buttonLayout = itemView.findViewById(R.id.hv_button_layout);
        }

        public AppCompatTextView getActionText() {
            return actionText;
        }

        public LinearLayoutCompat getActionLayout() {
            return actionLayout;
        }

        public FrameLayout getVrLayout() {
            return vrLayout;
        }

        public AppCompatImageView getVrIcon() {
            return vrIcon;
        }

        public AppCompatImageView getVideoIcon() {
            return videoIcon;
        }

        public AppCompatTextView getDiscountText() {
            return discountText;
        }

        public AppCompatTextView getAreaText() {
            return areaText;
        }

        public AppCompatTextView getTagsText() {
            return tagsText;
        }

        public AppCompatTextView getStatusText() {
            return statusText;
        }

        public RoundedImageView getCoverImage() {
            return coverImage;
        }

        public DualStyleStrikethroughPriceView getMarketPriceView() {
            return marketPriceView;
        }

        public FrameLayout getBannerLayout() {
            return bannerLayout;
        }

        public ScaleImageView getBannerImage() {
            return bannerImage;
        }

        public LinearLayoutCompat getCardContainer() {
            return cardContainer;
        }

        public AppCompatImageView getTopBadgeIcon() {
            return topBadgeIcon;
        }

        public CountDownTimer getCountdownTimer() {
            return countdownTimer;
        }

        public LinearLayoutCompat getTopLayout() {
            return topLayout;
        }

        public AppCompatTextView getPriceText() {
            return priceText;
        }

        public AppCompatTextView getPriceUnitText() {
            return priceUnitText;
        }

        public LinearLayoutCompat getButtonLayout() {
            return buttonLayout;
        }

        public AppCompatTextView getStateLabel() {
            return stateLabel;
        }

        public AppCompatTextView getCountdownText() {
            return countdownText;
        }

        /**
         * Cancels any previous timer first, then starts a new one only for a positive duration, so
         * 0 or a negative value just stops the countdown; ended items use startCountdown(0, null)
         * for this. The new timer ticks every 1000 ms and forwards each tick and the finish to
         * listener, which may be null. Example: 90000 ms left gives roughly one tick per second
         * for 90 seconds, then onFinish.
         */
        public void startCountdown(long millisInFuture, CountdownListener listener) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }

            if (millisInFuture <= 0) {
                return;
            }

            countdownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (listener == null) {
                        return;
                    }

                    listener.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {

                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }

                    if (listener == null) {
                        return;
                    }
                    listener.onFinish();
                }
            };

            countdownTimer.start();
        }

        /**
         * Stops the timer and forgets it. onViewRecycled and stopAllTimers call it so that a
         * holder leaving the screen stops writing countdown text for its old item.
         */
        public void cancelCountdown() {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }
    }

    /**
     * Hint row created for emptyViewType. onBindViewHolder sets its text and wires both buttons to
     * open cached entrance pages. context is the adapter's context, passed in at creation.
     */
    public class EmptyHintViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView hintText;
        public AppCompatTextView primaryButton;
        public AppCompatTextView secondaryButton;

        public Context context;

        public EmptyHintViewHolder(@NonNull View itemView, Context context) {
            super(itemView);

            this.context = context;
            hintText = itemView.findViewById(R.id.home_countdown_centent);
            primaryButton = itemView.findViewById(R.id.home_countdown_lijigencai);
            secondaryButton = itemView.findViewById(R.id.home_countdown_zhanbi);
        }

        public AppCompatTextView getHintText() {
            return hintText;
        }

        public AppCompatTextView getPrimaryButton() {
            return primaryButton;
        }

        public AppCompatTextView getSecondaryButton() {
            return secondaryButton;
        }

    }

    /**
     * Fills up to three tag slots in list order. A null or empty list hides the whole tag layout.
     * Otherwise all three slots are hidden first, so a reused holder shows no stale tags. Entries
     * 0 to 2 then fill their own slots, and later entries are ignored. Only the first slot can get
     * the highlight style, when its tag_id is "-1"; the other slots are gray. A null entry leaves
     * its slot hidden without shifting later tags: [A, null, C] shows A in tagOne and C in
     * tagThree.
     */
    public final void bindTags(HouseViewHolder holder, List<HouseItemBean.ListBean.TagsBean> tagsBeans) {
        if (tagsBeans == null || tagsBeans.size() == 0) {
            holder.tagLayout.setVisibility(View.GONE);
            return;
        } else {
            holder.tagLayout.setVisibility(View.VISIBLE);
            holder.tagOne.setVisibility(View.GONE);
            holder.tagTwo.setVisibility(View.GONE);
            holder.tagThree.setVisibility(View.GONE);
        }

        for (int i = 0; i < tagsBeans.size(); i++) {
            HouseItemBean.ListBean.TagsBean tagBean = tagsBeans.get(i);
            if (tagBean == null) {
                continue;
            }

            if (i == 0) {
                holder.tagOne.setVisibility(View.VISIBLE);
                holder.tagOne.setText(tagBean.tag_name);
                if ("-1".equals(tagBean.tag_id)) {
                    holder.tagOne.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_highlight_text));
                    holder.tagOne.setBackgroundResource(R.drawable.lists_tag_orange);
                } else {
                    holder.tagOne.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                    holder.tagOne.setBackgroundResource(R.drawable.lists_tag_gray);
                }
            } else if (i == 1) {
                holder.tagTwo.setVisibility(View.VISIBLE);
                holder.tagTwo.setText(tagBean.tag_name);
                holder.tagTwo.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                holder.tagTwo.setBackgroundResource(R.drawable.lists_tag_gray);
            } else if (i == 2) {
                holder.tagThree.setVisibility(View.VISIBLE);
                holder.tagThree.setText(tagBean.tag_name);
                holder.tagThree.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                holder.tagThree.setBackgroundResource(R.drawable.lists_tag_gray);
            } else {
                break;
            }
        }
    }

    /**
     * Holder for itemType 1 rows. Nothing is bound to it, so the inflated placeholder layout shows
     * as it is.
     */
    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives a holder's timer events from startCountdown: onTick with the milliseconds left
     * about once a second, and onFinish once when time runs out. Running and upcoming cards pass
     * AuctionCountdownListener and PreAuctionCountdownListener instances here.
     */
    public interface CountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * Sets is_read and re-binds the row, so the area title takes the lists_title_read color.
     * Positions at or past the list size and null beans are ignored. onItemClick calls this before
     * onDetailClick.
     */
    private void markRead(int position) {
        if (items == null) {
            return;
        }

        if (items.size() <= position) {
            return;
        }

        HouseItemBean.ListBean bean = items.get(position);
        if (bean == null) {
            return;
        }

        items.get(position).is_read = 1;
        notifyItemChanged(position);
    }

    /**
     * setItems reads this to choose which banner to keep. Changing it takes effect only on the
     * next setItems call.
     */
    public int source;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Finds the first bean whose id equals destId and stores reminded as is_remind when it is
     * below 2, negatives included. That row is re-bound either way, and a destId of 0 is ignored.
     * Example: updateRemindState(42, 1) on the row with id 42 sets is_remind to 1, so the card
     * shows 取消提醒 (cancel reminder). updateRemindState(42, 2) leaves is_remind alone but still
     * refreshes the row.
     */
    public void updateRemindState(long destId, int reminded) {
        if (destId == 0) {
            return;
        }
        if (items == null) {
            return;
        }


        for (int i = 0; i < items.size(); i++) {
            HouseItemBean.ListBean bean = items.get(i);
            if (bean == null) {
                continue;
            }

            if (destId == bean.id) {
                if (reminded < 2) {
                    items.get(i).is_remind = reminded;
                }
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * context supplies resources, colors, image loading and web page starts. When listener is
     * null, card and action clicks stop after the login check. items is replaced by setItems and
     * grown by appendItems. recyclerView is non-null only while the adapter is attached.
     */
    public Context context;
    public CountdownTimers.ItemActionListener listener;
    public List<HouseItemBean.ListBean> items;
    public RecyclerView recyclerView;

    public void setSource(int source) {
        this.source = source;
    }

    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Starts with an empty list, so getItemCount works before setItems. Every pixel size is read
     * here, so context must be non-null at construction.
     */
    public CountdownTimers(Context context, int source) {
        this.context = context;
        this.source = source;
        items = new ArrayList<>();

        marketSizeLarge = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_small);
        sizeSpacingSmall = context.getResources().getDimensionPixelSize(R.dimen.home_spacing_small);
        priceSizeLarge = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);

        marketSizeSmall = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        priceSizeMedium = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_large);

        priceSizeSmallMid = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_xlarge);
        priceSizeSmall = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
    }

    /**
     * The itemType value that produces the hint row. onCreateViewHolder tests 1 before this value,
     * so setting it to 1 would always yield placeholders instead.
     */
    public int emptyViewType = 4;

    /**
     * Runs on a card click with the position and bean captured at bind time. A failed login check
     * or a missing listener ends it before anything changes. Otherwise the row is marked read
     * before onDetailClick is called.
     */
    public final void onItemClick(int position, HouseItemBean.ListBean bean, View view) {
        if (!LoginManager.getInstance().checkLogin()) {
            return;
        }

        if (listener == null) {
            return;
        }

        markRead(position);
        listener.onDetailClick(bean);
    }

    /**
     * Routes the action button by bean.state. State 1 goes to onCancelReminder when
     * is_has_paimai_tell is 1 and to onSetReminder otherwise. State 2 always goes to
     * onCancelReminder. State 3 or more goes to onEndedClick and may then open a marketing page.
     * States below 1 get the ended styling in onBindViewHolder but match no branch here.
     */
    public final void onActionClick(HouseItemBean.ListBean bean, int position, View view) {
        if (!LoginManager.getInstance().checkLogin()) {
            return;
        }

        if (listener == null) {
            return;
        }

        if (bean.state == 1) {
            if (bean.is_has_paimai_tell == 1) {
                listener.onCancelReminder(bean);
            } else {
                listener.onSetReminder(bean, position);
            }
        } else if (bean.state == 2) {
            listener.onCancelReminder(bean);
        } else if (bean.state >= 3) {
            listener.onEndedClick(bean);

            // The second home entrance is stored as a JSON string in the CacheUtils cache, and a
            // missing or empty value stops here. Malformed JSON makes fromJson throw. WebActivity
            // opens only for an entrance with is_marketing_template 1 and a non-empty
            // marketing_url, with its share data serialized back to JSON.
            String info = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
            if (TextUtils.isEmpty(info)) {
                return;
            }

            Gson gson = new Gson();
            HomeEntranceBean entranceBean = gson.fromJson(info, HomeEntranceBean.class);
            if (entranceBean != null) {
                if (entranceBean.is_marketing_template == 1) {
                    // 活动营销
                    if (TextUtils.isEmpty(entranceBean.marketing_url)) {
                        return;
                    }

                    String shareInfo = gson.toJson(entranceBean.share);
                    context.startActivity(WebActivity.createShareIntent(context,
                            entranceBean.marketing_url,
                            shareInfo, true));
                }
            }
        }
    }

    public void setListener(CountdownTimers.ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the RecyclerView for stopAllTimers and for PreAuctionCountdownListener, which posts
     * its re-bind through getRecyclerView().
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof HouseViewHolder) {
            ((HouseViewHolder) holder).cancelCountdown();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HouseItemBean.ListBean bean = items.get(position);
        if (bean == null) {
            return;
        }

        if (holder instanceof HouseViewHolder) {
            HouseViewHolder viewHolder = (HouseViewHolder) holder;
            if (viewHolder == null) {
                return;
            }


            ImageLoader.loadImage(context, viewHolder.getCoverImage(),
                    bean.cover_url,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder);
            // The end time is formatted once and used both for a running auction already past its
            // end and for ended items.
            String endTime = DateUtils.formatDateTime(bean.end_time);

            // State 1 is a running auction. With is_top 1, topLayout replaces the badge icon.
            // Every branch sets both views because a reused holder may carry another state's
            // visibility. The label 拍卖结束 (auction ends) sits beside a countdown to end_time. With
            // is_has_paimai_tell set, the action text is 取消提醒 (cancel reminder) or 设置提醒 (set
            // reminder) according to is_remind; without it, the text is 咨询详情 (consult details).
            if (bean.state == 1) {
                if (bean.is_top == 1) {
                    viewHolder.getTopBadgeIcon().setVisibility(View.GONE);
                    viewHolder.getTopLayout().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getTopLayout().setVisibility(View.GONE);
                    viewHolder.getTopBadgeIcon().setVisibility(View.VISIBLE);
                    viewHolder.getTopBadgeIcon().setImageResource(R.drawable.lists_badge_auctioning);
                }
                viewHolder.getPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                viewHolder.getPriceUnitText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                viewHolder.getButtonLayout().setBackgroundResource(R.drawable.lists_status_auctioning);
                viewHolder.getStateLabel().setText("拍卖结束");
                viewHolder.getCountdownText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                if (bean.is_has_paimai_tell == 1) {
                    if (bean.is_remind == 1) {
                        viewHolder.getActionText().setText("取消提醒");
                        viewHolder.getActionLayout().setBackgroundResource(R.drawable.lists_action_auctioning_reminded);
                    } else {
                        viewHolder.getActionText().setText("设置提醒");
                        viewHolder.getActionLayout().setBackgroundResource(R.drawable.lists_action_auctioning);
                    }
                } else {
                    viewHolder.getActionText().setText("咨询详情");
                    viewHolder.getActionLayout().setBackgroundResource(R.drawable.lists_action_auctioning);
                }

                // end_time is scaled by 1000 and compared with System.currentTimeMillis, so the
                // difference is in milliseconds. Example: an end_time 100 seconds ahead yields
                // 100000, the text is cleared, and the timer's listener takes over. When the end
                // has passed, the formatted end time shows and startCountdown starts no timer. At
                // exactly 0, the text stays empty and no timer starts either.
                long seconds = bean.end_time * 1000 - System.currentTimeMillis();
                if (seconds < 0) {
                    viewHolder.getCountdownText().setText(endTime);
                } else {
                    viewHolder.getCountdownText().setText("");
                }


                viewHolder.startCountdown(seconds, new AuctionCountdownListener(this, viewHolder,
                        bean, position));
            } else if (bean.state == 2) {
                if (bean.is_top == 1) {
                    viewHolder.getTopBadgeIcon().setVisibility(View.GONE);
                    viewHolder.getTopLayout().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getTopLayout().setVisibility(View.GONE);
                    viewHolder.getTopBadgeIcon().setVisibility(View.VISIBLE);
                    viewHolder.getTopBadgeIcon().setImageResource(R.drawable.lists_badge_upcoming);
                }
                viewHolder.getPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                viewHolder.getPriceUnitText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                viewHolder.getButtonLayout().setBackgroundResource(R.drawable.lists_status_upcoming);
                viewHolder.getStateLabel().setText("距离开拍");
                viewHolder.getCountdownText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));


                viewHolder.getCountdownText().setText("");
                if (bean.is_remind == 1) {
                    viewHolder.getActionText().setText("取消提醒");
                    viewHolder.getActionLayout().setBackgroundResource(R.drawable.lists_action_upcoming_reminded);
                } else {
                    viewHolder.getActionText().setText("设置提醒");
                    viewHolder.getActionLayout().setBackgroundResource(R.drawable.lists_action_upcoming);
                }

                // Uses the same millisecond arithmetic as the running branch, against begin_time.
                // A start time already passed shows the formatted begin_time and runs no timer.
                long seconds = bean.begin_time * 1000 - System.currentTimeMillis();
                if (seconds < 0) {
                    viewHolder.getCountdownText().setText(DateUtils.formatDateTime(bean.begin_time));
                } else {
                    viewHolder.getCountdownText().setText("");
                }
                viewHolder.startCountdown(seconds, new PreAuctionCountdownListener(this,
                        viewHolder,
                        bean, position));
            } else {
                // Any other state, including 0 and negatives, is drawn as ended. The label is 结束时间
                // (end time) with the formatted end_time, and the action text is 相似推荐 (similar
                // recommendations).
                if (bean.is_top == 1) {
                    viewHolder.getTopBadgeIcon().setVisibility(View.GONE);
                    viewHolder.getTopLayout().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getTopLayout().setVisibility(View.GONE);
                    viewHolder.getTopBadgeIcon().setVisibility(View.VISIBLE);
                    viewHolder.getTopBadgeIcon().setImageResource(R.drawable.lists_badge_ended);
                }

                // 结束
                viewHolder.getPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                viewHolder.getPriceUnitText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                viewHolder.getButtonLayout().setBackgroundResource(R.drawable.lists_status_ended);
                viewHolder.getStateLabel().setText("结束时间");
                viewHolder.getCountdownText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                viewHolder.getCountdownText().setText(endTime);

                viewHolder.getActionText().setText("相似推荐");
                viewHolder.getActionLayout().setBackgroundResource(R.drawable.lists_action_ended);
                // Passing 0 only cancels a timer left from the holder's previous binding, so
                // nothing overwrites the fixed end time.
                viewHolder.startCountdown(0, null);
            }

            if (bean.vr_pid > 0) {
                viewHolder.getVrLayout().setVisibility(View.VISIBLE);
                ImageLoader.loadDrawable(context,
                        viewHolder.getVrIcon(),
                        R.drawable.ic_vr);
            } else {
                viewHolder.getVrLayout().setVisibility(View.GONE);
            }

            // is_video hides the icon only for "no" or "0". A null, empty or any other value shows
            // it.
            if ("no".equals(bean.is_video) || "0".equals(bean.is_video)) {
                viewHolder.getVideoIcon().setVisibility(View.GONE);
            } else {
                viewHolder.getVideoIcon().setVisibility(View.VISIBLE);
                viewHolder.getVideoIcon().setImageResource(R.drawable.lists_ic_video);
            }

            // A positive getDiscount() shows begin_price_discount followed by 折 and wraps the
            // region title in the lists_discount_region_title format. Otherwise the plain region
            // title is shown.
            if (bean.getDiscount() > 0) {
                viewHolder.getDiscountText().setText(bean.begin_price_discount + "折");
                viewHolder.getDiscountText().setVisibility(View.VISIBLE);

                viewHolder.getAreaText().setText(context.getString(R.string.lists_discount_region_title, bean.getRegionTitle()));
            } else {
                viewHolder.getDiscountText().setVisibility(View.GONE);

                viewHolder.getAreaText().setText(bean.getRegionTitle());
            }

            // is_read becomes 1 through markRead, and the title color is reset on every bind so
            // reused cards do not keep the wrong color.
            if (bean.is_read== 1) {
                viewHolder.getAreaText().setTextColor(ContextCompat.getColor(context, R.color.lists_title_read));
            } else {
                viewHolder.getAreaText().setTextColor(ContextCompat.getColor(context, R.color.lists_title));
            }

            // Builds the spec line from room counts with the suffixes 室, 厅 and 卫 (rooms, living
            // rooms, bathrooms), skipping null, empty or "0" counts. area_super is added when
            // area_type is 1, and face when non-empty, each after " | ". Example: jushi "3", ting
            // "2", wei "0", area_type 0 and face "南" give "3室2厅 | 南". With no room counts, the
            // line starts with " | ".
            StringBuffer sbTags = new StringBuffer();
            if (!TextUtils.isEmpty(bean.house_jushi) && !"0".equals(bean.house_jushi)) {
                sbTags.append(bean.house_jushi);
                sbTags.append("室");
            }

            if (!TextUtils.isEmpty(bean.house_ting) && !"0".equals(bean.house_ting)) {
                sbTags.append(bean.house_ting);
                sbTags.append("厅");
            }

            if (!TextUtils.isEmpty(bean.house_wei) && !"0".equals(bean.house_wei)) {
                sbTags.append(bean.house_wei);
                sbTags.append("卫");
            }

            if (bean.area_type == 1) {
                sbTags.append(" | ");
                sbTags.append(bean.area_super);
            }

            if (!TextUtils.isEmpty(bean.face)) {
                sbTags.append(" | ");
                sbTags.append(bean.face);
            }

            String tags = sbTags.toString();

            // An empty spec line hides the view, so a reused card shows no stale text.
            if (!TextUtils.isEmpty(tags)) {
                viewHolder.getTagsText().setVisibility(View.VISIBLE);
                viewHolder.getTagsText().setText(tags);
            } else {
                viewHolder.getTagsText().setVisibility(View.GONE);
            }

            bindTags(viewHolder, bean.getTagList());

            // Stage 4 labels the price 变卖价 (sell-off price); every other stage uses 起拍价 (starting
            // price).
            if (bean.stage == 4) {
                viewHolder.getStatusText().setText("变卖价");
            } else {
                viewHolder.getStatusText().setText("起拍价");
            }
            // begin_price_wan must be non-null, since its length is read unguarded. Length picks
            // the font, smaller as it grows: over 5 chars large, exactly 5 medium, exactly 4
            // small-mid, 3 or fewer small. "12345.6" has 7 chars and gets priceSizeLarge.
            String price = bean.begin_price_wan;
            viewHolder.getPriceText().setText(price);
            if (price.length() > 5) {
                viewHolder.getPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeLarge);
            } else if (price.length() == 5) {
                viewHolder.getPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeMedium);
            } else if (price.length() == 4) {
                viewHolder.getPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeSmallMid);
            } else {
                viewHolder.getPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeSmall);
            }

            // market_price_wan must also be non-null. More than 4 characters uses marketSizeLarge,
            // exactly 4 uses priceSizeLarge, and 3 or fewer uses marketSizeSmall, always with the
            // 万 (ten thousand) unit. Example: "1234.5" has 6 characters and gets marketSizeLarge.
            String marketPrice = bean.market_price_wan;
            if (marketPrice.length() > 4) {
                viewHolder.getMarketPriceView().setTextWithSize(marketPrice, "万", marketSizeLarge);
            } else if (marketPrice.length() == 4) {
                viewHolder.getMarketPriceView().setTextWithSize(marketPrice, "万", priceSizeLarge);
            } else {
                viewHolder.getMarketPriceView().setTextWithSize(marketPrice, "万", marketSizeSmall);
            }

            // banner
            if (position == 10) {
                if (banner != null && !banner.isBGEmpty()) {
                    viewHolder.getBannerLayout().setVisibility(View.VISIBLE);

                    ImageLoader.loadImage(context,
                            viewHolder.getBannerImage(),
                            banner.bg_url,
                            R.drawable.widget_image_placeholder,
                            R.drawable.widget_image_placeholder);

                    viewHolder.getBannerLayout().setOnClickListener(view -> onBannerClicked(view));
                }
            } else {
                viewHolder.getBannerLayout().setVisibility(View.GONE);
            }

            // Both lambdas capture this binding's position and bean, and they are replaced on
            // every bind, so a reused card never acts on its previous item. appendItems only
            // inserts after existing rows, so their captured positions stay valid.
            viewHolder.getCardContainer().setOnClickListener(view -> onItemClick(position, bean, view));
            viewHolder.getActionLayout().setOnClickListener(view -> onActionClick(bean, position, view));
        } else if (holder instanceof CountdownTimers.EmptyHintViewHolder) {
            CountdownTimers.EmptyHintViewHolder hintViewHolder = (CountdownTimers.EmptyHintViewHolder) holder;
            // The hint reads 没找到心仪的房子？ ("didn't find a house you like?"), and both buttons are
            // re-wired on every bind.
            hintViewHolder.getHintText().setText("没找到心仪的房子？");
            // The primary button opens the first cached home entrance, KEY_HOME_ENTRANCE_FIRST, as
            // a marketing web page. It runs the same login, empty-cache, is_marketing_template and
            // marketing_url checks as the ended action. The secondary button below does the same
            // with KEY_HOME_ENTRANCE_SECOND.
            hintViewHolder.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!LoginManager.getInstance().checkLogin()) {
                        return;
                    }

                    String info = CacheUtils.getString(getContext(), CacheUtils.KEY_HOME_ENTRANCE_FIRST);
                    if (TextUtils.isEmpty(info)) {
                        return;
                    }

                    Gson gson = new Gson();
                    HomeEntranceBean bean = gson.fromJson(info, HomeEntranceBean.class);
                    if (bean != null) {
                        if (bean.is_marketing_template == 1) {
                            // 活动营销
                            if (TextUtils.isEmpty(bean.marketing_url)) {
                                return;
                            }

                            String shareInfo = gson.toJson(bean.share);
                            getContext().startActivity(WebActivity.createShareIntent(getContext(),
                                    bean.marketing_url,
                                    shareInfo, true));
                        }
                    }
                }
            });

            hintViewHolder.getSecondaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginManager.getInstance().checkLogin()) {
                        return;
                    }

                    String info = CacheUtils.getString(getContext(), CacheUtils.KEY_HOME_ENTRANCE_SECOND);
                    if (TextUtils.isEmpty(info)) {
                        return;
                    }

                    Gson gson = new Gson();
                    HomeEntranceBean bean = gson.fromJson(info, HomeEntranceBean.class);
                    if (bean != null) {
                        if (bean.is_marketing_template == 1) {
                            // 活动营销
                            if (TextUtils.isEmpty(bean.marketing_url)) {
                                return;
                            }

                            String shareInfo = gson.toJson(bean.share);
                            getContext().startActivity(WebActivity.createShareIntent(getContext(),
                                    bean.marketing_url,
                                    shareInfo, true));
                        }
                    }
                }
            });
        }
    }

    /**
     * Banner picked by setItems from the loaded HouseListBannerBean according to source. It is
     * null until a load delivers one and is read when position 10 binds.
     */
    public HouseListBannerBean.BannerBean banner;

    /**
     * Unlike card clicks, a banner click skips the login check and needs only a listener.
     */
    private void onBannerClicked(View view) {
        if (listener == null) {
            return;
        }

        listener.onBannerClick();
    }

    /**
     * Maps view types to layouts: 1 gives a placeholder, emptyViewType gives a hint row, and any
     * other value gives a house card, including base type 0 for null beans. Views inflate with
     * attachToRoot false because RecyclerView attaches them itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_item_house_v2_placeholder, parent, false);
            return new CountdownTimers.PlaceholderViewHolder(itemView);
        } else if (viewType == emptyViewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_item_house_v2_empty_hint, parent, false);
            return new CountdownTimers.EmptyHintViewHolder(itemView, context);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_item_house_v2, parent, false);
            return new CountdownTimers.HouseViewHolder(itemView);
        }
    }

    /**
     * Keeps the given list itself, not a copy, and re-binds everything; a null list leaves the
     * current items in place. The banner load starts before the notify. Its callback ignores a
     * null result and stores the homepage banner for source 100, house_list for any other non-zero
     * source, and nothing for 0.
     */
    public void setItems(List<HouseItemBean.ListBean> companyList) {
        if (companyList == null) {
            return;
        }
        items = companyList;

        BannerRepository.getInstance().loadBanner(context, new BannerRepository.BannerCallback() {
            @Override
            public void onBannerLoaded(HouseListBannerBean bean) {
                if (bean == null) {
                    return;
                }

                if (source == 100) {
                    banner = bean.homepage;
                } else if (source != 0) {
                    banner = bean.house_list;
                }
            }
        });
        notifyDataSetChanged();
    }
}
