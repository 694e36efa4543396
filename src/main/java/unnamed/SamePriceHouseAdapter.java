/*
 * Shows auction house listings as cards in a RecyclerView, styling each card by its state (1 in
 * auction, 2 upcoming, anything else ended) and running a per-second countdown inside each card.
 * Data enters through setHouses or appendHouses, onBindViewHolder fills a HouseViewHolder from one
 * HouseBean, and clicks pass through onCardClick or onActionClick to a HouseClickListener, but
 * only when the user is logged in. The houses list and the attached RecyclerView reference are
 * shared by binding, the update methods and the timer callbacks. Each holder owns at most one
 * CountDownTimer, which is cancelled on rebind, on recycle and by cancelAllTimers.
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

public class SamePriceHouseAdapter extends RecyclerView.Adapter<SamePriceHouseAdapter.HouseViewHolder> {
    /**
     * Used for resources, colors, image loading and for starting the marketing web page from
     * onActionClick.
     */
    public Context context;
    /**
     * 数据集合
     */
    public List<SamePriceHouseListBean.HouseBean> houses;
    //房源id集合
    public List<Integer> houseIds;
    public String sourceTag;
    //点击监听
    public HouseClickListener listener;
    /**
     * 房源价格字号
     */
    public final int priceSizeXLarge, priceSizeHuge, priceSizeLarge, priceSizeMedium, priceSizeSmall, priceSizeXSmall, priceSizeTiny;

    /**
     * Set in onAttachedToRecyclerView and cleared on detach, so it is non-null only while the
     * adapter is attached to a list.
     */
    public RecyclerView recyclerView;

    /**
     * 监听列表滑动
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
    };

    /**
     * Lets onBindViewHolder decide what a holder's timer does: onTick receives the milliseconds
     * left, and onFinish moves the bean to its next state.
     */
    public interface CountdownCallback {
        void onTick(long remainingTime);
        void onFinish();
    }

    /**
     * Reads every price text size in pixels once, so binding can set sizes without querying
     * resources for each item.
     */
    public SamePriceHouseAdapter(Context context) {
        this.context = context;
        houses = new ArrayList<>();
        priceSizeXLarge = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_small);
        priceSizeHuge = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
        priceSizeLarge = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        priceSizeMedium = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_large);
        priceSizeSmall = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
        priceSizeXSmall = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
        priceSizeTiny = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
    }

    /**
     * With no listener set, card and action clicks do nothing, and the card is not marked read
     * either.
     */
    public void setListener(HouseClickListener listener) {
        this.listener = listener;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeping the list lets cancelAllTimers reach the visible holders and lets finished timers
        // post a rebind.
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        // Once this is null, a timer that finishes later skips its rebind post instead of touching
        // a list that is no longer attached.
        this.recyclerView = null;
    }

    /**
     * Receives card clicks and action-button clicks; onActionClick picks the callback from the
     * bean's state and reminder flag.
     */
    public interface HouseClickListener {
        void onCardClick(SamePriceHouseListBean.HouseBean bean);
        void onSetReminder(SamePriceHouseListBean.HouseBean bean, int position);
        void onAuctionReminder(SamePriceHouseListBean.HouseBean bean);
        void onEndedClick(SamePriceHouseListBean.HouseBean bean);
        void onRefresh();
    }

    public void setHouses(List<SamePriceHouseListBean.HouseBean> houses) {
        // A null list is ignored and the current items stay shown; an empty list clears the cards.
        if(null==houses)return;
        // The caller's list is stored as given, so later appendHouses calls add into that same
        // list object.
        this.houses = houses;
        notifyDataSetChanged();
    }

    public void appendHouses(List<SamePriceHouseListBean.HouseBean> houses) {
        if(null==houses)return;
        // The whole list is redrawn, not only the appended range.
        this.houses.addAll(houses);
        notifyDataSetChanged();
    }

    /**
     * 获取房源id列表
     */
    public List<Integer> getHouseIds() {
        if (this.houses == null) return null;
        // Builds a fresh list on each call, skipping null beans, and also keeps it in houseIds
        // until clearHouseIds sets the field back to null.
        houseIds = new ArrayList<>();
        for (int i = 0; i < this.houses.size(); i++) {
            SamePriceHouseListBean.HouseBean house = this.houses.get(i);
            if (house != null) {
                houseIds.add(house.id);
            }
        }
        return houseIds;
    }

    /**
     * 清空房源id列表
     */
    public void clearHouseIds() {
        houseIds = null;
    }

    /**
     * 更新设置提醒状态
     */
    public void updateRemind(long houseId, int reminded) {
        // An id of 0 is treated as no house, so nothing is searched or refreshed.
        if (houseId == 0) return;
        if (this.houses == null) return;
        for (int i = 0; i < this.houses.size(); i++) {
            SamePriceHouseListBean.HouseBean hBean = this.houses.get(i);
            if (hBean != null && houseId == hBean.id) {
                // Only 0 or 1 (or lower values) are written to is_remind; for example reminded = 2
                // leaves the stored flag as it was, but the matching card is still rebound.
                if (reminded < 2) {
                    this.houses.get(i).is_remind = reminded;
                }
                // Only the first card whose id matches is refreshed, because the loop stops there.
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 点击详情后，标记当前房源已读
     */
    private void markItemRead(int position) {
        if(null==houses)return;
        // Positions past the end are ignored, for example position 5 with 5 items.
        if(houses.size()<= position)return;
        SamePriceHouseListBean.HouseBean bean = houses.get(position);
        if(null==bean)return;
        // Setting is_read to 1 and rebinding switches the title to the read color in
        // onBindViewHolder.
        houses.get(position).is_read = 1;
        notifyItemChanged(position);
    }

    /**
     * 获取提醒状态
     */
    public int getRemindState(int position) {
        // An empty or null list reports 0, the same value returned for a null bean.
        if (houses == null || houses.isEmpty()) return 0;
        SamePriceHouseListBean.HouseBean remindHouse = houses.get(position);
        if (remindHouse != null) {
            return remindHouse.is_remind;
        }
        return 0;
    }

    /**
     * 列表取消所有计时器
     */
    public void cancelAllTimers() {
        // Covers only the children currently attached; holders that have already left the screen
        // had their timers cancelled in onViewRecycled.
        if (recyclerView != null) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                HouseViewHolder viewHolder = (HouseViewHolder) recyclerView.getChildViewHolder(childView);
                if (viewHolder != null) {
                    viewHolder.cancelCountdown();
                }
            }
        }
    }

    /**
     * 标记房源拍卖告知状态
     */
    public void markPaimaiTell(int position) {
        // Only the bean's flag changes, with no notify call, so the new state shows on the next
        // bind and affects the next action click on that card.
        if(null==houses)return;
        SamePriceHouseListBean.HouseBean bean = houses.get(position);
        if(null==bean)return;
        bean.is_has_paimai_tell = 1;
    }

    @Override
    public int getItemCount() {
        // houses is created in the constructor and setHouses ignores null, so the list is not null
        // here.
        return houses.size();
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView adds the item view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_same_price_house, parent, false);
        return new HouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HouseViewHolder holder, int position) {
        SamePriceHouseListBean.HouseBean bean = houses.get(position);
        // A null bean leaves the holder showing whatever it showed for its previous item.
        if(null==bean)return;
        if (holder instanceof HouseViewHolder) {
            if(null==holder)return;
            //房源封面图
            ImageLoader.loadImage(context, holder.coverImage, bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
            // State 1 is the in-auction style: it counts down to end_time_second and, when the
            // timer finishes, moves the bean to state 3.
            if (bean.state == 1) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.lists_badge_auctioning);
                holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                holder.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                holder.statusLayout.setBackgroundResource(R.drawable.lists_status_auctioning);
                holder.badgeText.setText("拍卖结束");
                holder.endTimeText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                // For example, an end time one hour away gives 3,600,000 ms and a countdown. A
                // past end time gives a negative value: the raw end_time_second text is shown, and
                // startCountdown starts no timer.
                long endCountdownTime = DateUtils.toMillis(bean.end_time_second) - System.currentTimeMillis();
                if (endCountdownTime < 0) {
                    holder.endTimeText.setText(bean.end_time_second != null ? bean.end_time_second : "");
                } else {
                    holder.endTimeText.setText("");
                }
                // The reminder toggle text is used only when is_has_paimai_tell is 1; otherwise
                // the button offers a consultation, and onActionClick routes it to onSetReminder.
                if (bean.is_has_paimai_tell == 1) {
                    if (bean.is_remind == 1) {
                        holder.actionText.setText("取消提醒");
                        holder.actionButton.setBackgroundResource(R.drawable.lists_action_auctioning_reminded);
                    } else {
                        holder.actionText.setText("设置提醒");
                        holder.actionButton.setBackgroundResource(R.drawable.lists_action_auctioning);
                    }
                } else {
                    holder.actionText.setText("咨询详情");
                    holder.actionButton.setBackgroundResource(R.drawable.lists_action_auctioning);
                }

                // 开始倒计时，并设置回调
                holder.startCountdown(endCountdownTime, new CountdownCallback() {

                    @Override
                    public void onTick(long remainingTime) {
                        holder.endTimeText.setText(DateUtils.formatCountdown(remainingTime));
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时完成后的逻辑
                        bean.state = 3;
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
            } else if (bean.state == 2) {
                // State 2 is the upcoming style: it counts down to begin_time_second, and when the
                // timer finishes the bean moves to state 1, so the rebind starts the end-time
                // countdown.
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.lists_badge_upcoming);
                holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                holder.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                holder.statusLayout.setBackgroundResource(R.drawable.lists_status_upcoming);
                holder.badgeText.setText("距离开拍");
                holder.endTimeText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                if (bean.is_remind == 1) {
                    holder.actionText.setText("取消提醒");
                    holder.actionButton.setBackgroundResource(R.drawable.lists_action_upcoming_reminded);
                } else {
                    holder.actionText.setText("设置提醒");
                    holder.actionButton.setBackgroundResource(R.drawable.lists_action_upcoming);
                }
                // Computed the same way as in state 1: a past begin time shows the raw text, a
                // future one shows a ticking countdown.
                long endCountdownTime = DateUtils.toMillis(bean.begin_time_second) - System.currentTimeMillis();
                if (endCountdownTime < 0) {
                    holder.endTimeText.setText(bean.begin_time_second != null ? bean.begin_time_second : "");
                } else {
                    holder.endTimeText.setText("");
                }
                // 开始倒计时，并设置回调
                holder.startCountdown(endCountdownTime, new CountdownCallback() {
                    @Override
                    public void onTick(long remainingTime) {
                        holder.endTimeText.setText(DateUtils.formatCountdown(remainingTime));
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时完成后的逻辑
                        bean.state = 1;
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
                // Any state other than 1 or 2 (for example 3, or 0) is shown as ended, with the
                // fixed end time and a similar-recommendations button.
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.lists_badge_ended);
                holder.priceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                holder.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                holder.statusLayout.setBackgroundResource(R.drawable.lists_status_ended);
                holder.badgeText.setText("结束时间");
                holder.endTimeText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                holder.endTimeText.setText(bean.end_time_second != null ? bean.end_time_second : "");
                holder.actionText.setText("相似推荐");
                holder.actionButton.setBackgroundResource(R.drawable.lists_action_ended);
                // Passing 0 only cancels a timer left on a recycled holder; no new timer starts
                // because the time is not positive.
                holder.startCountdown(0, null);
            }
            //VR标识
            if (bean.vr > 0) {
                holder.vrContainer.setVisibility(View.VISIBLE);
                ImageLoader.loadDrawable(context, holder.vrIcon, R.drawable.ic_vr);
            } else {
                holder.vrContainer.setVisibility(View.GONE);
            }

            //视频标识
            if (bean.video > 0) {
                holder.videoIcon.setVisibility(View.VISIBLE);
                holder.videoIcon.setImageResource(R.drawable.lists_ic_video);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }

            //折扣信息
            if (bean.getDiscount() > 0) {
                holder.discountText.setText(bean.getDiscount() + "折");
                holder.discountText.setVisibility(View.VISIBLE);
                holder.titleText.setText(context.getString(R.string.lists_discount_region_title, bean.getRegionTitle()));
            } else {
                holder.discountText.setVisibility(View.GONE);
                holder.titleText.setText(bean.getRegionTitle());
            }
            // Read cards (is_read == 1, set by markItemRead after a card click) get a dimmer title
            // color.
            if (bean.is_read == 1) {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.lists_title_read));
            } else {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.lists_title));
            }
            //描述信息
            StringBuffer houseInfoBuilder = new StringBuffer();
            // 室、厅、卫
            if (!TextUtils.isEmpty(bean.house_jushi) && !"0".equals(bean.house_jushi)) {
                houseInfoBuilder.append(bean.house_jushi).append("室");
            }
            if (!TextUtils.isEmpty(bean.house_ting) && !"0".equals(bean.house_ting)) {
                houseInfoBuilder.append(bean.house_ting).append("厅");
            }
            if (!TextUtils.isEmpty(bean.house_wei) && !"0".equals(bean.house_wei)) {
                houseInfoBuilder.append(bean.house_wei).append("卫");
            }

            // Area is appended only when area_type is 1; if no room counts were added, the text
            // begins with " | ".
            if (bean.area_type == 1) {
                houseInfoBuilder.append(" | ").append(bean.area_super);  // 面积
            }
            // 朝向
            if (!TextUtils.isEmpty(bean.face)) {
                houseInfoBuilder.append(" | ").append(bean.face);  // 朝向
            }

            String houseInfo = houseInfoBuilder.toString();
            // The info line is hidden when nothing was appended.
            if (!TextUtils.isEmpty(houseInfo)) {
                holder.areaText.setVisibility(View.VISIBLE);
                holder.areaText.setText(houseInfo);
            } else {
                holder.areaText.setVisibility(View.GONE);
            }

            //房源标签
            bindTags(holder, bean.getTagList());

            //房源价格
            if (bean.stage == 4) {
                holder.priceLabelText.setText("变卖价");
            } else {
                holder.priceLabelText.setText("起拍价");
            }
            // The text size depends on the string length, so begin_price_wan is expected to be
            // non-null. For example "12.5" (4 chars) uses priceSizeXSmall, and "1234.5" (6 chars)
            // uses priceSizeLarge.
            String priceWanStr = bean.begin_price_wan;
            holder.priceText.setText(priceWanStr);
            if (priceWanStr.length() > 5) {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeLarge);
            } else if (priceWanStr.length() == 5) {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeSmall);
            } else if (priceWanStr.length() == 4) {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeXSmall);
            } else {
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeTiny);
            }
            // The market price is sized by the same kind of length check with different thresholds
            // and is passed with the 万 unit to the strikethrough view. It is also expected to be
            // non-null.
            String marketPriceWanSrt = bean.market_price_wan;
            if (marketPriceWanSrt.length() > 4) {
                holder.marketPriceView.setTextWithSize(marketPriceWanSrt, "万", priceSizeXLarge);
            } else if (marketPriceWanSrt.length() == 4) {
                holder.marketPriceView.setTextWithSize(marketPriceWanSrt, "万", priceSizeLarge);
            } else {
                holder.marketPriceView.setTextWithSize(marketPriceWanSrt, "万", priceSizeMedium);
            }
            //点击事件
            holder.cardLayout.setOnClickListener(v -> onCardClick(position, bean, v));
            //功能按钮
            holder.actionButton.setOnClickListener(v -> onActionClick(bean, position, v));
        }
    }

    /**
     * 绑定标签
     */
    public final void bindTags(HouseViewHolder holder, List<SamePriceHouseListBean.HouseBean.TagsBean> tagList) {
        // A null or empty tag list hides the whole tag row and leaves the three tag views as they
        // were.
        if (tagList == null || tagList.size() == 0) {
            holder.tagContainer.setVisibility(View.GONE);
            return;
        } else {
            holder.tagContainer.setVisibility(View.VISIBLE);
        }
        // All three slots are hidden first, so a recycled holder never shows tags from its
        // previous item.
        holder.tagText1.setVisibility(View.GONE);
        holder.tagText2.setVisibility(View.GONE);
        holder.tagText3.setVisibility(View.GONE);
        for (int i = 0; i < tagList.size(); i++) {
            SamePriceHouseListBean.HouseBean.TagsBean houseTagsBean = tagList.get(i);
            // A null entry still takes up its slot: for [null, A], slot 1 stays hidden and A
            // appears in slot 2.
            if (houseTagsBean == null) continue;
            if (i == 0) {
                holder.tagText1.setVisibility(View.VISIBLE);
                holder.tagText1.setText(houseTagsBean.tag_name);
                // Only the first tag can be highlighted, when its tag_id is "-1"; tags 2 and 3 are
                // always gray, and tags after the third are ignored.
                if ("-1".equals(houseTagsBean.tag_id)) {
                    holder.tagText1.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_highlight_text));
                    holder.tagText1.setBackgroundResource(R.drawable.lists_tag_orange);
                } else {
                    holder.tagText1.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                    holder.tagText1.setBackgroundResource(R.drawable.lists_tag_gray);
                }
            } else if (i == 1) {
                holder.tagText2.setVisibility(View.VISIBLE);
                holder.tagText2.setText(houseTagsBean.tag_name);
                holder.tagText2.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                holder.tagText2.setBackgroundResource(R.drawable.lists_tag_gray);
            } else if (i == 2) {
                holder.tagText3.setVisibility(View.VISIBLE);
                holder.tagText3.setText(houseTagsBean.tag_name);
                holder.tagText3.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                holder.tagText3.setBackgroundResource(R.drawable.lists_tag_gray);
            } else {
                break;
            }
        }
    }

    /**
     * 卡片点击
     */
    private void onCardClick(int position, SamePriceHouseListBean.HouseBean bean, View v) {
        // When the user is logged out the click is dropped silently, and the card is not marked
        // read.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (listener == null) return;
        // The item is marked read before the listener runs, so the title color changes even if the
        // listener opens another screen.
        markItemRead(position);
        listener.onCardClick(bean);
    }

    /**
     * 功能按钮事件
     */
    private void onActionClick(SamePriceHouseListBean.HouseBean bean, int position, View v) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (listener == null) return;
        // In state 1 the flag from markPaimaiTell chooses the callback: 1 goes to
        // onAuctionReminder, anything else to onSetReminder along with the position.
        if (bean.state == 1) {
            if (bean.is_has_paimai_tell == 1) {
                listener.onAuctionReminder(bean);
            } else {
                listener.onSetReminder(bean, position);
            }
        } else if (bean.state == 2) {
            listener.onAuctionReminder(bean);
        } else if (bean.state >= 3) {
            // For ended items, after the listener runs, a marketing page may also open. This needs
            // cached home-entrance JSON with is_marketing_template equal to 1 and a non-empty
            // marketing_url; otherwise the method returns after the callback.
            listener.onEndedClick(bean);
            String json = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
            if (TextUtils.isEmpty(json)) return;
            Gson gson = new Gson();
            HomeEntranceBean bean1 = gson.fromJson(json, HomeEntranceBean.class);
            if(null==bean1)return;
            if (bean1.is_marketing_template != 1) return;
            if (TextUtils.isEmpty(bean1.marketing_url)) return;
            // The share settings are serialized back to JSON so they can travel to the web page in
            // the intent.
            String shareJson = gson.toJson(bean1.share);
            context.startActivity(WebActivity.createShareIntent(context, bean1.marketing_url, shareJson, true));
        }
    }

    /**
     * 列表项回收时取消计时器任务
     */
    @Override
    public void onViewRecycled(@NonNull HouseViewHolder holder) {
        // Stops the holder's timer so a card that has left the screen no longer ticks or rebinds a
        // position.
        super.onViewRecycled(holder);
        // 取消计时器任务
        holder.cancelCountdown();
    }

    /**
     * 卡片UI
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {
        //控件区域
        public LinearLayoutCompat cardLayout;
        public FrameLayout topBadgeFrame;
        public ScaleImageView photoView;
        public AppCompatImageView photoCornerIcon;
        public ScaleImageView detailIcon;
        public RoundedImageView coverImage;
        public AppCompatImageView statusIcon;
        public FrameLayout vrContainer;
        public AppCompatImageView vrIcon;
        public AppCompatImageView videoIcon;
        public AppCompatTextView titleText;
        public AppCompatTextView areaText;
        public LinearLayoutCompat tagContainer;
        public AppCompatTextView tagText1, tagText2, tagText3;
        public AppCompatTextView priceText;
        public AppCompatTextView originalPriceText;
        public AppCompatTextView badgeText;
        public AppCompatTextView endTimeText;
        public LinearLayoutCompat actionButton;
        public AppCompatImageView actionIcon;
        public LinearLayoutCompat statusLayout;
        public DualStyleStrikethroughPriceView marketPriceView;
        public AppCompatTextView actionText;
        public AppCompatTextView priceLabelText;
        public AppCompatTextView discountText;// 折扣信息

        /**
         * Holds the running timer for this holder. startCountdown replaces it, and cancelCountdown
         * sets it to null.
         */
        public CountDownTimer countdownTimer; // 计时器对象

        /**
         * Looks up every child view once per holder, so binding only sets values.
         */
        public HouseViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.card_layout);
            topBadgeFrame = itemView.findViewById(R.id.card_top_badge_frame);
            photoView = itemView.findViewById(R.id.card_photo_view);
            photoCornerIcon = itemView.findViewById(R.id.card_photo_corner_icon);
            detailIcon = itemView.findViewById(R.id.card_detail_icon);
            coverImage = itemView.findViewById(R.id.card_cover_image);
            statusIcon = itemView.findViewById(R.id.card_status_icon);
            vrContainer = itemView.findViewById(R.id.card_vr_container);
            vrIcon = itemView.findViewById(R.id.card_vr_icon);
            videoIcon = itemView.findViewById(R.id.card_video_icon);
            titleText = itemView.findViewById(R.id.card_title_text);
            discountText = itemView.findViewById(R.id.card_discount_text);
            areaText = itemView.findViewById(R.id.card_area_text);
            tagContainer = itemView.findViewById(R.id.card_tag_container);
            tagText1 = itemView.findViewById(R.id.card_tag_text1);
            tagText2 = itemView.findViewById(R.id.card_tag_text2);
            tagText3 = itemView.findViewById(R.id.card_tag_text3);
            priceLabelText = itemView.findViewById(R.id.card_price_label_text);
            priceText = itemView.findViewById(R.id.card_price_text);
            originalPriceText = itemView.findViewById(R.id.card_original_price_text);
            marketPriceView = itemView.findViewById(R.id.card_market_price_view);
            badgeText = itemView.findViewById(R.id.card_badge_text);
            endTimeText = itemView.findViewById(R.id.card_end_time_text);
            actionButton = itemView.findViewById(R.id.card_action_button);
            actionIcon = itemView.findViewById(R.id.card_action_icon);
            actionText = itemView.findViewById(R.id.card_action_text);
            statusLayout = itemView.findViewById(R.id.card_status_layout);
        }

        // 启动计时器的方法
        public void startCountdown(long totalTime, CountdownCallback listener) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // The cancelled timer stays in countdownTimer here, but cancelling it again later has
            // no effect.
            if (totalTime <= 0) return;
            // 每隔1秒更新一次倒计时
            countdownTimer = new CountDownTimer(totalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (listener == null) return;
                    listener.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // The timer cancels itself before calling the callback, because the callback's
                    // rebind can start a new timer on this same holder.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    if (listener == null) return;
                    listener.onFinish();
                }
            }.start();
        }

        // 取消计时器
        public void cancelCountdown() {
            // Clearing the field marks the holder as having no countdown until the next
            // startCountdown.
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }
    }

}
