/*
 * Binds each ListBean row into one house card layout, choosing badge, colours, action button and
 * countdown from the row's state: 1 is auctioning, 2 is upcoming, and any other value is drawn as
 * ended. Each holder owns at most one CountDownTimer: a bind replaces it, and recycling or
 * refreshVisibleHolders cancels it. When a timer ends, SellingCountdownListener (state 1) or
 * AuctionCountdownListener (state 2) writes the next state into the bean and posts
 * notifyItemChanged, so the rebind takes the new branch. SellingCountdownListener posts through
 * the RecyclerView captured on attach and cleared on detach. Clicks go to the ItemActionListener;
 * item and button clicks only do so for a logged-in user.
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
import android.widget.TextView;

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
import cn.lanmevio.library_widget.bean.HouseItemBean.ListBean;
import cn.lanmevio.library_widget.bean.HouseItemBean.ListBean.TagsBean;
import cn.lanmevio.library_widget.bean.HouseListBannerBean;
import cn.lanmevio.library_widget.bean.HouseListBannerBean.BannerBean;
import cn.lanmevio.library_widget.view.DualStyleStrikethroughPriceView;
import cn.lanmevio.library_widget.view.ScaleImageView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源列表适配器
 * <p>
 * - 拍卖中 / 即将开拍 / 已结束三种状态的倒计时与按钮
 * - Banner 插入（第 11 条位置）
 * - IM 推荐列表（带"微聊时间"/"走访时间"/"提交咨询时间"专属头部）
 */
public class HouseListAdapter5 extends BaseListAdapter<ListBean, HouseListAdapter5.HouseViewHolder> {

    /**
     * Callbacks for card clicks. onItemClicked follows markRead. onRemindToggled gets the row id
     * from a root click. onAuctionClicked or onPreAuctionClicked is chosen by state and
     * is_has_paimai_tell. onEnded is for state 3 or above, and onBannerClicked comes from the
     * banner container.
     */
    public interface ItemActionListener {
        void onItemClicked(ListBean item);
        void onRemindToggled(long itemId);
        void onAuctionClicked(ListBean item);
        void onPreAuctionClicked(ListBean item, int position);
        void onEnded(ListBean item);
        void onBannerClicked();
    }

    /**
     * Backing rows read by every bind, count and view-type call. setItems stores the caller's list
     * itself, and appendItems adds into whichever list is current.
     */
    private List<ListBean> items;
    private Context context;
    private ItemActionListener listener;
    /**
     * Read only when binding position 10; the banner image is shown only when this is non-null and
     * isBGEmpty() is false.
     */
    private BannerBean banner;
    // 是否显示标签
    private boolean showLabel = true;
    // 是否显示 item 间的分割线
    private boolean showDivider = true;
    // 是否显示底部分割线（最后一个 item 不显示）
    private boolean showBottomDivider = false;
    // IM 消息 mode（1=微聊时间+拍卖经理, 2=走访时间+拍卖经理, 3=提交咨询时间）
    private boolean showImMessage;
    /**
     * Picks the IM header texts in onBindViewHolder; like the other display flags, a change only
     * reaches rows as they are next bound, since the setters do not notify.
     */
    private int imMessageMode;
    // 是否显示选中对勾
    private boolean showSelectMark = false;
    private int gridSpan = 0;

    // 当前绑定的 RecyclerView
    private RecyclerView recyclerView;
    /**
     * Added in onAttachedToRecyclerView and removed in onDetachedFromRecyclerView. The cast
     * requires the list to use a LinearLayoutManager or a subclass, otherwise the first scroll
     * throws.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layManager.findFirstVisibleItemPosition();
            layManager.findLastVisibleItemPosition();
        }
    };

    /**
     * Pixel sizes read once from dimensions and picked by string length in onBindViewHolder. The
     * names do not match the dimens: priceSizeLong holds the medium dimen, priceSizeMedium the
     * large, priceSizeShort4 the huge, and priceSizeShort the xlarge.
     */
    private final int priceSizeShort;
    private final int priceSizeShort4;
    private final int priceSizeLong;
    private final int marketPriceSize;
    private final int marketPriceSizeLong;
    private final int priceSizeMedium;
    private final int itemSpacing;

    public HouseListAdapter5(Context context) {
        this.context = context;
        this.items = new ArrayList<>();

        marketPriceSizeLong = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_xsmall);
        itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.records_item_spacing);
        priceSizeLong = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        marketPriceSize = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_small);
        priceSizeMedium = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_large);
        priceSizeShort4 = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
        priceSizeShort = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_xlarge);
    }

    /**
     * Static access for SellingCountdownListener; it returns null while the adapter is detached,
     * which makes that listener skip its refresh.
     */
    public static RecyclerView getRecyclerView(HouseListAdapter5 adapter) {
        return adapter.recyclerView;
    }

    public void setGridSpan(int spanCount) {
        this.gridSpan = spanCount;
    }


    /**
     * 标记指定位置 item 为已读
     */
    private void markRead(int position) {
        // Called from onItemClick with the position captured at bind time.
        if (items == null) {
            return;
        }
        //容错， list被刷新支持不越界操作
        if (items.size() <= position) {
            return;
        }
        ListBean item = items.get(position);
        if (item == null) {
            return;
        }
        // Only the flag changes; the rebind from notifyItemChanged then colours the title with
        // lists_title_read.
        items.get(position).is_read = 1;
        notifyItemChanged(position);
    }

    /**
     * Mode 1 and 2 show a time plus agent line, and mode 3 shows only the consult time with an
     * empty agent text.
     */
    public void setImMessageConfig(boolean show, int mode) {
        this.showImMessage = show;
        this.imMessageMode = mode;
    }

    public void setShowSelectMark(boolean show) {
        this.showSelectMark = show;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setShowDivider(boolean show) {
        this.showDivider = show;
    }

    public void setShowBottomDivider(boolean show) {
        this.showBottomDivider = show;
    }

    @Override
    public void appendItems(List<ListBean> items) {
        // A null batch is a no-op, and nothing is notified.
        if (items == null) {
            return;
        }
        // The old last row is also rebound, as its dividers were hidden while it was last.
        // Example: with 5 old rows, row 4 is rebound and the new rows are inserted from 5.
        int appendStart = this.items.size();
        // The rows must be in the list before the notifications, because the rebinds they trigger
        // read items by position.
        this.items.addAll(items);
        if (appendStart > 0) {
            notifyItemChanged(appendStart - 1);
        }
        notifyItemRangeInserted(appendStart, items.size());
    }

    @Override
    public void setItems(List<ListBean> items) {
        // The base class receives the list even when it is null; this.items is replaced only for a
        // non-null list, and the adapter then rebinds everything.
        super.setItems(items);
        if (items == null) {
            return;
        }
        this.items = items;
        BannerRepository.getInstance().loadBanner(context, new BannerRepository.BannerCallback() {
            @Override
            public void onBannerLoaded(HouseListBannerBean bannerBean) {

            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items is never null here, because the constructor creates it and setItems only assigns a
        // non-null list.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null row falls back to the base view type; any other row reports its own itemType,
        // although onCreateViewHolder inflates the same layout for every type.
        ListBean item = items.get(position);
        if (item == null) {
            return super.getItemViewType(position);
        }
        return item.itemType;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    /**
     * Stops each attached holder's timer without rebinding. Countdown texts keep their last value
     * until the rows are bound again, and their state does not advance.
     */
    public void refreshVisibleHolders() {
        if (recyclerView != null) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                // The cast holds because onCreateViewHolder only ever creates HouseViewHolder
                // instances.
                HouseViewHolder holder = (HouseViewHolder) recyclerView.getChildViewHolder(child);
                if (holder != null) {
                    holder.cancelCountdown();
                }
            }
        }
    }

    /**
     * Scans the base class's list, not necessarily this.items, and removes only the first row
     * whose id matches.
     */
    public void removeById(long id) {
        List<ListBean> array = getItems();
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            ListBean item = array.get(i);
            if (item == null) {
                continue;
            }
            if (item.id == id) {
                removeItem(i);
                return;
            }
        }
    }

    /**
     * Returns 0 for an empty list or a null row; otherwise it returns the row's is_remind
     * unchanged.
     */
    public int getRemindState(int position) {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        ListBean item = items.get(position);
        if (item == null) {
            return 0;
        }
        return item.is_remind;
    }

    /**
     * 更新指定房源的提醒状态并刷新该条目
     */
    public void updateRemindState(long resultId, int remindState) {
        // An id of 0 is ignored outright; only the first row with a matching id is touched.
        if (resultId == 0) {
            return;
        }
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            ListBean item = items.get(i);
            if (item == null) {
                continue;
            }
            if (resultId == item.id) {
                // States 0 and 1 are stored; 2 or more leave is_remind as it was but still rebind.
                // Example: updateRemindState(42, 2) on a row with is_remind 1 keeps 1 and redraws
                // "取消提醒".
                if (remindState < 2) {
                    items.get(i).is_remind = remindState;
                }
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Sets the flag without notifying. The next bind of a state-1 row then shows the remind button
     * instead of "咨询详情", and its next click goes to onAuctionClicked instead of
     * onPreAuctionClicked, because onButtonClick reads the bean directly.
     */
    public void markPaimaiTell(int position) {
        if (items == null) {
            return;
        }
        ListBean item = items.get(position);
        if (item == null) {
            return;
        }
        item.is_has_paimai_tell = 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for SellingCountdownListener's refresh post and for refreshVisibleHolders.
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        // Cleared so a countdown that finishes while detached still updates its bean but posts no
        // refresh.
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses this one layout; the base class wraps the view before the holder
        // looks up its children.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_list, parent, false);

        view = wrapItemView(parent, view);
        return new HouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {
        ListBean item = items.get(position);
        if (item == null) {
            return;
        }

        // item间分割线，最后一个item不显示
        if (showDivider && position != items.size() - 1) {
            holder.getTopDivider().setVisibility(View.VISIBLE);
        } else {
            holder.getTopDivider().setVisibility(View.GONE);
        }

        // The bottom divider needs both setShowBottomDivider(true) and a row that is not last; by
        // default it stays hidden.
        if (showBottomDivider && position != items.size() - 1) {
            holder.getBottomDivider().setVisibility(View.VISIBLE);
        } else {
            holder.getBottomDivider().setVisibility(View.GONE);
        }

        // IM 推荐列表：IM 开关
        if (showImMessage) {
            holder.getImMessageContainer().setVisibility(View.VISIBLE);
            if (imMessageMode == 1) {
                // mode=1: 微聊时间 + 拍卖经理
                holder.getImTimeText().setText("微聊时间：" + item.im_msg_time);
                holder.getAgentText().setText("拍卖经理：" + item.im_msg_agent);
            } else if (imMessageMode == 2) {
                // mode=2: 走访时间 + 拍卖经理
                holder.getImTimeText().setText("走访时间：" + item.im_msg_time);
                holder.getAgentText().setText("拍卖经理：" + item.im_msg_agent);
            } else if (imMessageMode == 3) {
                // mode=3: 仅时间
                holder.getImTimeText().setText("提交咨询时间：" + item.zixun_time);
                holder.getAgentText().setText("");
            }
        } else {
            holder.getImMessageContainer().setVisibility(View.GONE);
        }

        // 选中对勾
        if (showSelectMark) {
            holder.getSelectMark().setVisibility(View.VISIBLE);
        } else {
            holder.getSelectMark().setVisibility(View.GONE);
        }

        // 标签
        if (showLabel) {
            holder.getLabelText().setVisibility(View.VISIBLE);
        } else {
            holder.getLabelText().setVisibility(View.GONE);
        }

        ImageLoader.loadImage(context, holder.getCoverImage(), item.cover_url,
                R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);

        // --- 时间 ---
        String begin_time_date_hour = item.begin_time_date_hour;
        String end_time_date_hour = item.end_time_date_hour;
        String beginTime = DateUtils.formatTime(begin_time_date_hour, item.begin_time);
        String endTime = DateUtils.formatTime(end_time_date_hour, item.end_time);

        // --- 状态 / 时间 / 按钮绑定 ---
        if (item.state == 1) {
            // 拍卖中
            holder.getStateIcon().setVisibility(View.VISIBLE);
            holder.getStateIcon().setImageResource(R.drawable.lists_badge_auctioning);
            holder.getBeginPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
            holder.getStateLabelText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));

            holder.getStateBadge().setBackgroundResource(R.drawable.lists_status_auctioning);
            holder.getActionLabel().setText("拍卖结束");
            holder.getCountdownText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
            // Remaining milliseconds until the end. Example: end 10:00:05 and now 10:00:00 give
            // 5000, so the timer ticks about five times. A negative value means the end has
            // passed; CountDownTimer.start then calls onFinish at once, SellingCountdownListener
            // sets state 3, and the posted rebind draws the ended card. Exactly 0 starts no timer
            // and leaves the row in state 1 with an empty countdown.
            long resuldTime = DateUtils.parseMillis(endTime) - System.currentTimeMillis();
            if (resuldTime < 0) {
                // 结束时间小于当前时间, 显示结束时间
                holder.getCountdownText().setText(endTime);
            } else {
                holder.getCountdownText().setText("");
            }

            // Only rows with is_has_paimai_tell == 1 offer set or cancel remind; the others offer
            // consult details, and a click on them goes to onPreAuctionClicked.
            if (item.is_has_paimai_tell == 1) {
                if (item.is_remind == 1) {
                    // 已设置提醒
                    holder.getRemindButtonText().setText("取消提醒");
                    holder.getRemindButton().setBackgroundResource(R.drawable.lists_action_auctioning_reminded);
                } else {
                    holder.getRemindButtonText().setText("设置提醒");
                    holder.getRemindButton().setBackgroundResource(R.drawable.lists_action_auctioning);
                }

            } else {
                holder.getRemindButtonText().setText("咨询详情");
                holder.getRemindButton().setBackgroundResource(R.drawable.lists_action_auctioning);
            }
            // The listener keeps this bind's position and bean; on finish it rebinds that
            // position, so the position must still point to this row.
            holder.startCountdown(resuldTime, new SellingCountdownListener(this, holder, item, position));
        } else if (item.state == 2) {
            // 即将开拍
            holder.getStateIcon().setVisibility(View.VISIBLE);
            holder.getStateIcon().setImageResource(R.drawable.lists_badge_upcoming);
            holder.getBeginPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
            holder.getStateLabelText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));

            holder.getStateBadge().setBackgroundResource(R.drawable.lists_status_upcoming);
            holder.getActionLabel().setText("距离开拍");
            holder.getCountdownText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
            holder.getCountdownText().setText("");
            if (item.is_remind == 1) {
                // 已设置提醒
                holder.getRemindButtonText().setText("取消提醒");
                holder.getRemindButton().setBackgroundResource(R.drawable.lists_action_upcoming_reminded);
            } else {
                holder.getRemindButtonText().setText("设置提醒");
                holder.getRemindButton().setBackgroundResource(R.drawable.lists_action_upcoming);
            }

            // Same timing rule as the auctioning branch. Once the start time passes,
            // AuctionCountdownListener sets state 1 and posts notifyItemChanged through the item
            // view's parent, which redraws the row as auctioning with its own end-time countdown.
            long resultTime = DateUtils.parseMillis(beginTime) - System.currentTimeMillis();
            if (resultTime < 0) {
                // 开拍时间小于当前时间, 显示开拍时间
                holder.getCountdownText().setText(beginTime);
            } else {
                holder.getCountdownText().setText("");
            }
            holder.startCountdown(resultTime, new AuctionCountdownListener(this, holder, holder.getCountdownText(), item, position));
        } else {
            // 已结束
            holder.getStateIcon().setVisibility(View.VISIBLE);
            holder.getStateIcon().setImageResource(R.drawable.lists_badge_ended);
            holder.getBeginPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
            holder.getStateLabelText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));

            holder.getStateBadge().setBackgroundResource(R.drawable.lists_status_ended);
            holder.getActionLabel().setText("结束时间");
            holder.getCountdownText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
            holder.getCountdownText().setText(endTime);
            holder.getRemindButtonText().setText("相似推荐");
            holder.getRemindButton().setBackgroundResource(R.drawable.lists_action_ended);
            // A zero length only cancels any timer left from the holder's previous row; no new one
            // is started.
            holder.startCountdown(0, null);
        }

        // --- VR 覆盖层 ---
        if (item.vr_pid > 0) {
            holder.getVrContainer().setVisibility(View.VISIBLE);
            ImageLoader.loadDrawable(context, holder.getVrIcon(), R.drawable.ic_vr);
        } else {
            holder.getVrContainer().setVisibility(View.GONE);
        }

        // --- 视频覆盖层 ---
        if ("no".equals(item.is_video) || "0".equals(item.is_video)) {
            holder.getVideoIcon().setVisibility(View.GONE);
        } else {
            holder.getVideoIcon().setVisibility(View.VISIBLE);
            holder.getVideoIcon().setImageResource(R.drawable.lists_ic_video);
        }

        // --- 描述文字 ---
        if (item.getDiscount() > 0) {
            // 有折扣信息, 显示折扣
            holder.getDiscountText().setText(item.begin_price_discount + "折");
            holder.getDiscountText().setVisibility(View.VISIBLE);
            // 标题显示位置
            holder.getRegionText().setText(context.getString(R.string.records_discount_title, item.getRegionTitle()));
        } else {
            holder.getDiscountText().setVisibility(View.GONE);
            // 标题显示位置
            holder.getRegionText().setText(item.getRegionTitle());
        }
        if (item.is_read == 1) {
            // 已读 item 灰色显示
            holder.getRegionText().setTextColor(ContextCompat.getColor(context, R.color.lists_title_read));
        } else {
            holder.getRegionText().setTextColor(ContextCompat.getColor(context, R.color.lists_title));
        }
        // Each room count is added only when non-empty and not "0", and area or facing parts are
        // separated by " | ". Example: jushi "3", ting "2", wei "0", area_type 1 with area_super
        // "89", face "南" give "3室2厅 | 89 | 南".
        StringBuffer houseInfo = new StringBuffer();
        if (!TextUtils.isEmpty(item.house_jushi) && !"0".equals(item.house_jushi)) {
            houseInfo.append(item.house_jushi);
            houseInfo.append("室");
        }
        if (!TextUtils.isEmpty(item.house_ting) && !"0".equals(item.house_ting)) {
            houseInfo.append(item.house_ting);
            houseInfo.append("厅");
        }
        if (!TextUtils.isEmpty(item.house_wei) && !"0".equals(item.house_wei)) {
            houseInfo.append(item.house_wei);
            houseInfo.append("卫");
        }
        if (item.area_type == 1) {
            if (houseInfo.length() > 0) houseInfo.append(" | ");
            houseInfo.append(item.area_super);
        }
        if (!TextUtils.isEmpty(item.face)) {
            if (houseInfo.length() > 0) houseInfo.append(" | ");
            houseInfo.append(item.face);
        }

        String houseInfoStr = houseInfo.toString();
        if (!TextUtils.isEmpty(houseInfoStr)) {
            holder.getHouseInfoText().setVisibility(View.VISIBLE);
            holder.getHouseInfoText().setText(houseInfoStr);
        } else {
            holder.getHouseInfoText().setVisibility(View.GONE);
        }


        bindTags(holder, item.getTagList());

        // --- 起拍价 ---
        if (item.stage == 4) {
            holder.getStageLabelText().setText("变卖价");
        } else {
            holder.getStageLabelText().setText("起拍价");
        }
        String priceStr = item.begin_price_wan;
        holder.getBeginPriceText().setText(priceStr);

        // 根据位数调整起拍价字号
        if (priceStr.length() > 5) {
            holder.getBeginPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeLong);
        } else if (priceStr.length() == 5) {
            holder.getBeginPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeMedium);
        } else if (priceStr.length() == 4) {
            holder.getBeginPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeShort4);
        } else {
            holder.getBeginPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizeShort);
        }

        // 根据位数调整参考市价字号
        final String marketPriceText = item.market_price_wan;
        // market_price_wan must be non-null. More than 4 characters gives the xsmall dimen,
        // exactly 4 the medium dimen held in priceSizeLong, and shorter the small one. Example:
        // "980" uses the small size.
        if (marketPriceText.length() > 4) {
            holder.getMarketPriceView().setTextWithSize(marketPriceText, "万", marketPriceSizeLong);
        } else if (marketPriceText.length() == 4) {
            holder.getMarketPriceView().setTextWithSize(marketPriceText, "万", priceSizeLong);
        } else {
            holder.getMarketPriceView().setTextWithSize(marketPriceText, "万", marketPriceSize);
        }

        // 第 11 条插入 banner
        if (position == 10) {
            if (banner != null && !banner.isBGEmpty()) {
                holder.getBannerContainer().setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, holder.getBannerImage(), banner.bg_url,
                        R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
                holder.getBannerContainer().setOnClickListener(this::onBannerClick);
            }
        } else {
            holder.getBannerContainer().setVisibility(View.GONE);
        }

        // The lambdas capture this bind's position and bean, so a click after rows shift but
        // before a rebind uses the old position.
        holder.getItemRoot().setOnClickListener(v -> onItemClick(position, item, v));

        holder.getRemindButton().setOnClickListener(v -> onButtonClick(item, position, v));
        // A click on the holder's root view toggles the remind state for this row's id through
        // onSubscribeClick.
        holder.rootView.setOnClickListener(v -> onSubscribeClick(item, v));
    }

    @Override
    public void onViewRecycled(@NonNull HouseViewHolder holder) {
        // The timer must also stop here, because the holder may be bound to another row before its
        // old countdown would finish and write into the old bean.
        super.onViewRecycled(holder);
        // 回收时取消倒计时，防止复用错乱
        holder.cancelCountdown();
    }

    // ================================================================
    // ViewHolder
    // ================================================================

    public class HouseViewHolder extends BaseViewHolder {
        private RoundedImageView coverImage;
        private LinearLayoutCompat itemRoot;
        private LinearLayoutCompat imMessageContainer;
        private TextView labelText;
        private AppCompatTextView agentTextView;
        private View topDivider;
        private View bottomDivider;

        // 选中对勾
        private View selectMark;

        // 状态徽章
        private LinearLayoutCompat stateBadge;
        private AppCompatImageView stateIcon;
        private AppCompatTextView stateLabelText;
        private DualStyleStrikethroughPriceView marketPriceView;
        private AppCompatTextView beginPriceText;
        private AppCompatTextView regionText;
        private AppCompatTextView discountText;

        private AppCompatTextView houseInfoText;
        private LinearLayoutCompat tagsContainer;
        private AppCompatTextView tagText1;
        private AppCompatTextView tagText2;
        private AppCompatTextView tagText3;
        private AppCompatTextView imTimeText;
        private AppCompatTextView stageLabelText;
        // 倒计时区域
        private AppCompatTextView actionLabel;
        private AppCompatTextView countdownText;

        // 操作按钮
        private LinearLayoutCompat remindButton;
        private AppCompatTextView remindButtonText;
        private AppCompatImageView remindButtonIcon;
        // 覆盖层
        private FrameLayout vrContainer;
        private AppCompatImageView vrIcon;
        private AppCompatImageView videoIcon;
        private ScaleImageView watermarkImage;
        private ScaleImageView bannerImage;
        private FrameLayout bannerContainer;
        private AppCompatImageView hotIcon;
        /**
         * At most one live timer per holder. startCountdown cancels and replaces it, and
         * cancelCountdown cancels and clears it.
         */
        private CountDownTimer countDownTimer;

        public HouseViewHolder(View itemView) {
            super(itemView);

            itemRoot = itemView.findViewById(R.id.hl_root_layout);
            bannerContainer = itemView.findViewById(R.id.hl_banner_container);
            bannerImage = itemView.findViewById(R.id.hl_banner_image);
            hotIcon = itemView.findViewById(R.id.hl_thumb_icon);
            watermarkImage = itemView.findViewById(R.id.hl_thumbnail_image);
            coverImage = itemView.findViewById(R.id.card_cover_image);
            stateIcon = itemView.findViewById(R.id.card_status_icon);
            vrContainer = itemView.findViewById(R.id.card_vr_container);
            vrIcon = itemView.findViewById(R.id.card_vr_icon);
            videoIcon = itemView.findViewById(R.id.card_video_icon);

            houseInfoText = itemView.findViewById(R.id.hl_house_info_text);
            tagsContainer = itemView.findViewById(R.id.card_tag_container);
            tagText1 = itemView.findViewById(R.id.hl_tag_one_text);
            tagText2 = itemView.findViewById(R.id.hl_tag_two_text);
            tagText3 = itemView.findViewById(R.id.hl_tag_three_text);
            regionText = itemView.findViewById(R.id.hl_region_text);
            discountText = itemView.findViewById(R.id.card_discount_text);
            stageLabelText = itemView.findViewById(R.id.hl_price_label);
            beginPriceText = itemView.findViewById(R.id.hl_begin_price_text);
            stateLabelText = itemView.findViewById(R.id.card_original_price_text);
            marketPriceView = itemView.findViewById(R.id.card_market_price_view);
            actionLabel = itemView.findViewById(R.id.hl_status_label);
            countdownText = itemView.findViewById(R.id.hl_countdown_text);
            remindButton = itemView.findViewById(R.id.hl_remind_button);
            remindButtonIcon = itemView.findViewById(R.id.hl_remind_icon);
            remindButtonText = itemView.findViewById(R.id.hl_remind_text);
            imMessageContainer = itemView.findViewById(R.id.house_card_im_container);
            imTimeText = itemView.findViewById(R.id.house_card_im_time);
            agentTextView = itemView.findViewById(R.id.house_card_agent);

            labelText = itemView.findViewById(R.id.house_card_label_text);
            topDivider = itemView.findViewById(R.id.house_card_top_divider);
            bottomDivider = itemView.findViewById(R.id.house_card_bottom_divider);
            selectMark = itemView.findViewById(R.id.house_card_select_mark);
            stateBadge = itemView.findViewById(R.id.card_action_button);
        }

        public LinearLayoutCompat getItemRoot() {
            return itemRoot;
        }

        public FrameLayout getBannerContainer() {
            return bannerContainer;
        }

        public ScaleImageView getBannerImage() {
            return bannerImage;
        }

        public RoundedImageView getCoverImage() {
            return coverImage;
        }

        public AppCompatImageView getStateIcon() {
            return stateIcon;
        }

        public FrameLayout getVrContainer() {
            return vrContainer;
        }

        public AppCompatImageView getVrIcon() {
            return vrIcon;
        }

        public AppCompatImageView getVideoIcon() {
            return videoIcon;
        }

        public AppCompatTextView getRegionText() {
            return regionText;
        }

        public AppCompatTextView getDiscountText() {
            return discountText;
        }

        public AppCompatTextView getHouseInfoText() {
            return houseInfoText;
        }

        public LinearLayoutCompat getTagsContainer() {
            return tagsContainer;
        }

        public AppCompatTextView getTagText1() {
            return tagText1;
        }

        public AppCompatTextView getTagText2() {
            return tagText2;
        }

        public AppCompatTextView getTagText3() {
            return tagText3;
        }

        public AppCompatTextView getStageLabelText() {
            return stageLabelText;
        }

        public AppCompatTextView getBeginPriceText() {
            return beginPriceText;
        }

        public AppCompatTextView getStateLabelText() {
            return stateLabelText;
        }

        public DualStyleStrikethroughPriceView getMarketPriceView() {
            return marketPriceView;
        }

        public AppCompatTextView getActionLabel() {
            return actionLabel;
        }

        public AppCompatTextView getCountdownText() {
            return countdownText;
        }

        public LinearLayoutCompat getRemindButton() {
            return remindButton;
        }

        public AppCompatTextView getRemindButtonText() {
            return remindButtonText;
        }

        public LinearLayoutCompat getImMessageContainer() {
            return imMessageContainer;
        }

        public AppCompatTextView getImTimeText() {
            return imTimeText;
        }

        public AppCompatTextView getAgentText() {
            return agentTextView;
        }

        public TextView getLabelText() {
            return labelText;
        }

        public View getTopDivider() {
            return topDivider;
        }

        public View getBottomDivider() {
            return bottomDivider;
        }

        public View getSelectMark() {
            return selectMark;
        }

        public LinearLayoutCompat getStateBadge() {
            return stateBadge;
        }

        /**
         * Ticks every 1000 ms and passes the remaining milliseconds to the listener. A null
         * listener lets the timer run without effect. After a zero leftTime, the field still
         * points to the cancelled old timer.
         */
        public void startCountdown(long leftTime, CountdownUtils.OnCountdownListener listener) {
            Logger.i("倒计时", leftTime + "");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (leftTime == 0) {
                return;
            }
            countDownTimer = new CountDownTimer(leftTime, 1000) {
                @Override
                public void onTick(long that) {
                    if (listener == null) {
                        return;
                    }
                    listener.onTick(that);
                }

                @Override
                public void onFinish() {
                    // Cancelling the timer that has just finished stops nothing further; the
                    // listener call that follows is what changes the row.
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
         * 取消倒计时
         */
        public void cancelCountdown() {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    /**
     * Shows up to three tags; only the first slot can take the orange highlight, when its tag_id
     * is "-1". A null entry is skipped but still uses up its index. Example: [null, A, B, C]
     * leaves slot 1 hidden, shows A in slot 2 and B in slot 3, and drops C when index 3 breaks the
     * loop.
     */
    public final void bindTags(HouseViewHolder holder, List<TagsBean> tagList) {
        if (tagList == null || tagList.size() <= 0) {
            holder.getTagsContainer().setVisibility(View.GONE);
            return;
        }
        holder.getTagsContainer().setVisibility(View.VISIBLE);

        // 先隐藏所有 标签
        holder.getTagText1().setVisibility(View.GONE);
        holder.getTagText2().setVisibility(View.GONE);
        holder.getTagText3().setVisibility(View.GONE);

        for (int i = 0; i < tagList.size(); i++) {
            TagsBean tags = tagList.get(i);
            if (tags == null) {
                continue;
            }
            if (i == 0) {
                holder.getTagText1().setVisibility(View.VISIBLE);
                holder.getTagText1().setText(tags.tag_name);
                if ("-1".equals(tags.tag_id)) {
                    holder.getTagText1().setTextColor(ContextCompat.getColor(context, R.color.lists_tag_highlight_text));
                    holder.getTagText1().setBackgroundResource(R.drawable.lists_tag_orange);
                } else {
                    holder.getTagText1().setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                    holder.getTagText1().setBackgroundResource(R.drawable.lists_tag_gray);
                }
            } else if (i == 1) {
                holder.getTagText2().setVisibility(View.VISIBLE);
                holder.getTagText2().setText(tags.tag_name);
                holder.getTagText2().setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                holder.getTagText2().setBackgroundResource(R.drawable.lists_tag_gray);
            } else if (i == 2) {
                holder.getTagText3().setVisibility(View.VISIBLE);
                holder.getTagText3().setText(tags.tag_name);
                holder.getTagText3().setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                holder.getTagText3().setBackgroundResource(R.drawable.lists_tag_gray);
            } else {
                break;
            }
        }
    }

    private void onBannerClick(View v) {
        if (listener == null) {
            return;
        }
        listener.onBannerClicked();
    }

    /**
     * Without a login nothing happens, and the row is not marked read; otherwise it is greyed
     * before the listener opens it.
     */
    private void onItemClick(int position, ListBean item, View u) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (listener == null) {
            return;
        }
        markRead(position);
        listener.onItemClicked(item);
    }

    private void onButtonClick(ListBean item, int position, View v) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (listener == null) {
            return;
        }
        // Routing: state 1 goes to onAuctionClicked when is_has_paimai_tell is 1 and to
        // onPreAuctionClicked with the position otherwise, state 2 goes to onAuctionClicked, and
        // state 3 or above goes to onEnded.
        if (item.state == 1) {
            // 拍卖中
            if (item.is_has_paimai_tell == 1) {
                listener.onAuctionClicked(item);
            } else {
                listener.onPreAuctionClicked(item, position);
            }
        } else if (item.state == 2) {
            // 即将开拍
            listener.onAuctionClicked(item);
        } else if (item.state >= 3) {
            // 已结束
            listener.onEnded(item);
            // After onEnded, the cached entrance JSON decides whether a marketing page opens as
            // well. The page opens only when the cache is non-empty, parses, has
            // is_marketing_template == 1 and has a non-empty marketing_url.
            String json = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            Gson gson = new Gson();
            HomeEntranceBean bean = gson.fromJson(json, HomeEntranceBean.class);
            if (bean == null) {
                return;
            }
            if (bean.is_marketing_template == 1) {
                if (TextUtils.isEmpty(bean.marketing_url)) {
                    return;
                }
                String url = bean.marketing_url;
                // The share object is turned back into JSON so the web screen receives it as a
                // string alongside the URL.
                String shareJson = gson.toJson(bean.share);
                context.startActivity(WebActivity.createShareIntent(context, url, shareJson, true));
            }
        }
    }

    /**
     * Forwards only the row id. Unlike item and button clicks, it checks for a listener but not
     * for a login.
     */
    public final void onSubscribeClick(ListBean data, View view) {
        if (listener == null) {
            return;
        }
        listener.onRemindToggled(data.id);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(@NonNull View view) {
            super(view);
        }
    }

    public interface CountdownListener {
        void onTick(long that);

        void onFinish();
    }



}
