/*
 * Binds a list of message items into one shared row layout, where each row shows either a house
 * card or a plain notice, chosen per item by extra.msgtype. House rows with a house bean are
 * styled by bean.state and run a per-holder CountDownTimer. When that timer finishes, its listener
 * changes the bean's state and posts notifyItemChanged through the recyclerView field. That field
 * is set only between onAttachedToRecyclerView and onDetachedFromRecyclerView. Clicks go to the
 * optional notice and house callbacks, and markNoticeRead flips notice_status before redrawing the
 * list.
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
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.view.DualStyleStrikethroughPriceView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.HouseMessageBean;

import java.util.List;

/**
 * @Description class: HouseMessageAdapter 消息列表适配器，负责公告和房源卡片的绑定和事件分发。
 */
public class HouseMessageAdapter extends RecyclerView.Adapter<HouseMessageAdapter.HouseMessageViewHolder> {
    /**
     * Backing list; while it is null getItemCount is 0 and onBindViewHolder returns early.
     * appendItems adds into this same list object, so setItems has to run before it.
     */
    public List<HouseMessageBean.ListBean> items;
    public Context context;
    /**
     * Non-null only while attached; EndCountdownListener reads it through getRecyclerView and
     * skips its refresh when it is null.
     */
    public RecyclerView recyclerView;
    /**
     * Pixel sizes read once in the constructor; the price sizes go to priceText and the market
     * sizes to marketPriceView by the string-length rules in onBindViewHolder.
     */
    public final int marketPriceWideSize;
    public final int tagPadding;
    public final int priceLargeTextSize;
    public final int marketPriceNarrowSize;
    public final int priceMediumTextSize;
    public final int priceSmallTextSize;
    public final int priceMinTextSize;
    /**
     * Registered on attach and removed on detach; it casts the layout manager to
     * LinearLayoutManager, so the list must use one.
     */
    public final RecyclerView.OnScrollListener scrollListener = new
            RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int
                        dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager)
                            recyclerView.getLayoutManager();
                    layoutManager.findFirstVisibleItemPosition();
                    layoutManager.findLastVisibleItemPosition();
                }
            };
    /**
     * Both callbacks are optional; every click handler checks for null before calling, so either
     * may stay unset.
     */
    public NoticeClickListener noticeClickListener;
    public HouseClickListener houseClickListener;

    public HouseMessageAdapter(Context context) {
        this.context = context;
        // marketPriceNarrowSize and priceLargeTextSize both read lists_price_size_medium, so a
        // four-character market price and a three-or-fewer one end up the same size.
        this.marketPriceWideSize =
                context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_small);
        this.tagPadding =
                context.getResources().getDimensionPixelSize(R.dimen.records_tag_padding);
        this.priceLargeTextSize =
                context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        this.marketPriceNarrowSize =
                context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        this.priceMediumTextSize =
                context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_large);
        this.priceSmallTextSize =
                context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_xlarge);
        this.priceMinTextSize =
                context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
    }

    /**
     * Static accessor used by EndCountdownListener; returns null whenever the adapter is not
     * attached.
     */
    public static RecyclerView getRecyclerView(HouseMessageAdapter adapter) {
        return adapter.recyclerView;
    }

    /**
     * Null is ignored and the current list stays; otherwise the given list object itself becomes
     * the backing list and every row is redrawn.
     */
    public void setItems(List<HouseMessageBean.ListBean> items) {
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Adds into the list passed to setItems and redraws every row; a null argument does nothing.
     */
    public void appendItems(List<HouseMessageBean.ListBean> items) {
        if (items == null) return;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setNoticeClickListener(NoticeClickListener listener) {
        this.noticeClickListener = listener;
    }

    public void setHouseClickListener(HouseClickListener listener) {
        this.houseClickListener = listener;
    }

    @Override
    @NonNull
    public HouseMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same item_chat_notice layout regardless of viewType;
        // onBindViewHolder switches between the notice and card sections by visibility.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_notice,
                        parent, false);
        return new HouseMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HouseMessageViewHolder holder, int position) {
        // A null list or null entry returns without touching the views, so the recycled holder
        // keeps whatever it last showed.
        if (items == null) return;
        HouseMessageBean.ListBean item = items.get(position);
        if (item == null) return;
        HouseMessageBean.ExtraBean extra = item.extra;
        // Only an extra with msgtype house_info_card selects the house card; a null extra or any
        // other msgtype falls to the notice branch at the end.
        if (extra != null && "house_info_card".equals(extra.msgtype)) {
            holder.noticeContainer.setVisibility(View.GONE);
            holder.houseCard.setVisibility(View.VISIBLE);
            holder.sendTime.setVisibility(View.VISIBLE);

            // A null theme becomes the empty string so the switch on a String does not throw; it
            // and any unknown theme get the blue background.
            switch (extra.theme == null ? "" : extra.theme) {
                case "important":
                    holder.houseCard.setBackgroundResource(R.drawable.shape_chat_card_house_bg_yellow);
                    break;
                case "success":
                    holder.houseCard.setBackgroundResource(R.drawable.shape_chat_card_house_bg_green);
                    break;
                case "trivial":
                    holder.houseCard.setBackgroundResource(R.drawable.shape_chat_card_house_bg_gray);
                    break;
                case "purple":
                    holder.houseCard.setBackgroundResource(R.drawable.shape_chat_card_house_bg_purple);
                    break;
                default:
                    holder.houseCard.setBackgroundResource(R.drawable.shape_chat_card_house_bg_blue);
                    break;
            }
            holder.houseSourceName.setText(item.source_name);
            holder.sendTime.setText(item.send_at);
            holder.houseContent.setText(item.content);

            // This bean is the same object handed to the countdown listeners, so a state they
            // change is what the next bind reads.
            HouseItemBean.ListBean bean = extra.house;
            // Card without a house: details are hidden, startCountdown(0, null) cancels any timer
            // left from an earlier bind of this holder, and the whole card reports clicks to the
            // notice callback.
            if (bean == null) {
                holder.houseDetailContainer.setVisibility(View.GONE);
                holder.startCountdown(0, null);
                holder.houseCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noticeClickListener == null) return;
                        noticeClickListener.noticeClickListener(item);
                    }
                });
                return;
            }
            // 房源基本信息绑定
            holder.houseDetailContainer.setVisibility(View.VISIBLE);
            // Clears a card listener set by an earlier no-house bind, so only the detail block is
            // clickable and it reports to the house callback.
            holder.houseCard.setOnClickListener(null);
            holder.houseDetailContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (houseClickListener == null) return;
                    houseClickListener.houseClickListener(item);
                }
            });

            ImageLoader.loadImage(
                    context,
                    holder.houseCover,
                    bean.cover_url,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder);

            // State 1 counts down to end_time_date_hour, state 2 to begin_time_date_hour, and any
            // other value shows the end time with no timer.
            int state = bean.state;
            if (state == 1) {
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(R.drawable.lists_badge_auctioning);
                holder.priceText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_state_auctioning));
                holder.priceSuffix.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_state_auctioning));
                holder.countdownContainer.setBackgroundResource(R.drawable.lists_status_auctioning);
                // The label names the auction end because this state's countdown runs to
                // end_time_date_hour.
                holder.stateLabel.setText("拍卖结束");
                holder.countdownText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_state_auctioning));

                // dur is end time minus now in milliseconds. When negative, the raw end time
                // string is shown; CountDownTimer.start() calls onFinish at once for a
                // non-positive length, so the listener sets state 3 and posts a refresh that
                // rebinds this row in the ended style. Exactly 0 starts no timer.
                long dur = DateUtils.parseMillis(bean.end_time_date_hour) -
                        System.currentTimeMillis();
                if (dur < 0)
                    holder.countdownText.setText(bean.end_time_date_hour);
                else
                    holder.countdownText.setText("");
                // The listener keeps this position and bean; when the timer ends it sets state 3
                // and refreshes this position.
                holder.startCountdown(dur, new EndCountdownListener(this, holder, bean, position));
            } else if (state == 2) {
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(R.drawable.lists_badge_upcoming);
                holder.priceText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_state_upcoming));
                holder.priceSuffix.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_state_upcoming));
                holder.countdownContainer.setBackgroundResource(R.drawable.lists_status_upcoming);
                holder.stateLabel.setText("距离开拍");
                holder.countdownText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_state_upcoming));
                holder.countdownText.setText("");
                // Same handling as state 1 but toward the begin time; when it ends
                // StartCountdownListener sets state 1, so the refreshed row then counts down to
                // the end time. A null begin time is shown as empty text.
                long dur = DateUtils.parseMillis(bean.begin_time_date_hour)
                        - System.currentTimeMillis();
                if (dur < 0) {
                    holder.countdownText.setText(bean.begin_time_date_hour == null ? "" :
                            bean.begin_time_date_hour);
                } else {
                    holder.countdownText.setText("");
                }
                holder.startCountdown(dur, new StartCountdownListener(this, holder, holder.countdownText, bean, position));
            } else {
                // The ended style also covers state 0 or any unexpected value; startCountdown(0,
                // null) cancels a timer a recycled holder may still run.
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(R.drawable.lists_badge_ended);
                holder.priceText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_state_ended));
                holder.priceSuffix.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_state_ended));
                holder.countdownContainer.setBackgroundResource(R.drawable.lists_status_ended);
                holder.stateLabel.setText("结束时间");
                holder.countdownText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_state_ended));
                // Ended rows show the end time string as given, with no countdown.
                holder.countdownText.setText(bean.end_time_date_hour);
                holder.startCountdown(0, null);
            }
            // The VR badge shows only for a positive vr_pid; zero or negative hides it.
            if (bean.vr_pid > 0) {
                holder.vrContainer.setVisibility(View.VISIBLE);
                ImageLoader.loadResource(
                        context,
                        holder.vrIcon,
                        R.drawable.ic_vr);
            } else {
                holder.vrContainer.setVisibility(View.GONE);
            }
            // Only "no" and "0" hide the video icon; null, empty or any other value shows it.
            if ("no".equals(bean.is_video) || "0".equals(bean.is_video)) {
                holder.videoIcon.setVisibility(View.GONE);
            } else {
                holder.videoIcon.setVisibility(View.VISIBLE);
                holder.videoIcon.setImageResource(R.drawable.lists_ic_video);
            }
            // A positive getDiscount() shows begin_price_discount followed by 折 and wraps the
            // region title in records_discount_title; otherwise the plain region title is shown.
            if (bean.getDiscount() > 0) {
                holder.discountText.setText(bean.begin_price_discount + "折");
                holder.discountText.setVisibility(View.VISIBLE);
                holder.regionText.setText(
                        context.getString(
                                R.string.records_discount_title, bean.getRegionTitle()));
            } else {
                holder.discountText.setVisibility(View.GONE);
                holder.regionText.setText(bean.getRegionTitle());
            }
            // is_read 1 uses the dimmed read color; every other value uses the normal title color.
            if (bean.is_read == 1) {
                holder.regionText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_title_read));
            } else {
                holder.regionText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_title));
            }
            // Builds the layout line: rooms, halls and baths are each appended with their unit
            // only when non-empty and not "0", e.g. jushi "3", ting "2", wei "0" gives "3室2厅".
            // area_super follows " | " only for area_type 1, then the facing after " | ", so a row
            // with no room parts starts with " | ".
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(bean.house_jushi) &&
                    !"0".equals(bean.house_jushi)) {
                sb.append(bean.house_jushi);
                sb.append("室");
            }
            if (!TextUtils.isEmpty(bean.house_ting) &&
                    !"0".equals(bean.house_ting)) {
                sb.append(bean.house_ting);
                sb.append("厅");
            }
            if (!TextUtils.isEmpty(bean.house_wei) &&
                    !"0".equals(bean.house_wei)) {
                sb.append(bean.house_wei);
                sb.append("卫");
            }
            if (bean.area_type == 1) {
                sb.append(" | ");
                sb.append(bean.area_super);
            }
            if (!TextUtils.isEmpty(bean.face)) {
                sb.append(" | ");
                sb.append(bean.face);
            }
            String houseInfoStr = sb.toString();
            // An empty result hides the line instead of leaving a blank gap.
            if (!TextUtils.isEmpty(houseInfoStr)) {
                holder.infoText.setVisibility(View.VISIBLE);
                holder.infoText.setText(houseInfoStr);
            } else {
                holder.infoText.setVisibility(View.GONE);
            }
            // Tags are bound after the text so their views are reset for this item on every bind.
            bindTags(holder, bean.getTagList());

            // Stage 4 labels the price 变卖价; every other stage shows 起拍价.
            if (bean.stage == 4) {
                holder.priceStatusLabel.setText("变卖价");
            } else {
                holder.priceStatusLabel.setText("起拍价");
            }
            // Text size follows string length, smaller as it grows. "1234.5" (6 chars) takes the
            // large size, 5 chars take medium, 4 take small, and 3 or fewer take the minimum.
            String beginPriceStr = bean.begin_price_wan;
            holder.priceText.setText(beginPriceStr);
            if (beginPriceStr.length() > 5) {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceLargeTextSize);
            } else if (beginPriceStr.length() == 5) {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceMediumTextSize);
            } else if (beginPriceStr.length() == 4) {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSmallTextSize);
            } else {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceMinTextSize);
            }
            // Market price size by length: more than 4 characters uses marketPriceWideSize,
            // exactly 4 uses priceLargeTextSize, fewer uses marketPriceNarrowSize; e.g. "12345"
            // gets the wide size and "850" the narrow one. Both price strings must be non-null
            // since length() is called on them.
            String marketPriceStr = bean.market_price_wan;
            if (marketPriceStr.length() > 4) {
                holder.marketPriceView.setTextWithSize(
                        marketPriceStr,
                        "万",
                        marketPriceWideSize);
            } else if (marketPriceStr.length() == 4) {
                holder.marketPriceView.setTextWithSize(
                        marketPriceStr,
                        "万",
                        priceLargeTextSize);
            } else {
                holder.marketPriceView.setTextWithSize(
                        marketPriceStr,
                        "万",
                        marketPriceNarrowSize);
            }
        } else {
            // Notice rows hide the card and the shared sendTime view and cancel any timer a
            // recycled card row left running.
            holder.noticeContainer.setVisibility(View.VISIBLE);
            holder.houseCard.setVisibility(View.GONE);
            holder.sendTime.setVisibility(View.GONE);
            holder.startCountdown(0, null);
            ImageLoader.loadImage(
                    context,
                    holder.noticeIcon,
                    item.icon_url,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder,
                    1);
            // notice_status 1 means read and hides the dot; any other value shows it.
            // markNoticeRead is what sets it to 1.
            if (item.notice_status == 1) {
                holder.noticeUnreadDot.setVisibility(View.GONE);
            } else {
                holder.noticeUnreadDot.setVisibility(View.VISIBLE);
            }
            holder.noticeSourceName.setText(item.source_name);
            holder.noticeSendTime.setText(item.send_at);
            holder.sendTime.setText(item.send_at);
            holder.noticeContent.setText(item.content);

            // Clicks on the notice block pass the whole message item to the notice callback.
            holder.noticeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noticeClickListener == null) return;
                    noticeClickListener.noticeClickListener(item);
                }
            });
        }
    }

    /**
     * Shows at most the first three tags in three fixed views, hiding all three first so a
     * recycled row never keeps old tags. A null entry leaves its slot hidden without shifting
     * later tags, e.g. [A, null, B] fills slots 1 and 3. Only slot 1 can get the orange highlight,
     * when its tag_id is "-1".
     */
    public final void bindTags(HouseMessageViewHolder holder,
                               List<HouseItemBean.ListBean.TagsBean> tagList) {
        // A null or empty list hides the whole tag row.
        if (tagList == null || tagList.size() == 0) {
            holder.tagContainer.setVisibility(View.GONE);
        } else {
            holder.tagContainer.setVisibility(View.VISIBLE);
            holder.tagText1.setVisibility(View.GONE);
            holder.tagText2.setVisibility(View.GONE);
            holder.tagText3.setVisibility(View.GONE);
            for (int i = 0; i < tagList.size(); i++) {
                HouseItemBean.ListBean.TagsBean tagsBean = tagList.get(i);
                if (tagsBean == null) continue;
                if (i == 0) {
                    holder.tagText1.setVisibility(View.VISIBLE);
                    holder.tagText1.setText(tagsBean.tag_name);
                    if ("-1".equals(tagsBean.tag_id)) {
                        holder.tagText1.setTextColor(
                                ContextCompat.getColor(context, R.color.lists_tag_highlight_text));
                        holder.tagText1.setBackgroundResource(R.drawable.lists_tag_orange);
                    } else {
                        holder.tagText1.setTextColor(
                                ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                        holder.tagText1.setBackgroundResource(R.drawable.lists_tag_gray);
                    }
                } else if (i == 1) {
                    holder.tagText2.setVisibility(View.VISIBLE);
                    holder.tagText2.setText(tagsBean.tag_name);
                    holder.tagText2.setTextColor(
                            ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                    holder.tagText2.setBackgroundResource(R.drawable.lists_tag_gray);
                } else if (i == 2) {
                    holder.tagText3.setVisibility(View.VISIBLE);
                    holder.tagText3.setText(tagsBean.tag_name);
                    holder.tagText3.setTextColor(
                            ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                    holder.tagText3.setBackgroundResource(R.drawable.lists_tag_gray);
                } else {
                    // Entries past the third have no view, so the loop stops there.
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so countdown refreshes can post to the list this adapter is shown in.
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed and the reference cleared so the detached list is not held;
        // later end-countdown refreshes are skipped.
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    /**
     * Marks every entry whose notice_id equals noticeId, duplicates included, then redraws all
     * rows even when none matched. A null list or empty id does nothing.
     */
    public void markNoticeRead(String noticeId) {
        if (items == null) return;
        if (TextUtils.isEmpty(noticeId)) return;
        for (int i = 0; i < items.size(); i++) {
            HouseMessageBean.ListBean noticeBean = items.get(i);
            if (noticeBean == null) continue;
            if (noticeId.equals(noticeBean.notice_id)) {
                items.get(i).notice_status = 1;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the views of both the notice and the card section of one row plus that row's timer, so
     * each holder owns at most one running countdown.
     */
    public class HouseMessageViewHolder extends BaseViewHolder {

        public LinearLayoutCompat noticeContainer;
        public AppCompatImageView noticeIcon;
        public AppCompatImageView noticeUnreadDot;
        public AppCompatTextView noticeSourceName;
        public LinearLayoutCompat noticeHeaderRow;
        public AppCompatTextView noticeSendTime;
        public AppCompatTextView noticeContent;

        public AppCompatTextView sendTime;
        public LinearLayoutCompat houseCard;
        public AppCompatTextView houseSourceName;
        public AppCompatImageView houseIcon;
        public AppCompatTextView houseContent;
        public LinearLayoutCompat houseDetailContainer;
        public RoundedImageView houseCover;
        public AppCompatImageView stateIcon;
        public AppCompatImageView houseTagIcon;
        public AppCompatTextView houseTimeText;
        public AppCompatTextView priceText;
        public AppCompatTextView priceSuffix;
        public DualStyleStrikethroughPriceView marketPriceView;
        public AppCompatImageView videoIcon;
        public LinearLayoutCompat priceTagRow;
        public FrameLayout vrContainer;
        public AppCompatImageView vrIcon;
        public LinearLayoutCompat tagContainer;
        public AppCompatTextView tagText1;
        public AppCompatTextView tagText2;
        public AppCompatTextView tagText3;
        public AppCompatTextView regionText;
        public AppCompatTextView discountText;
        public AppCompatTextView infoText;
        public AppCompatTextView priceStatusLabel;
        public LinearLayoutCompat countdownContainer;
        public AppCompatTextView stateLabel;
        public AppCompatTextView countdownText;

        /**
         * Last timer started for this holder; each startCountdown call cancels it before replacing
         * it, so a recycled holder never runs two.
         */
        public CountDownTimer countDownTimer;

        public HouseMessageViewHolder(View itemView) {
            super(itemView);

            this.noticeContainer =
                    itemView.findViewById(R.id.notice_container);
            this.noticeIcon =
                    itemView.findViewById(R.id.notice_icon);
            this.noticeUnreadDot =
                    itemView.findViewById(R.id.notice_unread_dot);
            this.noticeSourceName =
                    itemView.findViewById(R.id.notice_source_name);
            this.noticeHeaderRow =
                    itemView.findViewById(R.id.notice_header_row);
            this.noticeSendTime =
                    itemView.findViewById(R.id.notice_send_time);
            this.noticeContent =
                    itemView.findViewById(R.id.notice_content);
            this.houseCard =
                    itemView.findViewById(R.id.house_card);
            this.sendTime =
                    itemView.findViewById(R.id.send_time);
            this.houseSourceName =
                    itemView.findViewById(R.id.house_source_name);
            this.houseIcon =
                    itemView.findViewById(R.id.house_icon);
            this.houseContent =
                    itemView.findViewById(R.id.house_content);
            this.houseDetailContainer =
                    itemView.findViewById(R.id.house_detail_container);
            this.houseCover =
                    itemView.findViewById(R.id.house_cover);
            this.stateIcon =
                    itemView.findViewById(R.id.state_icon);
            this.vrContainer =
                    itemView.findViewById(R.id.vr_container);
            this.vrIcon =
                    itemView.findViewById(R.id.vr_icon);
            this.videoIcon =
                    itemView.findViewById(R.id.video_icon);
            this.regionText =
                    itemView.findViewById(R.id.region_text);
            this.discountText =
                    itemView.findViewById(R.id.discount_text);
            this.infoText =
                    itemView.findViewById(R.id.info_text);
            this.tagContainer =
                    itemView.findViewById(R.id.tag_container);
            this.tagText1 =
                    itemView.findViewById(R.id.tag_text1);
            this.tagText2 =
                    itemView.findViewById(R.id.tag_text2);
            this.tagText3 =
                    itemView.findViewById(R.id.tag_text3);
            this.priceStatusLabel =
                    itemView.findViewById(R.id.price_status_label);
            this.priceText =
                    itemView.findViewById(R.id.price_text);
            this.priceSuffix =
                    itemView.findViewById(R.id.price_suffix);
            this.marketPriceView =
                    itemView.findViewById(R.id.market_price_view);
            this.stateLabel =
                    itemView.findViewById(R.id.state_label);
            this.countdownText =
                    itemView.findViewById(R.id.countdown_text);
            this.priceTagRow =
                    itemView.findViewById(R.id.price_tag_row);
            this.houseTagIcon =
                    itemView.findViewById(R.id.house_tag_icon);
            this.houseTimeText =
                    itemView.findViewById(R.id.house_time_text);
            this.countdownContainer =
                    itemView.findViewById(R.id.countdown_container);
        }

        /**
         * 启动倒计时
         */
        public void startCountdown(long millisInFuture, CountdownHelper.OnCountdownListener
                listener) {
            // 如果已有计时器在运行，先取消
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 0 means no countdown: the old timer is cancelled and nothing replaces it. Negative
            // values still create a timer, which start() finishes at once.
            if (millisInFuture == 0) {
                return;
            }
            // Ticks once per 1000 ms; the listener may be null, so both callbacks check it before
            // forwarding.
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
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
                    if (listener == null) return;
                    listener.onFinish();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Receives the whole message item when a notice row or a card without a house is clicked.
     */
    public interface NoticeClickListener {

        void noticeClickListener(HouseMessageBean.ListBean item);

    }

    /**
     * Receives the message item, not the house bean, when the house detail block is clicked.
     */
    public interface HouseClickListener {

        void houseClickListener(HouseMessageBean.ListBean item);

    }

    public interface CountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
