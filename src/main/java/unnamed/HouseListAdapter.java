/*
 * Binds a RecyclerView of same-price auction house cards from SamePriceHouseListBean.HouseBean
 * items, choosing badges, colors, action text and a live countdown from each item's state. The
 * adapter owns a mutable houses list. setHouses replaces it and addHouses appends to it, and both
 * refresh every row. updateRemind, markRead and the countdown callbacks edit single beans in place
 * and refresh one row. Each HouseViewHolder keeps one CountDownTimer field, which is replaced on
 * rebind and cancelled on recycle or through cancelHolderTimers, using the RecyclerView captured
 * in onAttachedToRecyclerView. Taps go through onCardClick and onActionClick to a
 * HouseClickListener, and only while a user is logged in.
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
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;
import cn.lanmevio.library_widget.view.DualStyleStrikethroughPriceView;
import cn.lanmevio.library_widget.view.ScaleImageView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter extends RecyclerView.Adapter<HouseListAdapter.HouseViewHolder> {

    /**
     * Pixel sizes read once in the constructor. marginWide is also passed as a text size for long
     * market prices in onBindViewHolder.
     */
    public final int marginWide;
    public final int marginMedium;
    /**
     * Sizes chosen by the price string's length in onBindViewHolder. textSizeLarge and
     * textSizeMedium are read from the same dimension resource, so they hold equal values.
     */
    public final int textSizeLarge;
    public final int textSizeMedium;
    public final int textSizeSmall;
    public final int textSizeTiny;
    public final int textSizeMini;
    /**
     * Added on attach and removed on detach. The casts require the RecyclerView's layout manager
     * to be a LinearLayoutManager or a subclass; any other kind would throw ClassCastException on
     * the first scroll.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int fvip = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lvip = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        }
    };
    public Context context;
    /**
     * Starts empty. setHouses stores the caller's list by reference, so later addHouses calls and
     * in-place flag edits change that same list.
     */
    public List<SamePriceHouseListBean.HouseBean> houses;
    public HouseClickListener listener;
    /**
     * Non-null only while attached. When it is null, cancelHolderTimers does nothing and finished
     * countdowns schedule no row refresh.
     */
    public RecyclerView recyclerView;

    /**
     * Rebuilt by getHouseIds and reset to null by clearHouseIds.
     */
    public List<Integer> houseIds;
    public String keyword;

    /**
     * getDimensionPixelSize rounds to whole pixels. The sizes are later applied with
     * COMPLEX_UNIT_PX, so no further density scaling happens.
     */
    public HouseListAdapter(Context context) {
        this.context = context;
        this.houses = new ArrayList<>();

        marginWide = context.getResources().getDimensionPixelSize(R.dimen.details_margin_wide);
        marginMedium = context.getResources().getDimensionPixelSize(R.dimen.details_margin_medium);

        textSizeLarge = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        textSizeMedium = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        textSizeSmall = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_large);
        textSizeTiny = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_xlarge);
        textSizeMini = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
    }

    public void setListener(HouseClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current one kept. Otherwise the given list is used directly,
     * and every row rebinds.
     */
    public void setHouses(List<SamePriceHouseListBean.HouseBean> houses) {
        if (houses == null) {
            return;
        }

        this.houses = houses;
        notifyDataSetChanged();
    }

    /**
     * Reaches only holders currently attached as children. Recycled holders had their timers
     * cancelled in onViewRecycled, while views held in the RecyclerView's cache are not children
     * and are not visited here.
     */
    public void cancelHolderTimers() {
        if (recyclerView != null) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                HouseViewHolder holder = (HouseViewHolder) recyclerView.getChildViewHolder(childView);
                if (holder != null) {
                    holder.cancelCountdown();
                }
            }
        }
    }

    public void clearHouseIds() {
        houseIds = null;
    }

    /**
     * Appends in place, so after setHouses it grows the list the caller passed in. A null list is
     * ignored.
     */
    public void addHouses(List<SamePriceHouseListBean.HouseBean> houses) {
        if (houses == null) {
            return;
        }

        this.houses.addAll(houses);
        notifyDataSetChanged();
    }

    /**
     * Returns 0 for an empty list or a null bean, and otherwise the bean's is_remind. On a
     * non-empty list, a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public int getRemindState(int position) {
        if (houses == null || houses.isEmpty()) {
            return 0;
        }

        SamePriceHouseListBean.HouseBean houseBean = houses.get(position);
        if (houseBean == null) {
            return 0;
        }

        return houseBean.is_remind;
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    /**
     * Builds a fresh houseIds list on every call, skipping null beans, and returns that cached
     * list. For example, beans with ids 5, null and 9 give [5, 9]. Returns null only when houses
     * is null.
     */
    public List<Integer> getHouseIds() {
        if (houses == null) {
            return null;
        }

        houseIds = new ArrayList<>();
        for (int i = 0; i < houses.size(); i++) {
            SamePriceHouseListBean.HouseBean house = houses.get(i);
            if (house != null) {
                houseIds.add(house.id);
            }
        }

        return houseIds;
    }

    /**
     * An id of 0 is treated as no house. Only the first bean with a matching id is touched. An
     * isRemind of 2 or more leaves is_remind as it is but still rebinds the row. For example,
     * updateRemind(42, 1) sets house 42's is_remind to 1 and rebinds it, while updateRemind(42, 2)
     * only rebinds it.
     */
    public void updateRemind(long id, int isRemind) {
        if (id == 0) {
            return;
        }

        if (houses == null) {
            return;
        }

        for (int i = 0; i < houses.size(); i++) {
            SamePriceHouseListBean.HouseBean house = houses.get(i);
            if (house == null) {
                continue;
            }

            if (id == house.id) {
                if (isRemind < 2) {
                    houses.get(i).is_remind = isRemind;
                }

                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sets the flag without notifying the adapter, so the change shows at the row's next bind. In
     * state 1 this flag decides both the button text and which listener method onActionClick
     * calls. There is no range check here, so a bad position throws.
     */
    public void markPaimaiTell(int position) {
        if (houses == null) {
            return;
        }

        SamePriceHouseListBean.HouseBean bean = houses.get(position);
        if (bean == null) {
            return;
        }

        bean.is_has_paimai_tell = 1;
    }

    /**
     * Positions at or past the end are ignored, but a negative position still throws. The row is
     * rebound so regionText switches to the read color.
     */
    private void markRead(int position) {
        if (houses == null) {
            return;
        }

        int size = houses.size();

        if (size <= position) {
            return;
        }

        SamePriceHouseListBean.HouseBean bean = houses.get(position);
        if (bean == null) {
            return;
        }

        houses.get(position).is_read = 1;

        notifyItemChanged(position);
    }

    @Override
    @NonNull
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_same_price_house, parent, false);
        return new HouseViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(@NonNull HouseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.cancelCountdown();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Removes the same listener instance that was added on attach, and drops the reference to
        // the view.
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(HouseViewHolder holder, int position) {
        SamePriceHouseListBean.HouseBean bean = houses.get(position);
        if (bean == null) {
            return;
        }

        if (holder instanceof HouseViewHolder) {
            HouseViewHolder viewHolder = holder;
            if (viewHolder == null) {
                return;
            }
            /*设置图片*/
            ImageLoader.loadImage(context, holder.coverImage, bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);

            // State 1 counts down to end_time_second and state 2 counts down to begin_time_second.
            // Any other value is drawn as ended, with no timer.
            if (bean.state == 1) {//拍卖中
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.lists_badge_auctioning);
                holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                holder.priceHint.setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));

                // actionContainer is the card's status row: the status backgrounds (the action ones are for buttons)
                holder.actionContainer.setBackgroundResource(R.drawable.lists_status_auctioning);
                holder.statusLabel.setText("拍卖结束");
                holder.countdownText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));

                // Milliseconds left until the end time. If the end has passed, diff is negative,
                // the raw end-time string is shown, and startCountdown returns without starting a
                // timer. If the end is ahead, the text is cleared and the timer's ticks fill it
                // in.
                long diff = DateUtils.toMillis(bean.end_time_second) - System.currentTimeMillis();

                if (diff < 0) {
                    viewHolder.countdownText.setText(bean.end_time_second != null ? bean.end_time_second : "");
                } else {
                    viewHolder.countdownText.setText("");
                }

                // When is_has_paimai_tell is 1 the button follows is_remind; otherwise it shows a
                // fixed consult label.
                if (bean.is_has_paimai_tell == 1) {
                    if (bean.is_remind == 1) {
                        viewHolder.remindText.setText("取消提醒");
                        viewHolder.remindContainer.setBackgroundResource(R.drawable.details_bg_remind_cancel_auction);

                    } else {
                        viewHolder.remindText.setText("设置提醒");
                        viewHolder.remindContainer.setBackgroundResource(R.drawable.details_bg_remind_set_auction);
                    }
                } else {
                    viewHolder.remindText.setText("咨询详情");
                    viewHolder.remindContainer.setBackgroundResource(R.drawable.details_bg_remind_set_auction);
                }

                // The callbacks capture this bean and position. On finish the bean moves to state
                // 3, which binds as ended. The refresh is posted to the RecyclerView so
                // notifyItemChanged runs outside the timer callback. If the adapter is detached by
                // then, nothing is posted and the new state shows at the next bind.
                holder.startCountdown(diff, new CountdownListener() {
                            @Override
                            public void onTick(long remaining) {
                                viewHolder.countdownText.setText(DateUtils.formatCountdown(remaining));
                            }

                            @Override
                            public void onFinish() {
                                bean.state = 3;
                                if (getRecyclerView() != null) {
                                    getRecyclerView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyItemChanged(position);
                                        }
                                    });
                                }
                            }
                        }
                );
            } else if (bean.state == 2) {//未开拍
                // In state 2 the button always follows is_remind, and the countdown runs to the
                // begin time.
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.lists_badge_upcoming);
                holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                holder.priceHint.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));

                holder.actionContainer.setBackgroundResource(R.drawable.lists_status_upcoming);
                holder.statusLabel.setText("距离开拍");
                holder.countdownText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));

                if (bean.is_remind == 1) {
                    holder.remindText.setText("取消提醒");
                    holder.remindContainer.setBackgroundResource(R.drawable.details_bg_remind_cancel_upcoming);
                } else {
                    holder.remindText.setText("设置提醒");
                    holder.remindContainer.setBackgroundResource(R.drawable.details_bg_remind_set_upcoming);
                }

                long diff = DateUtils.toMillis(bean.begin_time_second) - System.currentTimeMillis();

                if (diff < 0) {
                    viewHolder.countdownText.setText(bean.begin_time_second != null ? bean.begin_time_second : "");
                } else {
                    viewHolder.countdownText.setText("");
                }

                holder.startCountdown(diff, new CountdownListener() {
                            @Override
                            public void onTick(long remaining) {
                                viewHolder.countdownText.setText(DateUtils.formatCountdown(remaining));
                            }

                            @Override
                            public void onFinish() {
                                // Once the start time passes, the bean becomes state 1. The posted
                                // refresh rebinds it through the auction branch, which starts a
                                // new countdown to end_time_second.
                                bean.state = 1;
                                if (getRecyclerView() != null) {
                                    getRecyclerView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyItemChanged(position);
                                        }
                                    });
                                }
                            }
                        }
                );

            } else {//已结束
                // Any state other than 1 or 2 lands here, including 3 set by a finished auction
                // timer.
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.lists_badge_ended);
                holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                holder.priceHint.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));

                holder.actionContainer.setBackgroundResource(R.drawable.lists_status_ended);
                holder.statusLabel.setText("结束时间");
                holder.countdownText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));

                viewHolder.countdownText.setText(bean.end_time_second != null ? bean.end_time_second : "");
                viewHolder.remindText.setText("相似推荐");
                viewHolder.remindContainer.setBackgroundResource(R.drawable.details_bg_recommend);

                // Passing 0 only cancels a timer left from this holder's earlier binding; no new
                // timer starts.
                holder.startCountdown(0, null);
            }

            // Only values above zero show the VR and video icons. GONE removes them from the
            // layout so a reused holder drops icons from its previous item.
            if (bean.vr > 0) {
                holder.vrContainer.setVisibility(View.VISIBLE);
                ImageLoader.loadResource(context, holder.vrImage, R.drawable.ic_vr);
            } else {
                holder.vrContainer.setVisibility(View.GONE);
            }

            if (bean.video > 0) {
                holder.videoImage.setVisibility(View.VISIBLE);
                holder.videoImage.setImageResource(R.drawable.lists_ic_video);
            } else {
                holder.videoImage.setVisibility(View.GONE);
            }

            // A positive discount shows the discount badge and wraps the region title in the
            // lists_discount_region_title format; otherwise the title is shown plain.
            if (bean.getDiscount() > 0) {
                holder.discountText.setText(bean.getDiscount() + "折");
                holder.discountText.setVisibility(View.VISIBLE);

                holder.regionText.setText(context.getString(R.string.lists_discount_region_title, bean.getRegionTitle()));
            } else {
                holder.discountText.setVisibility(View.GONE);

                holder.regionText.setText(bean.getRegionTitle());
            }

            // is_read becomes 1 through markRead when the card is tapped.
            if (bean.is_read == 1) {
                holder.regionText.setTextColor(ContextCompat.getColor(context, R.color.details_region_read));
            } else {
                holder.regionText.setTextColor(ContextCompat.getColor(context, R.color.details_region_unread));
            }

            /*户型描述*/
            StringBuffer buffer = new StringBuffer();
            // Each room count is skipped when empty or "0". For example, house_jushi "3",
            // house_ting "0", house_wei "2", area_type 1 with area_super "89", and face "N" give
            // "3室2卫 | 89 | N". With no room counts, the text starts with the separator.
            if (!TextUtils.isEmpty(bean.house_jushi) && !"0".equals(bean.house_jushi)) {
                buffer.append(bean.house_jushi);
                buffer.append("室");
            }
            if (!TextUtils.isEmpty(bean.house_ting) && !"0".equals(bean.house_ting)) {
                buffer.append(bean.house_ting);
                buffer.append("厅");
            }
            if (!TextUtils.isEmpty(bean.house_wei) && !"0".equals(bean.house_wei)) {
                buffer.append(bean.house_wei);
                buffer.append("卫");
            }


            if (bean.area_type == 1) {
                buffer.append(" | ");
                buffer.append(bean.area_super);
            }

            if (!TextUtils.isEmpty(bean.face)) {
                buffer.append(" | ");
                buffer.append(bean.face);
            }

            String content = buffer.toString();

            // layoutText is hidden only when nothing at all was appended.
            if (!TextUtils.isEmpty(content)) {
                holder.layoutText.setVisibility(View.VISIBLE);
                holder.layoutText.setText(content);
            } else {
                holder.layoutText.setVisibility(View.GONE);
            }

            bindTags(holder, bean.getTagList());

            if (bean.stage == 4) {
                holder.priceLabel.setText("变卖价");
            } else {
                holder.priceLabel.setText("起拍价");
            }

            /*起拍价*/
            String price = bean.begin_price_wan;
            // begin_price_wan must be non-null, since length() is called on it next.
            holder.priceText.setText(price);

            // The size is picked by character count: more than 5 uses textSizeLarge, exactly 5
            // uses textSizeSmall, 4 uses textSizeTiny, and fewer uses textSizeMini. For example,
            // "1234.5" (6 chars) gets textSizeLarge and "980" gets textSizeMini.
            if (price.length() > 5) {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
            } else if (price.length() == 5) {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
            } else if (price.length() == 4) {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeTiny);
            } else {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMini);
            }

            /*市场价*/
            String evaluationText = bean.market_price_wan;
            // market_price_wan must be non-null. More than 4 characters passes marginWide as the
            // size, exactly 4 uses textSizeLarge, and shorter uses textSizeMedium, with the same
            // "万" unit in each case.
            if (evaluationText.length() > 4) {
                holder.marketPriceView.setTextWithSize(evaluationText, "万", marginWide);
            } else if (evaluationText.length() == 4) {
                holder.marketPriceView.setTextWithSize(evaluationText, "万", textSizeLarge);
            } else {
                holder.marketPriceView.setTextWithSize(evaluationText, "万", textSizeMedium);
            }

            // Both click handlers capture this bind's position and bean. They are replaced on
            // every bind, so a reused holder acts on its current item.
            holder.rootLayout.setOnClickListener(v -> onCardClick(position, bean, v));
            holder.remindContainer.setOnClickListener(v -> onActionClick(bean, position, v));
        }
    }

    /**
     * Does nothing unless a user is logged in and a listener is set. State 1 calls onConsult when
     * is_has_paimai_tell is 1 and onToggleRemind otherwise. State 2 always calls onConsult. States
     * of 3 or more call onAuctionEnd and may then open a web page. States of 0 or below do
     * nothing.
     */
    public final void onActionClick(SamePriceHouseListBean.HouseBean bean, int position, View v) {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }

        if (listener == null) {
            return;
        }

        if (bean.state == 1) {
            if (bean.is_has_paimai_tell == 1) {
                listener.onConsult(bean);
            } else {
                listener.onToggleRemind(bean, position);
            }
        } else if (bean.state == 2) {
            listener.onConsult(bean);
        } else if (bean.state >= 3) {
            listener.onAuctionEnd(bean);

            // After onAuctionEnd, the page opens only if the cached JSON is non-empty, parses, has
            // is_marketing_template equal to 1, and has a non-empty marketing_url. Otherwise the
            // method just returns. Gson.fromJson throws JsonSyntaxException on malformed JSON.
            String json = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
            if (TextUtils.isEmpty(json)) {
                return;
            }

            Gson gson = new Gson();
            HomeEntranceBean entranceBean = gson.fromJson(json, HomeEntranceBean.class);
            if (entranceBean == null || entranceBean.is_marketing_template != 1) {
                return;
            }

            if (TextUtils.isEmpty(entranceBean.marketing_url)) {
                return;
            }

            // The share object is serialized back to JSON and handed to
            // WebActivity.createShareIntent together with the marketing URL.
            String shatJson = gson.toJson(entranceBean.share);
            context.startActivity(WebActivity.createShareIntent(context, entranceBean.marketing_url, shatJson, true));
        }
    }

    /**
     * Skipped when logged out or when no listener is set. The row is marked read before
     * onHouseClick, so its region color changes even if the listener navigates away.
     */
    public final void onCardClick(int position, SamePriceHouseListBean.HouseBean bean, View v) {
        if (!LoginManager.getInstance().isLogin()) {
            return;
        }

        if (listener == null) {
            return;
        }

        markRead(position);

        listener.onHouseClick(bean);
    }

    /**
     * Fills at most three fixed slots. All three are hidden first so tags from a reused holder
     * disappear, then the tag at index i fills slot i+1. A null tag leaves its slot hidden instead
     * of shifting later tags, so [A, null, C] shows slots 1 and 3. Only slot 1 can take the
     * highlight style, when its tag_id is "-1". A null or empty list hides the whole container.
     */
    public final void bindTags(HouseViewHolder holder, List<SamePriceHouseListBean.HouseBean.TagsBean> tags) {
        if (tags == null || tags.size() == 0) {     /*标签*/
            holder.tagsContainer.setVisibility(View.GONE);
        } else {
            holder.tagsContainer.setVisibility(View.VISIBLE);

            holder.tagText1.setVisibility(View.GONE);
            holder.tagText2.setVisibility(View.GONE);
            holder.tagText3.setVisibility(View.GONE);

            for (int i = 0; i < tags.size(); i++) {
                SamePriceHouseListBean.HouseBean.TagsBean tagBean = tags.get(i);
                if (tagBean == null) {
                    continue;
                }

                if (i == 0) {
                    holder.tagText1.setVisibility(View.VISIBLE);
                    holder.tagText1.setText(tagBean.tag_name);

                    if ("-1".equals(tagBean.tag_id)) {
                        holder.tagText1.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_highlight_text));
                        holder.tagText1.setBackgroundResource(R.drawable.bg_tag_highlight);
                    } else {
                        holder.tagText1.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                        holder.tagText1.setBackgroundResource(R.drawable.lists_tag_gray);
                    }

                } else if (i == 1) {
                    holder.tagText2.setVisibility(View.VISIBLE);
                    holder.tagText2.setText(tagBean.tag_name);
                    holder.tagText2.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                    holder.tagText2.setBackgroundResource(R.drawable.lists_tag_gray);
                } else if (i == 2) {
                    holder.tagText3.setVisibility(View.VISIBLE);
                    holder.tagText3.setText(tagBean.tag_name);
                    holder.tagText3.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                    holder.tagText3.setBackgroundResource(R.drawable.lists_tag_gray);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Read when a timer finishes rather than at bind time, so a detached adapter sees null there.
     */
    private RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * onHouseClick comes from card taps; onAuctionEnd, onToggleRemind and onConsult come from the
     * action button.
     */
    public interface HouseClickListener {
        void onHouseClick(SamePriceHouseListBean.HouseBean house);//点击房产

        void onAuctionEnd(SamePriceHouseListBean.HouseBean house);

        void onToggleRemind(SamePriceHouseListBean.HouseBean house, int position);

        void onConsult(SamePriceHouseListBean.HouseBean house);

        void onRefresh();
    }

    /**
     * onTick receives the milliseconds remaining in the holder's countdown.
     */
    public interface CountdownListener {
        void onTick(long millisLeft);

        void onFinish();
    }


    /**
     * Keeps references to the card views, looked up once, plus this row's countdown timer.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView discountText;
        public AppCompatImageView tagIcon;
        public LinearLayoutCompat rootLayout;
        public FrameLayout imageContainer;
        public ScaleImageView coverScaleImage;
        public RoundedImageView coverImage;
        public FrameLayout vrContainer;
        public AppCompatImageView vrImage;
        public AppCompatImageView videoImage;
        public LinearLayoutCompat tagsContainer;
        public AppCompatTextView tagText1;
        public AppCompatTextView tagText2;
        public AppCompatTextView tagText3;
        public AppCompatTextView regionText;
        public AppCompatTextView layoutText;
        public AppCompatTextView priceLabel;
        public DualStyleStrikethroughPriceView marketPriceView;
        public AppCompatTextView priceText;
        public AppCompatTextView priceHint;
        public LinearLayoutCompat actionContainer;
        public AppCompatTextView statusLabel;
        public AppCompatTextView countdownText;
        public LinearLayoutCompat remindContainer;
        public AppCompatImageView statusIcon;
        public AppCompatImageView remindIcon;
        public AppCompatTextView remindText;
        /**
         * Null until a countdown starts and after cancelCountdown. startCountdown cancels it but
         * leaves the field set when called with a non-positive time.
         */
        public CountDownTimer countDownTimer;
        public ScaleImageView badgeImage;

        /**
         * Field names do not always follow the view ids: countdownText is the end-time text,
         * remindContainer is the action button, and priceHint is the original-price text.
         */
        public HouseViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.card_layout);
            imageContainer = itemView.findViewById(R.id.card_top_badge_frame);
            coverScaleImage = itemView.findViewById(R.id.card_photo_view);
            tagIcon = itemView.findViewById(R.id.card_photo_corner_icon);
            badgeImage = itemView.findViewById(R.id.card_detail_icon);
            coverImage = itemView.findViewById(R.id.card_cover_image);
            statusIcon = itemView.findViewById(R.id.card_status_icon);
            vrContainer = itemView.findViewById(R.id.card_vr_container);
            vrImage = itemView.findViewById(R.id.card_vr_icon);
            videoImage = itemView.findViewById(R.id.card_video_icon);
            regionText = itemView.findViewById(R.id.card_title_text);
            discountText = itemView.findViewById(R.id.card_discount_text);
            layoutText = itemView.findViewById(R.id.card_area_text);
            tagsContainer = itemView.findViewById(R.id.card_tag_container);
            tagText1 = itemView.findViewById(R.id.card_tag_text1);
            tagText2 = itemView.findViewById(R.id.card_tag_text2);
            tagText3 = itemView.findViewById(R.id.card_tag_text3);
            priceLabel = itemView.findViewById(R.id.card_price_label_text);
            priceText = itemView.findViewById(R.id.card_price_text);
            priceHint = itemView.findViewById(R.id.card_original_price_text);
            marketPriceView = itemView.findViewById(R.id.card_market_price_view);
            statusLabel = itemView.findViewById(R.id.card_badge_text);
            countdownText = itemView.findViewById(R.id.card_end_time_text);
            remindContainer = itemView.findViewById(R.id.card_action_button);
            remindIcon = itemView.findViewById(R.id.card_action_icon);
            remindText = itemView.findViewById(R.id.card_action_text);
            actionContainer = itemView.findViewById(R.id.card_status_layout);
        }

        /**
         * Cancels any previous timer first, so one holder never runs two timers, and returns there
         * for a non-positive duration. Otherwise it ticks every 1000 ms with the remaining time;
         * for example, 90500 ms gives ticks near 90500, 89500 and so on, then onFinish. With a
         * null listener the timer runs without effect.
         */
        public void startCountdown(long totalMillis, CountdownListener listener) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (totalMillis <= 0) {
                return;
            }

            countDownTimer = new CountDownTimer(totalMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (listener == null) {
                        return;
                    }

                    listener.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // The timer has already run out when onFinish fires. The cancel call leaves
                    // the field pointing at this finished timer.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    if (listener == null) {
                        return;
                    }

                    listener.onFinish();
                }
            };

            countDownTimer.start();
        }

        /**
         * Cancels and clears the timer, and does nothing when none is set. Called on recycle and
         * from cancelHolderTimers.
         */
        public void cancelCountdown() {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }
}
