/*
 * Binds auction cards to a RecyclerView. Each item's state picks the badge, colors, status title
 * and action button text. States 1 and 2 run a per-holder CountDownTimer; when it finishes, it
 * moves item.state forward (2 to 1, 1 to 3) and re-binds the row through a posted
 * notifyItemChanged. Clicks reach OnItemActionListener; the action button needs a login and, for
 * ended items, may also open a marketing web page described by cached JSON. The attached
 * RecyclerView is kept in a field for timer cancellation and re-binding, and onViewRecycled stops
 * a holder's timer.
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
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.view.DualStyleStrikethroughPriceView;
import cn.lanmevio.module_home.bean.HomeEntranceBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源列表适配器
 */
public class HouseListAdapter9 extends RecyclerView.Adapter<HouseListAdapter9.HouseViewHolder> {
    /**
     * setItems stores the caller's list itself, so later addItems calls append into that same list
     * and getItemCount follows its size.
     */
    public List<HouseItemBean.ListBean> items;
    public Context context;
    /**
     * Receives card clicks; while null, every click handler returns early.
     */
    public OnItemActionListener listener;
    /**
     * Set on attach and cleared on detach; while null, cancelAllTimers does nothing and finished
     * countdowns change the item state without re-binding the row.
     */
    public RecyclerView recyclerView;

    public HouseListAdapter9(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<HouseItemBean.ListBean> items) {
        // A null list is ignored and the current rows stay; pass an empty list to clear them.
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<HouseItemBean.ListBean> newItems) {
        if (newItems == null) {
            return;
        }
        // Read before addAll so the notice covers just the new rows: 5 existing plus 3 new reports
        // an insert of 3 at position 5.
        int startPosition = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(startPosition, newItems.size());
    }

    /**
     * 取消所有倒计时
     */
    public void cancelAllTimers() {
        // Only the RecyclerView's current child views are visited; holders that went through
        // onViewRecycled already had their timer cancelled there.
        if (recyclerView != null) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                // The cast holds because onCreateViewHolder returns a HouseViewHolder for every
                // view type.
                HouseViewHolder holder = (HouseViewHolder) recyclerView.getChildViewHolder(child);
                if (holder != null) {
                    holder.cancelCountdown();
                }
            }
        }
    }

    /**
     * 倒计时监听器
     */
    public interface CountdownListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    /**
     * Added to the RecyclerView in onAttachedToRecyclerView and removed in
     * onDetachedFromRecyclerView.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 获取当前可见的 item 范围
            ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
    };

    /**
     * Holds the card's child views and at most one running CountDownTimer, which startCountdown
     * replaces and cancelCountdown clears.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {
        // 内容主体
        public LinearLayoutCompat contentLayout;

        // 顶部区域
        public RoundedImageView coverImage;
        public AppCompatImageView stateIcon;
        public FrameLayout vrBadgeFrame;
        public AppCompatImageView vrIcon;
        public AppCompatImageView videoIcon;

        public AppCompatTextView extraText;
        // 楼盘名称
        public AppCompatTextView titleText;
        public AppCompatTextView areaSummaryText;
        public LinearLayoutCompat tagsLayout;
        public AppCompatTextView tag1Text;
        public AppCompatTextView tag2Text;
        public AppCompatTextView tag3Text;
        public AppCompatTextView priceTitleText;
        public AppCompatTextView beginPriceText;
        public DualStyleStrikethroughPriceView marketPriceView;

        //底部状态区域
        public AppCompatTextView statusLabel;
        public AppCompatTextView statusTitleText;
        public AppCompatTextView countdownText;
        public LinearLayoutCompat remindButton;
        public AppCompatImageView remindIcon;
        public AppCompatTextView remindText;
        public FrameLayout featureFrame;
        public AppCompatTextView featureText;

        /**
         * Points to the latest timer started for this holder; null after cancelCountdown.
         */
        public CountDownTimer countDownTimer;

        public HouseViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            coverImage = itemView.findViewById(R.id.iv_cover);
            stateIcon = itemView.findViewById(R.id.iv_state_icon);
            vrBadgeFrame = itemView.findViewById(R.id.fl_vr_badge);
            vrIcon = itemView.findViewById(R.id.iv_vr_icon);
            videoIcon = itemView.findViewById(R.id.iv_video_icon);
            titleText = itemView.findViewById(R.id.tv_house_name);
            extraText = itemView.findViewById(R.id.tv_extra_text);
            areaSummaryText = itemView.findViewById(R.id.tv_area_summary);
            tagsLayout = itemView.findViewById(R.id.ll_tags);
            tag1Text = itemView.findViewById(R.id.tv_tag1);
            tag2Text = itemView.findViewById(R.id.tv_tag2);
            tag3Text = itemView.findViewById(R.id.tv_tag3);
            priceTitleText = itemView.findViewById(R.id.tv_price_title);
            beginPriceText = itemView.findViewById(R.id.tv_begin_price);
            statusLabel = itemView.findViewById(R.id.tv_time_tag);
            marketPriceView = itemView.findViewById(R.id.tv_market_price);
            statusTitleText = itemView.findViewById(R.id.tv_time_title);
            countdownText = itemView.findViewById(R.id.tv_countdown);
            remindButton = itemView.findViewById(R.id.hsl_remind_action);
            remindIcon = itemView.findViewById(R.id.fab_remind_icon);
            remindText = itemView.findViewById(R.id.tv_remind_text);
            featureFrame = itemView.findViewById(R.id.fl_feature);
            featureText = itemView.findViewById(R.id.tv_feature_text);
        }

        /**
         * 启动倒计时
         */
        public void startCountdown(long timeLeftMillis, CountdownHelper.Callback listener) {
            // Cancelling first stops a holder rebound to another row from running the old row's
            // ticks into the same countdownText.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Only exactly 0 skips the timer. A negative time still builds one, and
            // CountDownTimer.start with a non-positive duration calls onFinish at once, so the
            // callback's state change runs during binding.
            if (timeLeftMillis == 0) {
                return;
            }
            // Ticks once per 1000 ms and passes the remaining milliseconds to the callback.
            countDownTimer = new CountDownTimer(timeLeftMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (listener == null) return;
                    listener.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // With a null callback the timer only stops; the ended branch passes null
                    // together with 0, so it never gets here.
                    if (listener == null) return;
                    listener.onFinish();
                }
            };
            countDownTimer.start();
        }

        /**
         * 取消倒计时
         */
        public void cancelCountdown() {
            // Nulling the field makes a second call do nothing and leaves startCountdown nothing
            // to cancel.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null item falls back to the default type. Otherwise item.itemType is the view type,
        // but onCreateViewHolder inflates the same layout for every type, so differing types only
        // keep their holders in separate recycle pools.
        HouseItemBean.ListBean item = items.get(position);
        if (item == null) {
            return super.getItemViewType(position);
        }
        return item.itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets item_flash_auction_9; attachToRoot is false because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_flash_auction_9, parent, false);
        return new HouseViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull HouseViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the timer before the holder is reused, so its ticks cannot overwrite a card bound
        // to another row.
        holder.cancelCountdown();
    }

    @Override
    public void onBindViewHolder(final HouseViewHolder holder, final int position) {
        // position is captured by the timer callbacks and the remind click, so they use the index
        // the row had at bind time.
        final HouseItemBean.ListBean item = items.get(position);
        if (item == null) {
            return;
        }
        ImageLoader.loadImage(context, holder.coverImage, item.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // State 2 writes its countdown in white: it stands on the upcoming blue, the other states' countdowns on the card.
        holder.countdownText.setBackgroundResource(item.state == 2 ? R.drawable.home_card_countdown_upcoming : 0);

        // State 1 counts down to end_time; when the countdown finishes, the item switches to state
        // 3 and is re-bound with the ended look.
        if (item.state == 1) {
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setImageResource(R.drawable.lists_badge_auctioning);
            holder.beginPriceText.setTextColor(ContextCompat.getColor(context, R.color.home_card_red));
            holder.statusLabel.setTextColor(ContextCompat.getColor(context, R.color.home_card_red));
            holder.statusTitleText.setText("拍卖结束");
            holder.countdownText.setTextColor(ContextCompat.getColor(context, R.color.home_card_countdown_gray));
            // end_time is multiplied by 1000 to compare with the millisecond clock: end_time 1000
            // and a clock of 940000 give leftTime 60000, a one-minute countdown.
            long leftTime = item.end_time * 1000 - System.currentTimeMillis();
            // Past the deadline the fixed end text shows; otherwise the text stays blank until the
            // timer's first tick writes the remaining time.
            if (leftTime < 0) {
                holder.countdownText.setText(item.end_time_date_hour);
            } else {
                holder.countdownText.setText("");
            }

            // is_has_paimai_tell picks the button: 1 shows the remind toggle from is_remind, and
            // any other value shows the consult text. handleItemClick reads the same flag to
            // choose its callback.
            if (item.is_has_paimai_tell == 1) {
                if (item.is_remind == 1) {
                    holder.remindText.setText("取消提醒");
                    holder.remindButton.setBackgroundResource(R.drawable.lists_action_auctioning_reminded);
                } else {
                    holder.remindText.setText("设置提醒");
                    holder.remindButton.setBackgroundResource(R.drawable.lists_action_auctioning);
                }
            } else {
                holder.remindText.setText("咨询详情");
                holder.remindButton.setBackgroundResource(R.drawable.lists_action_auctioning);
            }

            holder.startCountdown(leftTime, new CountdownHelper.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.countdownText.setText(DateUtils.formatCountdown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // The state is written on the bean itself, so the next bind of this row takes
                    // the ended branch.
                    item.state = 3;
                    if (recyclerView != null) {
                        // Posted instead of called directly because onFinish can fire inside
                        // onBindViewHolder when leftTime is negative, and RecyclerView throws if
                        // notified while it is laying out.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(position);
                            }
                        });
                    }
                }
            });
        } else if (item.state == 2) {
            // State 2 counts down to begin_time; on finish it becomes state 1, and that row's
            // re-bind then starts the end_time countdown.
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setImageResource(R.drawable.lists_badge_upcoming);
            holder.beginPriceText.setTextColor(ContextCompat.getColor(context, R.color.home_card_blue));
            holder.statusLabel.setTextColor(ContextCompat.getColor(context, R.color.home_card_blue));
            holder.statusTitleText.setText("距离开拍");
            holder.countdownText.setTextColor(ContextCompat.getColor(context, R.color.home_card_white));
            holder.countdownText.setText("");
            if (item.is_remind == 1) {
                holder.remindText.setText("取消提醒");
                holder.remindButton.setBackgroundResource(R.drawable.lists_action_upcoming_reminded);
            } else {
                holder.remindText.setText("设置提醒");
                holder.remindButton.setBackgroundResource(R.drawable.lists_action_upcoming);
            }
            // Same seconds-to-milliseconds conversion as state 1, measured against begin_time.
            long leftTime = item.begin_time * 1000 - System.currentTimeMillis();
            if (leftTime < 0) {
                // A missing begin_time_date_hour shows as empty text.
                holder.countdownText.setText(item.begin_time_date_hour == null ? "" : item.begin_time_date_hour);
            } else {
                holder.countdownText.setText("");
            }
            holder.startCountdown(leftTime, new CountdownHelper.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.countdownText.setText(DateUtils.formatCountdown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    item.state = 1;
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
            // Every state other than 1 and 2 gets the ended look, though handleItemClick reacts
            // only to states of 3 or more.
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.stateIcon.setImageResource(R.drawable.lists_badge_ended);
            holder.beginPriceText.setTextColor(ContextCompat.getColor(context, R.color.home_card_gray));
            holder.statusLabel.setTextColor(ContextCompat.getColor(context, R.color.home_card_gray));
            holder.statusTitleText.setText("结束时间");
            holder.countdownText.setTextColor(ContextCompat.getColor(context, R.color.home_card_text));
            holder.countdownText.setText(item.end_time_date_hour);
            holder.remindText.setText("相似推荐");
            holder.remindButton.setBackgroundResource(R.drawable.lists_action_ended);
            // Passing 0 cancels any timer left from the holder's previous row without starting a
            // new one.
            holder.startCountdown(0, null);
        }

        // The VR badge shows only for a positive vr_pid.
        if (item.vr_pid > 0) {
            holder.vrBadgeFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadResource(context, holder.vrIcon, R.drawable.ic_vr);
        } else {
            holder.vrBadgeFrame.setVisibility(View.GONE);
        }

        // Any is_video other than exactly "no", null included, shows the video icon.
        if (!"no".equals(item.is_video)) {
            holder.videoIcon.setVisibility(View.VISIBLE);
            holder.videoIcon.setImageResource(R.drawable.lists_ic_video);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }
        holder.extraText.setVisibility(View.GONE);
        holder.titleText.setText(item.getRegionTitle());
        // Room counts are appended only when non-empty and not "0": jushi "3", ting "0", wei "1"
        // give "3室1卫". Then " | " and area_super follow when area_type is 1, and " | " and face
        // follow when face is set.
        StringBuffer summaryBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(item.house_jushi) && !"0".equals(item.house_jushi)) {
            summaryBuffer.append(item.house_jushi);
            summaryBuffer.append("室");
        }
        if (!TextUtils.isEmpty(item.house_ting) && !"0".equals(item.house_ting)) {
            summaryBuffer.append(item.house_ting);
            summaryBuffer.append("厅");
        }
        if (!TextUtils.isEmpty(item.house_wei) && !"0".equals(item.house_wei)) {
            summaryBuffer.append(item.house_wei);
            summaryBuffer.append("卫");
        }
        if (item.area_type == 1) {
            summaryBuffer.append(" | ");
            summaryBuffer.append(item.area_super);
        }
        if (!TextUtils.isEmpty(item.face)) {
            summaryBuffer.append(" | ");
            summaryBuffer.append(item.face);
        }
        String summaryText = summaryBuffer.toString();
        // The summary line is hidden when no part was added.
        if (!TextUtils.isEmpty(summaryText)) {
            holder.areaSummaryText.setVisibility(View.VISIBLE);
            holder.areaSummaryText.setText(summaryText);
        } else {
            holder.areaSummaryText.setVisibility(View.GONE);
        }

        bindTags(holder, item.getTagList());

        // stage 4 labels the price 变卖价; every other stage uses 起拍价.
        if (item.stage == 4) {
            holder.priceTitleText.setText("变卖价");
        } else {
            holder.priceTitleText.setText("起拍价");
        }
        holder.beginPriceText.setText(item.begin_price_wan);
        holder.marketPriceView.setText(item.market_price_wan, "万");

        // The feature strip is hidden when feature is null or empty.
        if (!TextUtils.isEmpty(item.feature)) {
            holder.featureFrame.setVisibility(View.VISIBLE);
            holder.featureText.setText(item.feature);
        } else {
            holder.featureFrame.setVisibility(View.GONE);
        }

        // Tapping the card body goes to onDetailClick; the action button goes through
        // handleItemClick with the bound position.
        holder.contentLayout.setOnClickListener(v -> dispatchDetailClick(item, v));

        holder.remindButton.setOnClickListener(v -> handleItemClick(item, position, v));
    }

    /**
     * Fills the three tag slots by list index, so tag i lands in slot i and entries past the third
     * are ignored.
     */
    public final void bindTags(HouseViewHolder holder, List<HouseItemBean.ListBean.TagsBean> tags) {
        // An empty or null list hides the whole tag row.
        if (tags == null || tags.size() == 0) {
            holder.tagsLayout.setVisibility(View.GONE);
        } else {
            holder.tagsLayout.setVisibility(View.VISIBLE);
            // All three slots are hidden first so tags from the holder's previous row never
            // linger.
            holder.tag1Text.setVisibility(View.GONE);
            holder.tag2Text.setVisibility(View.GONE);
            holder.tag3Text.setVisibility(View.GONE);
            for (int i = 0; i < tags.size(); i++) {
                HouseItemBean.ListBean.TagsBean itemTag = tags.get(i);
                // A null entry is skipped but keeps its slot: [null, A] shows A in tag2Text and
                // leaves tag1Text hidden.
                if (itemTag == null) {
                    continue;
                }
                if (i == 0) {
                    holder.tag1Text.setVisibility(View.VISIBLE);
                    holder.tag1Text.setText(itemTag.tag_name);
                    // Only the first slot can turn orange, when its tag_id is "-1"; the other
                    // slots are always gray.
                    if ("-1".equals(itemTag.tag_id)) {
                        holder.tag1Text.setTextColor(ContextCompat.getColor(context, R.color.home_card_orange));
                    } else {
                        holder.tag1Text.setTextColor(ContextCompat.getColor(context, R.color.home_card_tag_gray));
                    }
                } else if (i == 1) {
                    holder.tag2Text.setVisibility(View.VISIBLE);
                    holder.tag2Text.setText(itemTag.tag_name);
                    holder.tag2Text.setTextColor(ContextCompat.getColor(context, R.color.home_card_tag_gray));
                } else if (i == 2) {
                    holder.tag3Text.setVisibility(View.VISIBLE);
                    holder.tag3Text.setText(itemTag.tag_name);
                    holder.tag3Text.setTextColor(ContextCompat.getColor(context, R.color.home_card_tag_gray));
                } else {
                    break;
                }
            }
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards only the item; the tapped View is not passed on.
     */
    public final void dispatchDetailClick(final HouseItemBean.ListBean item, View v) {
        if (listener == null) {
            return;
        }
        listener.onDetailClick(item);
    }

    /**
     * Sets is_has_paimai_tell to 1 without notifying, so the button text changes only when the row
     * is next bound; position must be within the list.
     */
    public void markPaimaiNotified(int position) {
        if (items == null) {
            return;
        }
        HouseItemBean.ListBean item = items.get(position);
        if (item == null) {
            return;
        }

        item.is_has_paimai_tell = 1;
    }

    /**
     * Returns 0 for an empty list or a null item, and is_remind otherwise; a position outside a
     * non-empty list makes get throw.
     */
    public int getRemindState(int position) {
        if (items == null || items.isEmpty()) {
            return 0;
        }

        HouseItemBean.ListBean item = items.get(position);
        if (item == null) {
            return 0;
        }

        return item.is_remind;
    }

    private void handleItemClick(HouseItemBean.ListBean item, int position, View v) {
        // Clicks are ignored until LoginManager reports a login, and also when no listener is set.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (listener == null) {
            return;
        }
        // For state 1, the is_has_paimai_tell flag that chose the button text picks onPaimaiClick
        // or onRemindClick; state 2 always calls onPaimaiClick.
        if (item.state == 1) {
            if (item.is_has_paimai_tell == 1) {
                listener.onPaimaiClick(item);
            } else {
                listener.onRemindClick(item, position);
            }
        } else if (item.state == 2) {
            listener.onPaimaiClick(item);
        } else if (item.state >= 3) {
            // 拍卖结束后点击相似推荐
            listener.onEndedClick(item);
            // After onEndedClick, a marketing page may also open, but only if the cached
            // KEY_HOME_ENTRANCE_SECOND JSON enables the template and has a URL.
            String marketingJson = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
            if (TextUtils.isEmpty(marketingJson)) {
                return;
            }
            // fromJson throws on malformed cached JSON, and nothing here catches it.
            Gson gson = new Gson();
            HomeEntranceBean homeEntranceBean = gson.fromJson(marketingJson, HomeEntranceBean.class);
            if (homeEntranceBean == null || homeEntranceBean.is_marketing_template != 1) {
                return;
            }
            // 营销模板开启时跳转 H5 页面
            if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                return;
            }
            // share is serialized back to JSON for the intent; a null share becomes the text
            // "null".
            String sharesStr = gson.toJson(homeEntranceBean.share);
            context.startActivity(WebActivity.createShareIntent(context, homeEntranceBean.marketing_url, sharesStr, true));
        }
    }

    /**
     * Ignores id 0, then finds the first item with a matching id. It stores isRemind only when it
     * is below 2 and re-binds that row either way, so isRemind 2 only refreshes it.
     */
    public void updateRemind(long propertiesId, int isRemind) {
        if (propertiesId == 0) {
            return;
        }
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            HouseItemBean.ListBean item = items.get(i);
            if (item != null && propertiesId == item.id) {
                if (isRemind < 2) {
                    items.get(i).is_remind = isRemind;
                }
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The field lets posted timer callbacks and cancelAllTimers reach this RecyclerView.
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener and nulling the field drops the adapter's hold on the detached
        // RecyclerView.
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    /**
     * Card tap callbacks; only onRemindClick receives the row's bind-time position, which
     * markPaimaiNotified and getRemindState accept as an index.
     */
    public interface OnItemActionListener {
        void onDetailClick(HouseItemBean.ListBean item);

        void onPaimaiClick(HouseItemBean.ListBean item);

        void onRemindClick(HouseItemBean.ListBean item, int position);

        void onEndedClick(HouseItemBean.ListBean item);
    }
}
