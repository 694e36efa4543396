/*
 * Shows auction listings in a RecyclerView: view type 1 gets a banner row and every other type
 * gets a house card. onBindViewHolder styles each card by bean.state (1 running, 2 upcoming,
 * anything else ended) and builds the info line, tags and length-scaled prices. It sends clicks to
 * handleItemClick and handleButtonClick, which act only when the user is logged in and an
 * OnItemActionListener is set. Running and upcoming cards register a tick listener with the shared
 * CountdownManager through HouseViewHolder.startCountDown. At its deadline that listener changes
 * the item's state and posts a refresh through the recyclerView field, which is non-null only
 * while the adapter is attached. onViewRecycled unregisters a card's tick listener when its view
 * is reused.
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
import cn.lanmevio.library_widget.view.countdowntime.CountdownManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter13 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list and is never set to null here, because setData ignores null. setData
     * stores the caller's list itself, and appendItems adds into that list, so the list it is
     * given must accept addAll.
     */
    public List<HouseItemBean.ListBean> items;
    public OnItemActionListener listener;
    public Context context;
    /**
     * Picks the banner that setData keeps: 100 takes homepage, 0 keeps none, and any other value
     * takes house_list.
     */
    public int mode;
    /**
     * Assigned inside the loadBanner callback; assigning it does not notify the adapter.
     */
    public HouseListBannerBean.BannerBean banner;
    public final int priceTextSizeLarge;
    public final int priceTextSizeMedium;
    public final int priceTextSizeSmall;
    public final int priceTextSizeXSmall;
    public final int priceTextSizeTiny;
    public final int marketPriceTextSize;
    public final int cardSpacing;

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; countdown finish
     * callbacks check it for null before posting a refresh.
     */
    public RecyclerView recyclerView;
    /**
     * Only forwards to super. The same instance is added on attach and removed on detach, which is
     * why it is a final field.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public HouseListAdapter13(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        items = new ArrayList<>();
        // The field names do not follow the dimension names. priceTextSizeLarge reads
        // lists_price_size_small, priceTextSizeSmall reads _large, priceTextSizeXSmall reads
        // _xlarge and priceTextSizeTiny reads _huge, while marketPriceTextSize reads the same
        // _medium value as priceTextSizeMedium.
        priceTextSizeLarge = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_small);
        this.cardSpacing = context.getResources().getDimensionPixelSize(R.dimen.home_card_spacing);
        priceTextSizeMedium = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        marketPriceTextSize = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        priceTextSizeSmall = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_large);
        priceTextSizeXSmall = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_xlarge);
        priceTextSizeTiny = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Fills three fixed slots by list index, hiding all three first so a reused card drops tags
     * from its previous item. A null entry leaves its slot hidden without shifting later tags into
     * it, and the loop returns at index 3. Only the first slot can get the orange highlight, and
     * only when its tag_id is "-1".
     */
    public final void bindTags(final HouseViewHolder holder, List<HouseItemBean.ListBean.TagsBean> tagsBeans) {
        // A null or empty list hides the whole tag row.
        if (tagsBeans == null || tagsBeans.size() == 0) {
            holder.tagContainer.setVisibility(View.GONE);
            return;
        }

        holder.tagContainer.setVisibility(View.VISIBLE);
        holder.tagText1.setVisibility(View.GONE);
        holder.tagText2.setVisibility(View.GONE);
        holder.tagText3.setVisibility(View.GONE);

        for (int i = 0; i < tagsBeans.size(); i++) {
            HouseItemBean.ListBean.TagsBean tagBean = tagsBeans.get(i);
            if (tagBean == null) {
                continue;
            }

            if (i == 0) {
                holder.tagText1.setVisibility(View.VISIBLE);
                holder.tagText1.setText(tagBean.tag_name);
                if ("-1".equals(tagBean.tag_id)) {
                    holder.tagText1.setTextColor(ContextCompat.getColor(context, R.color.lists_tag_highlight_text));
                    holder.tagText1.setBackgroundResource(R.drawable.lists_tag_orange);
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
                return;
            }
        }
    }

    /**
     * A null list is ignored and the old data stays. notifyDataSetChanged runs as soon as
     * loadBanner returns, so a banner set later by the callback shows only at a later bind.
     */
    public void setData(List<HouseItemBean.ListBean> newItems) {
        if (newItems == null) {
            return;
        }
        this.items = newItems;

        BannerRepository.getInstance().loadBanner(context, new BannerRepository.BannerCallback() {

            @Override
            public void onBannerLoaded(HouseListBannerBean response) {
                if (response == null) {
                    return;
                }

                // Example: with mode 100 the homepage banner is kept, with mode 5 the house_list
                // banner is kept, and with mode 0 banner is left unchanged.
                if (mode == 100) {
                    banner = response.homepage;
                } else if (mode != 0) {
                    banner = response.house_list;
                }

            }

        });

        notifyDataSetChanged();
    }

    public void appendItems(List<HouseItemBean.ListBean> newItems) {
        if (newItems == null) {
            return;
        }
        // start is read before addAll so the inserted range begins at the old end. Example: 10
        // items plus 5 new ones gives notifyItemRangeInserted(10, 5).
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Updates only the first item whose id matches, because it returns after that one. An id of 0
     * is rejected.
     */
    public void updateRemindState(long id, int state) {
        if (id == 0)
            return;

        if (items == null)
            return;

        for (int i = 0; i < items.size(); i++) {
            HouseItemBean.ListBean bean = items.get(i);
            if (bean == null) {
                continue;
            }

            if (id == bean.id) {
                // Only states below 2 are written into is_remind, negatives included. The row is
                // rebound even when the state is 2 or higher.
                if (state < 2)
                    items.get(i).is_remind = state;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Returns 0 for an empty list or a null item. A non-empty list is indexed without a bounds
     * check, so position must be inside it.
     */
    public int getRemindState(int position) {
        if (items == null || items.isEmpty()) {
            return 0;
        }

        HouseItemBean.ListBean item = items.get(position);
        if (item != null) {
            return item.is_remind;
        }
        return 0;
    }

    /**
     * Guards against a null list, a position at or past the end, and a null item. Setting is_read
     * to 1 and rebinding switches the region text to the read colour in onBindViewHolder.
     */
    private void markAsRead(int position) {
        if (items == null)
            return;

        if (items.size() <= position)
            return;

        if (items.get(position) == null)
            return;

        items.get(position).is_read = 1;
        notifyItemChanged(position);
    }

    /**
     * 将指定位置条目的 is_has_paimai_tell 设为 1
     */
    public void markPaimaiNotified(int position) {
        // The flag changes without any notify call, so the button text changes only at the card's
        // next bind. position must be inside the list.
        if (items == null)
            return;

        HouseItemBean.ListBean bean = items.get(position);
        if (bean == null)
            return;

        bean.is_has_paimai_tell = 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item falls back to the superclass type, 0, which onCreateViewHolder treats as a
        // house card.
        HouseItemBean.ListBean bean = items.get(position);
        if (bean == null)
            return super.getItemViewType(position);
        return bean.itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets the banner layout; every other type, including 0, gets a house card.
        if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_item_today_house_banner, parent,
                            false);
            return new BannerViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_item_today_house, parent,
                            false);
            return new HouseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null items are left unbound. Banner holders fail the instanceof check and keep their
        // inflated layout.
        final HouseItemBean.ListBean bean = items.get(position);
        if (bean == null)
            return;
        if (holder instanceof HouseViewHolder) {
            HouseViewHolder searchHolder = (HouseViewHolder) holder;
            if (searchHolder == null)
                return;

            String begin_price_wan = bean.begin_price_wan;
            String market_price_wan = bean.market_price_wan;
            String endTimeStr = DateUtils.formatTime(bean.end_time);
            ImageLoader.load(context, searchHolder.coverImage,
                    bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
            // Each branch sets the badge, price colours, time title and button style. States 1 and
            // 2 start a countdown, and the default branch covers 3 and every other value.
            switch (bean.state) {
                case 1:
                    searchHolder.statusIcon.setVisibility(View.VISIBLE);
                    searchHolder.statusIcon.setImageResource(R.drawable.lists_badge_auctioning);
                    searchHolder.beginPriceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                    searchHolder.priceUnitText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                    searchHolder.remindButton.setBackgroundResource(R.drawable.lists_status_auctioning);
                    searchHolder.timeTitleText.setText("拍卖结束");
                    searchHolder.timeValueText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));

                    // A running item offers booking or shows followed status only when
                    // is_has_paimai_tell is 1; otherwise it offers consulting. This matches
                    // handleButtonClick, which calls onRemindClicked in that case.
                    if (bean.is_has_paimai_tell == 1) {
                        if (bean.is_remind == 1) {
                            searchHolder.remindText.setText("已关注");
                            searchHolder.remindContainer.setBackgroundResource(R.drawable.lists_action_auctioning_reminded);
                        } else {
                            searchHolder.remindText.setText("去预约");
                            searchHolder.remindContainer.setBackgroundResource(R.drawable.lists_action_auctioning);
                        }
                    } else {
                        searchHolder.remindText.setText("去咨询");
                        searchHolder.remindContainer.setBackgroundResource(R.drawable.lists_action_auctioning);
                    }

                    // end_time is scaled from seconds to milliseconds. A deadline already past
                    // shows the formatted end time; otherwise the text is cleared and the
                    // immediate tick in startCountDown fills it.
                    long end_time = bean.end_time * 1000L;
                    if (end_time - System.currentTimeMillis() < 0) {
                        searchHolder.timeValueText.setText(endTimeStr);
                    } else {
                        searchHolder.timeValueText.setText("");
                    }

                    // The extra 2000 ms moves the finish two seconds past end_time. Example: if
                    // end_time passed 1 s ago, the text is first set to the end time, then
                    // startCountDown still ticks with about 1000 ms left, and only after that does
                    // the finish set state 3.
                    searchHolder.startCountDown(end_time + 2000,
                            new ExpiryCountdownListener(this, searchHolder, bean, position));
                    break;
                case 2:
                    searchHolder.statusIcon.setVisibility(View.VISIBLE);
                    searchHolder.statusIcon.setImageResource(R.drawable.lists_badge_upcoming);
                    searchHolder.beginPriceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                    searchHolder.priceUnitText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                    searchHolder.remindButton.setBackgroundResource(R.drawable.lists_status_upcoming);
                    searchHolder.timeTitleText.setText("距离开拍");
                    searchHolder.timeValueText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                    searchHolder.timeValueText.setText("");

                    if (bean.is_remind == 1) {
                        searchHolder.remindText.setText("已关注");
                        searchHolder.remindContainer.setBackgroundResource(R.drawable.lists_action_upcoming_reminded);
                    } else {
                        searchHolder.remindText.setText("去预约");
                        searchHolder.remindContainer.setBackgroundResource(R.drawable.lists_action_upcoming);
                    }

                    // Same handling as the running branch, applied to begin_time, with
                    // StartCountdownListener receiving the ticks.
                    long begin_time = bean.begin_time * 1000L;
                    if (begin_time - System.currentTimeMillis() < 0) {
                        searchHolder.timeValueText.setText(DateUtils.formatTime(bean.begin_time));
                    } else {
                        searchHolder.timeValueText.setText("");
                    }

                    searchHolder.startCountDown(begin_time + 2000,
                            new StartCountdownListener(this, searchHolder, bean, position));
                    break;
                default:
                    searchHolder.statusIcon.setVisibility(View.VISIBLE);
                    searchHolder.statusIcon.setImageResource(R.drawable.lists_badge_ended);
                    searchHolder.beginPriceText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                    searchHolder.priceUnitText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                    searchHolder.remindButton.setBackgroundResource(R.drawable.lists_status_ended);
                    searchHolder.timeTitleText.setText("结束时间");
                    searchHolder.timeValueText.setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                    searchHolder.timeValueText.setText(endTimeStr);
                    searchHolder.remindText.setText("相似推荐");
                    searchHolder.remindContainer.setBackgroundResource(R.drawable.lists_action_ended);
                    // With time 0 and no listener, no tick is delivered and nothing finishes. This
                    // call still replaces tickListener with a listener that returns on every tick
                    // without calling anything.
                    searchHolder.startCountDown(0, null);
                    break;
            }

            // countdownContainer holds the VR icon here and is shown only for a positive vr_pid.
            if (bean.vr_pid > 0) {
                searchHolder.countdownContainer.setVisibility(View.VISIBLE);
                ImageLoader.loadDrawable(context, searchHolder.vrIcon,
                        R.drawable.ic_vr);
            } else {
                searchHolder.countdownContainer.setVisibility(View.GONE);
            }

            // Only "no" and "0" hide the video badge; any other value, including null, shows it.
            if ("no".equals(bean.is_video) || "0".equals(bean.is_video)) {
                searchHolder.videoBadge.setVisibility(View.GONE);
            } else {
                searchHolder.videoBadge.setVisibility(View.VISIBLE);
                searchHolder.videoBadge.setImageResource(R.drawable.lists_ic_video);
            }

            // When there is a discount, the region title is wrapped in the discount string
            // resource and the discount text shows begin_price_discount followed by "折".
            if (bean.getDiscount() > 0) {
                searchHolder.discountText
                        .setText(bean.begin_price_discount + "折");
                searchHolder.discountText
                        .setVisibility(View.VISIBLE);
                searchHolder.regionText
                        .setText(context.getString(R.string.lists_discount_region_title, bean.getRegionTitle()));
            } else {
                searchHolder.discountText
                        .setVisibility(View.GONE);
                searchHolder.regionText.setText(bean.getRegionTitle());
            }

            // is_read is set to 1 by markAsRead when the card is clicked.
            if (bean.is_read == 1) {
                searchHolder.regionText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_title_read));
            } else {
                searchHolder.regionText.setTextColor(
                        ContextCompat.getColor(context, R.color.lists_title));
            }

            // Room, hall and bath counts are skipped when empty or "0". Example: "3", "2", "1"
            // give "3室2厅1卫". Area and face each add " | " first when text precedes them.
            StringBuffer infoSb = new StringBuffer();
            if (!TextUtils.isEmpty(bean.house_jushi) && !"0".equals(bean.house_jushi)) {
                infoSb.append(bean.house_jushi);
                infoSb.append("室");
            }
            if (!TextUtils.isEmpty(bean.house_ting) && !"0".equals(bean.house_ting)) {
                infoSb.append(bean.house_ting);
                infoSb.append("厅");
            }
            if (!TextUtils.isEmpty(bean.house_wei) && !"0".equals(bean.house_wei)) {
                infoSb.append(bean.house_wei);
                infoSb.append("卫");
            }
            if (bean.area_type == 1) {
                if (infoSb.length() > 0) infoSb.append(" | ");
                infoSb.append(bean.area_super);
            }
            if (!TextUtils.isEmpty(bean.face)) {
                if (infoSb.length() > 0) infoSb.append(" | ");
                infoSb.append(bean.face);
            }

            String houseInfo = infoSb.toString();
            // An info line with nothing in it hides the view rather than leaving an empty line.
            if (!TextUtils.isEmpty(houseInfo)) {
                searchHolder.houseInfoText.setVisibility(View.VISIBLE);
                searchHolder.houseInfoText.setText(houseInfo);
            } else {
                searchHolder.houseInfoText.setVisibility(View.GONE);
            }

            List<HouseItemBean.ListBean.TagsBean> tagsBeans = bean.getTagList();
            bindTags(searchHolder, tagsBeans);
            // Stage 4 labels the price as a sale price (变卖价); every other stage labels it as the
            // starting price (起拍价).
            if (bean.stage == 4) {
                searchHolder.priceLabelText.setText("变卖价");
            } else {
                searchHolder.priceLabelText.setText("起拍价");
            }

            searchHolder.beginPriceText.setText(begin_price_wan);
            // begin_price_wan must not be null. Smaller as it grows: longer than 5 characters uses
            // medium, 5 uses small, 4 uses xsmall, and 3 or fewer uses tiny. Example: "1234.5" has
            // 6 characters and gets medium.
            if (begin_price_wan.length() > 5) {
                searchHolder.beginPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSizeMedium);
            } else if (begin_price_wan.length() == 5) {
                searchHolder.beginPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSizeSmall);
            } else if (begin_price_wan.length() == 4) {
                searchHolder.beginPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSizeXSmall);
            } else {
                searchHolder.beginPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSizeTiny);
            }

            // market_price_wan must not be null. More than 4 characters uses priceTextSizeLarge,
            // exactly 4 uses priceTextSizeMedium, and fewer uses marketPriceTextSize. Example:
            // "850" gets marketPriceTextSize, which is the same dimension as medium.
            if (market_price_wan.length() > 4) {
                searchHolder.marketPriceView.setTextWithSize(
                        market_price_wan, "万", priceTextSizeLarge);
            } else if (market_price_wan.length() == 4) {
                searchHolder.marketPriceView.setTextWithSize(
                        market_price_wan, "万", priceTextSizeMedium);
            } else {
                searchHolder.marketPriceView.setTextWithSize(
                        market_price_wan, "万", marketPriceTextSize);
            }

            // The lambdas capture position and bean as they were at this bind. The handlers use
            // that captured position, not the holder's current adapter position.
            searchHolder.rootLayout
                    .setOnClickListener(v -> handleItemClick(position, bean, v));

            searchHolder.remindContainer
                    .setOnClickListener(v -> handleButtonClick(bean, position, v));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Removes the reused card's tick listener so a countdown for its previous item stops
        // writing into it.
        if (!(holder instanceof HouseViewHolder)) {
            return;
        }
        HouseViewHolder searchHolder = (HouseViewHolder) holder;
        searchHolder.stopCountDown();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing recyclerView makes later finish callbacks skip the posted refresh.
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    /**
     * Filled by HouseViewHolder.startCountDown. onTick gets the remaining milliseconds computed
     * from the clock, and onFinish fires at most once per registration, after the remaining time
     * goes negative.
     */
    public interface CountdownListener {

        void onTick(long millisUntilFinished);

        void onFinish();

    }

    /**
     * Routes the card's button by state. Running items with is_has_paimai_tell 1 and all upcoming
     * items call onBidClicked. Running items without that flag call onRemindClicked. State 3 or
     * higher calls onDetailClicked and may open a marketing page.
     */
    private void handleButtonClick(HouseItemBean.ListBean bean, int position, View view) {
        // 检查是否登录，未登录直接返回，不执行任何操作
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (listener == null)
            return;

        switch (bean.state) {
            case 1: // 拍卖中
                if (bean.is_has_paimai_tell == 1) {
                    listener.onBidClicked(bean);
                } else {
                    listener.onRemindClicked(bean, position);
                }
                break;
            case 2: // 未开拍
                listener.onBidClicked(bean);
                break;
            default: // 结束 (state >= 3)
                // The default case also catches states below 1, and those do nothing.
                if (bean.state < 3)
                    break;
                listener.onDetailClicked(bean);
                // The stored entrance JSON decides whether to open an extra page. WebActivity
                // starts only when it parses to a bean with is_marketing_template 1 and a
                // non-empty marketing_url, and the share object is serialised back to JSON for it.
                final String homeEntrance = PreferenceUtils.getString(context, PreferenceUtils.KEY_HOME_ENTRANCE_SECOND);
                if (TextUtils.isEmpty(homeEntrance)) {
                    return;
                }
                Gson gson = new Gson();
                HomeEntranceBean homeEntranceBean = gson.fromJson(homeEntrance, HomeEntranceBean.class);
                if (homeEntranceBean != null && homeEntranceBean.is_marketing_template == 1) {
                    if (TextUtils.isEmpty(homeEntranceBean.marketing_url))
                        return;

                    String shareInfo = gson.toJson(homeEntranceBean.share);
                    context.startActivity(WebActivity.createShareIntent(context,
                            homeEntranceBean.marketing_url, shareInfo, true));
                }
                break;
        }
    }

    private void handleItemClick(int position, HouseItemBean.ListBean bean, View view) {
        // 检查是否登录，未登录直接返回，不执行任何操作
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (listener == null)
            return;

        // markAsRead runs before onItemClicked, so the row is already rebound in the read colour
        // when the host handles the click.
        markAsRead(position);
        listener.onItemClicked(bean);
    }

    /**
     * Host callbacks. The adapter calls them only after the login check passes and a listener has
     * been set.
     */
    public interface OnItemActionListener {

        void onItemClicked(HouseItemBean.ListBean bean);

        void onBidClicked(HouseItemBean.ListBean bean);

        void onRemindClicked(HouseItemBean.ListBean bean, int position);

        void onDetailClicked(HouseItemBean.ListBean bean);

        void onRefresh();
    }

    /**
     * Wraps the banner layout and binds no views; onBindViewHolder leaves it as inflated.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Looks up the card's views once per inflation and keeps the card's current registration with
     * the shared CountdownManager.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {

        public LinearLayoutCompat rootLayout;
        public FrameLayout coverContainer;
        public ScaleImageView mainImage, secondaryImage;
        public AppCompatImageView videoIcon;
        public RoundedImageView coverImage;
        public AppCompatImageView statusIcon, vrIcon, videoBadge;
        public FrameLayout countdownContainer;
        public AppCompatTextView regionText, discountText, houseInfoText;
        public LinearLayoutCompat tagContainer;
        public AppCompatTextView tagText1, tagText2, tagText3;
        public AppCompatTextView priceLabelText, beginPriceText, priceUnitText;
        public DualStyleStrikethroughPriceView marketPriceView;
        public AppCompatTextView timeTitleText, timeValueText;
        public LinearLayoutCompat remindContainer;
        public AppCompatImageView statusBadge;
        public AppCompatTextView remindText;
        public LinearLayoutCompat remindButton;
        public CountDownTimer countDownTimer;
        /**
         * The tick listener this card registered most recently; startCountDown replaces it and
         * stopCountDown removes it.
         */
        public CountdownManager.TickListener tickListener;

        public HouseViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView
                    .findViewById(R.id.th_root_layout);
            coverContainer = itemView
                    .findViewById(R.id.th_cover_container);
            mainImage = itemView
                    .findViewById(R.id.th_main_image);
            videoIcon = itemView
                    .findViewById(R.id.hn_video_icon);
            secondaryImage = itemView
                    .findViewById(R.id.th_secondary_image);
            coverImage = itemView
                    .findViewById(R.id.lists_cover_image);
            statusIcon = itemView
                    .findViewById(R.id.hn_status_icon);
            countdownContainer = itemView
                    .findViewById(R.id.th_countdown_container);
            vrIcon = itemView
                    .findViewById(R.id.hn_vr_icon);
            videoBadge = itemView
                    .findViewById(R.id.th_video_badge);
            regionText = itemView
                    .findViewById(R.id.hn_region_text);
            discountText = itemView
                    .findViewById(R.id.lists_discount_text);
            houseInfoText = itemView
                    .findViewById(R.id.th_house_info_text);
            tagContainer = itemView
                    .findViewById(R.id.th_tag_container);
            tagText1 = itemView
                    .findViewById(R.id.hn_tag_text1);
            tagText2 = itemView
                    .findViewById(R.id.hn_tag_text2);
            tagText3 = itemView
                    .findViewById(R.id.hn_tag_text3);
            priceLabelText = itemView
                    .findViewById(R.id.hn_price_label_text);
            beginPriceText = itemView
                    .findViewById(R.id.th_begin_price_text);
            priceUnitText = itemView
                    .findViewById(R.id.th_price_unit_text);
            marketPriceView = itemView
                    .findViewById(R.id.th_market_price_view);
            timeTitleText = itemView
                    .findViewById(R.id.th_time_title_text);
            timeValueText = itemView
                    .findViewById(R.id.th_time_value_text);
            remindContainer = itemView
                    .findViewById(R.id.th_remind_container);
            statusBadge = itemView
                    .findViewById(R.id.th_status_badge);
            remindText = itemView
                    .findViewById(R.id.hn_remind_text);
            remindButton = itemView
                    .findViewById(R.id.th_remind_button);
        }

        /**
         * time is a deadline in epoch milliseconds. If it is still ahead, onTick runs at once so
         * the text is filled before the first shared tick. Each later tick recomputes the
         * remaining time from the clock instead of using millisUntilFinished.
         */
        public void startCountDown(long time, CountdownListener listener) {
            long countdown = time - System.currentTimeMillis();
            if (countdown >= 0) {
                // With a future deadline and a null listener the method returns before registering
                // anything. A past deadline with a null listener still registers.
                if (listener == null)
                    return;

                listener.onTick(countdown);
            }

            tickListener = new CountdownManager.TickListener() {

                @Override
                public void onTick2(long millisUntilFinished) {
                    long countdown = time - System.currentTimeMillis();
                    if (countdown >= 0) {
                        if (listener == null)
                            return;

                        listener.onTick(countdown);
                    } else {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        if (listener == null)
                            return;

                        listener.onFinish();
                        // Removing this anonymous listener right after onFinish keeps finish from
                        // firing again on later ticks.
                        CountdownManager.getInstance(context).removeListener(this);
                    }
                }

            };
            CountdownManager.getInstance(context).addListener(tickListener);
        }

        public void stopCountDown() {
            // Removes only the listener stored by the most recent startCountDown.
            CountdownManager.getInstance(context).removeListener(tickListener);
        }

    }

}
