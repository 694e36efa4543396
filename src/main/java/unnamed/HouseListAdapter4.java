/*
 * Binds auction property beans to RecyclerView rows, choosing each row's badge, colors, button
 * text and countdown from the bean's condition: 1 counts down to end_time, 2 counts down to
 * begin_time, and anything else is drawn as ended. Each HouseViewHolder owns at most one
 * CountDownTimer, and its AuctionStartCountdown or AuctionEndCountdown callback moves condition
 * forward, then posts notifyItemChanged through the stored RecyclerView so the row rebinds in its
 * new state. Timers stop when a holder is recycled or when cancelTimers runs over the attached
 * children. Data arrives through updateHouses, which also requests the banner drawn at index 10,
 * and through addHouses for later pages. Row and button clicks pass a login check and then reach
 * the ItemActionListener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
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

/**
 * 拍卖房源列表适配器
 */
public class HouseListAdapter4 extends RecyclerView.Adapter<HouseListAdapter4.HouseViewHolder> {


    /**
     * Used for resources, image loading, cache reads and starting the web activity; held for the
     * adapter's whole lifetime.
     */
    public Context context;

    /**
     * 房源列表数据
     */
    public List<HouseBean.ListBean> houseList;

    /**
     * 房源 ID 列表
     */
    public List<Integer> idList;

    /**
     * RecyclerView 实例（用于倒计时刷新）
     */
    public RecyclerView recyclerView;

    public String keyword;

    /**
     * Banner 广告数据
     */
    public HouseListBannerBean.BannerBean banner;

    // 尺寸常量（像素）
    public final int marketPriceSizeXL;      // 市场价超长文字尺寸
    public final int beginPriceSizeXL;       // 起拍价超长文字尺寸
    public final int beginPriceSizeL;        // 起拍价较长文字尺寸
    public final int marketPriceSizeL;       // 市场价较长文字尺寸
    public final int beginPriceSizeM;        // 起拍价中等文字尺寸
    public final int beginPriceSizeS;        // 起拍价较短文字尺寸
    public final int beginPriceSizeXS;       // 起拍价最短文字尺寸
    /**
     * Receives item, button and banner clicks; every click handler returns early while it is null.
     */
    public ItemActionListener listener;

    /**
     * 构造函数
     * @param context 上下文
     */
    public HouseListAdapter4(Context context) {
        this.context = context;
        // Starts as an empty mutable list, so getItemCount and addHouses work before the first
        // updateHouses.
        this.houseList = new ArrayList<>();

        // 初始化尺寸常量（从资源文件获取）
        this.marketPriceSizeXL = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_small);
        this.beginPriceSizeXL = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_small);
        this.beginPriceSizeL = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        this.marketPriceSizeL = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_medium);
        this.beginPriceSizeM = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_large);
        this.beginPriceSizeS = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_xlarge);
        this.beginPriceSizeXS = context.getResources().getDimensionPixelSize(R.dimen.lists_price_size_huge);
    }

    /**
     * 设置 Banner 广告数据
     */
    public static HouseListBannerBean.BannerBean setBanner(HouseListAdapter4 adapter, HouseListBannerBean.BannerBean banner) {
        // Static setter used from the banner callback; it returns its argument. No notify is sent,
        // so a new banner appears when index 10 is next bound.
        adapter.banner = banner;
        return banner;
    }

    /**
     * 获取当前绑定的 RecyclerView
     */
    public static RecyclerView getRecyclerView(HouseListAdapter4 adapter) {
        // Null until onAttachedToRecyclerView and again after onDetachedFromRecyclerView;
        // countdown callbacks check it before posting a refresh.
        return adapter.recyclerView;
    }

    /**
     * 房源列表项操作监听器接口
     */
    public interface ItemActionListener {
        /**
         * onItemClickedcalls this after markAsRead; the remaining callbacks are chosen by
         * onActionClicked from the bean's condition.
         */
        void onItemClick(HouseBean.ListBean item);
        /**
         * position is the index the row had when it was bound, as captured by the click lambda.
         */
        void onRemindClick(HouseBean.ListBean item, int position);
        void onAuctionClick(HouseBean.ListBean item);
        /**
         * Fires for any condition of 3 or more, before the cached marketing page may be opened.
         */
        void onAuctionEnd(HouseBean.ListBean item);
        /**
         * 广告点击事件
         */
        void onBannerClick();
    }

    /**
     * 清空房源ID列表
     */
    public void clearIdList() {
        // Sets the field to null rather than to an empty list; collectIds builds a fresh list on
        // its next call.
        this.idList = null;
    }

    /**
     * 获取指定位置房源的提醒状态
     * @param position 房源位置
     * @return 提醒状态（0-未设置，1-已设置）
     */
    public int getRemindState(int position) {
        // 空数据检查 - 如果列表为空，返回未设置状态
        if (this.houseList == null || this.houseList.isEmpty()) {
            // An empty list yields 0 without indexing. A non-empty list still needs position in
            // range, or get throws.
            return 0;
        }

        // 获取指定位置的房源信息
        HouseBean.ListBean data = this.houseList.get(position);
        int remindState = 0; // 默认为未设置提醒
        if (data != null) {
            // A null bean reports 0; otherwise is_remind is returned as stored, whatever value it
            // holds.
            remindState = data.is_remind;
        }
        return remindState;
    }

    /**
     * 收集并返回当前所有房源ID列表
     * @return 房源ID列表
     */
    public List<Integer> collectIds() {
        // 空数据检查 - 如果房源列表未初始化，直接返回null
        if (this.houseList == null) {
            // Returns null without touching idList, which keeps the value from any earlier call.
            return null;
        }

        // 创建新的ID列表
        idList = new ArrayList<>();

        // 遍历房源列表，收集每个房源的ID
        for (int i = 0; i < this.houseList.size(); i++) {
            // Null beans are skipped, so the result can be shorter than the list: three beans with
            // the middle one null give two ids.
            HouseBean.ListBean data = this.houseList.get(i);
            if (data != null) {
                idList.add(data.id);
            }
        }
        // The same list object stays in idList until clearIdList or the next call replaces it.
        return idList;
    }

    /**
     * 标记指定位置的房源已有拍卖提醒
     * @param position 房源位置
     */
    public void markAuctionTell(int position) {
        // Sets the flag that makes condition-1 rows show the set/cancel remind button and route
        // clicks to onAuctionClick. No notify is sent, so the row changes on its next bind, and
        // position must be in range.
        if (this.houseList == null) {
            return;
        }
        HouseBean.ListBean data = this.houseList.get(position);
        if (data == null) {
            return;
        }
        data.is_has_paimai_tell = 1;
    }

    /**
     * 标记房源为已阅读状态
     * 添加已读标识，区分已查看和未查看的房源
     * @param position 房源位置
     */
    private void markAsRead(int position) {
        // 空数据检查 - 如果房源列表为空或无效位置，直接返回
        if (this.houseList == null) {
            return;
        }
        // Guards indexes at or past the end, for example position 5 in a five-item list.
        if (this.houseList.size() <= position) {
            return;
        }
        HouseBean.ListBean data = this.houseList.get(position);
        // A null bean is left alone and no refresh is sent; otherwise is_read becomes 1 and the
        // row rebinds with the read title color.
        if (data == null) {
            return;
        }
        // 标记为已读状态
        this.houseList.get(position).is_read = 1;
        // 通知数据更新，刷新RecyclerView显示
        this.notifyItemChanged(position);
    }


    /**
     * 更新房源列表数据
     * 替换现有列表数据，加载 Banner 并通知数据更新
     * @param houses 新的房源列表数据
     */
    public void updateHouses(List<HouseBean.ListBean> houses) {
        // 空数据检查 - 如果新数据为空，直接返回
        if (houses == null) {
            // A null list is ignored, leaving the current rows and banner untouched. Otherwise the
            // caller's list object itself is stored, not copied, so later addHouses calls append
            // into it and it must support addAll.
            return;
        }

        // 更新房源列表数据
        this.houseList = houses;

        // 加载列表 Banner 数据
        BannerRepository.getInstance().loadBanner(context, new BannerRepository.BannerCallback() {
            // notifyDataSetChanged below is called as soon as loadBanner returns, so a banner
            // delivered afterwards shows up only when index 10 is bound again.
            @Override
            public void onBannerLoaded(HouseListBannerBean bean) {
                // A null response keeps whatever banner was set before.
                if (bean == null) {
                    return;
                }
                // house_list is stored as it comes, including null, which makes index 10 skip the
                // banner.
                setBanner(HouseListAdapter4.this, bean.house_list);
            }
        });


        // 通知数据更新，刷新RecyclerView显示
        this.notifyDataSetChanged();
    }

    /**
     * 批量添加房源到现有列表末尾
     * 用于分页加载更多数据
     * @param houses 要添加的房源列表
     */
    public void addHouses(List<HouseBean.ListBean> houses) {
        // 空数据检查 - 如果要添加的数据为空，直接返回
        if (houses == null) {
            // Null is ignored. The insert range starts at the old size: 20 rows plus 10 new ones
            // give notifyItemRangeInserted(20, 10), so existing rows keep their bindings and
            // timers.
            return;
        }

        // 记录原有数据的位置，用于后续通知
        int position = this.houseList.size();

        // 将新数据添加到列表末尾
        this.houseList.addAll(houses);

        // 只刷新新添加的部分
        this.notifyItemRangeInserted(position, houses.size());
    }


    /**
     * 更新指定房源的提醒状态
     * 用于设置/取消提醒，更新UI显示
     * @param houseId 房源ID
     * @param remindState 提醒状态（小于2时写入）
     */

    public void updateRemind(long houseId, int remindState) {
        // 空数据检查 - 如果房源ID为0或列表为空，直接返回
        if (houseId == 0) {
            // An id of 0 stops the search before the list is read.
            return;
        }
        if (this.houseList == null) {
            return;
        }

        // 遍历房源列表，查找匹配的房源ID
        for (int i = 0; i < this.houseList.size(); i++) {
            HouseBean.ListBean data = this.houseList.get(i);
            // The long houseId is compared with the bean's id after widening; null beans are
            // skipped.
            if (data == null || houseId != data.id) {
                continue;
            }

            // 更新房源提醒状态
            if (remindState < 2) {
                // Values below 2 are written; 2 or more leaves is_remind as it was, but the row is
                // still refreshed.
                this.houseList.get(i).is_remind = remindState;
            }

            // 通知数据更新，刷新指定位置的显示
            this.notifyItemChanged(i);
            // Stops at the first bean with this id, so later beans with the same id keep their old
            // state.
            break; // 找到匹配项后退出循环
        }
    }

    /**
     * 取消所有可见列表项的倒计时定时器
     */
    public void cancelTimers() {
        // 空数据检查 - 如果RecyclerView为空，直接返回
        if (this.recyclerView == null) {
            // Without an attached RecyclerView there are no child rows to reach.
            return;
        }

        // 遍历所有子视图，取消其中的倒计时任务
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Reaches only the rows currently laid out as children; holders that were recycled
            // already had their timers cancelled in onViewRecycled.
            View child = recyclerView.getChildAt(i);
            // Every holder comes from onCreateViewHolder, so the cast to HouseViewHolder holds.
            HouseViewHolder viewHolder = (HouseViewHolder) recyclerView.getChildViewHolder(child);
            if (viewHolder != null) {
                viewHolder.cancelCountdown();
            }
        }
    }

    /**
     * 获取房源列表总数
     * @return 房源数量
     */
    @Override
    public int getItemCount() {
        // houseList starts as an empty list and updateHouses rejects null, so rows are counted
        // without a null check.
        return this.houseList.size();
    }

    /**
     * 滚动监听器
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Added in onAttachedToRecyclerView and removed in onDetachedFromRecyclerView, so it is
        // active only while a RecyclerView is attached.
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 获取屏幕上可见的第一个和最后一个列表项位置
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 保存RecyclerView实例，用于倒计时刷新等操作

        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Once the field is null, countdowns that finish later only change their bean's condition
        // and skip the posted refresh.
        super.onDetachedFromRecyclerView(recyclerView);
        // 移除滚动监听器
        recyclerView.removeOnScrollListener(scrollListener);
        // 清空RecyclerView引用
        this.recyclerView = null;

    }

    @Override
    @NonNull
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. viewType is ignored:
        // every row, including the banner row, uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_list, parent, false);
        return new HouseViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull HouseViewHolder holder) {
        // Stops the timer before the holder is reused, so its callback cannot keep writing
        // countdown text into a view now showing another item.
        super.onViewRecycled(holder);
        // 回收时停止倒计时
        holder.cancelCountdown();
    }

    /**
     * 拍卖房源ViewHolder
     * 管理RecyclerView项的所有视图组件和倒计时
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {
        
        public AppCompatImageView statusIcon;
        public FrameLayout vrContainer;
        public AppCompatImageView vrIcon;
        public AppCompatImageView videoIcon;
        public ScaleImageView bannerImage;
        public AppCompatTextView likeText;
        public LinearLayoutCompat rootLayout;
        public ScaleImageView thumbnailImage;
        public AppCompatImageView thumbIcon;
        public RoundedImageView coverImage;
        public AppCompatTextView regionText;
        public AppCompatTextView discountText;
        public AppCompatTextView houseInfoText;
        public LinearLayoutCompat tagContainer;
        public AppCompatTextView tagOneText;
        public AppCompatTextView tagTwoText;
        public AppCompatTextView tagThreeText;
        public AppCompatTextView priceLabel;
        public AppCompatTextView beginPriceText;
        public AppCompatTextView originalPriceText;
        public DualStyleStrikethroughPriceView marketPriceView;
        public AppCompatTextView statusLabel;
        public AppCompatTextView countdownText;
        /**
         * At most one timer is live per holder, because startCountdown cancels the previous one
         * before creating another.
         */
        public CountDownTimer timer;
        public LinearLayoutCompat remindButton;
        public AppCompatTextView remindText;
        public LinearLayoutCompat actionButton;
        public AppCompatImageView remindIcon;
        /**
         * Shown only for the row bound at index 10, and only when a banner with a background
         * exists.
         */
        public FrameLayout bannerContainer;

        /**
         * ViewHolder构造函数
         * 初始化所有视图组件的引用
         * @param itemView 列表项视图
         */
        public HouseViewHolder(View itemView) {
            // Every view is looked up once here; each bind reuses these references instead of
            // calling findViewById again.
            super(itemView);
            // 初始化各个视图组件的引用
            rootLayout = itemView.findViewById(R.id.hl_root_layout);
            bannerContainer = itemView.findViewById(R.id.hl_banner_container);
            bannerImage = itemView.findViewById(R.id.hl_banner_image);
            thumbIcon = itemView.findViewById(R.id.hl_thumb_icon);
            thumbnailImage = itemView.findViewById(R.id.hl_thumbnail_image);
            coverImage = itemView.findViewById(R.id.card_cover_image);
            statusIcon = itemView.findViewById(R.id.card_status_icon);
            vrContainer = itemView.findViewById(R.id.card_vr_container);
            vrIcon = itemView.findViewById(R.id.card_vr_icon);
            videoIcon = itemView.findViewById(R.id.card_video_icon);
            regionText = itemView.findViewById(R.id.hl_region_text);
            discountText = itemView.findViewById(R.id.card_discount_text);
            houseInfoText = itemView.findViewById(R.id.hl_house_info_text);
            tagContainer = itemView.findViewById(R.id.card_tag_container);
            tagOneText = itemView.findViewById(R.id.hl_tag_one_text);
            tagTwoText = itemView.findViewById(R.id.hl_tag_two_text);
            tagThreeText = itemView.findViewById(R.id.hl_tag_three_text);
            priceLabel = itemView.findViewById(R.id.hl_price_label);
            beginPriceText = itemView.findViewById(R.id.hl_begin_price_text);
            originalPriceText = itemView.findViewById(R.id.card_original_price_text);
            marketPriceView = itemView.findViewById(R.id.card_market_price_view);
            statusLabel = itemView.findViewById(R.id.hl_status_label);
            countdownText = itemView.findViewById(R.id.hl_countdown_text);
            remindButton = itemView.findViewById(R.id.hl_remind_button);
            remindIcon = itemView.findViewById(R.id.hl_remind_icon);
            remindText = itemView.findViewById(R.id.hl_remind_text);
            actionButton = itemView.findViewById(R.id.card_action_button);
            likeText = itemView.findViewById(R.id.hl_like_text);
        }

        /**
         * These static accessors return the fields directly; the bind code and the countdown
         * callbacks read views through them.
         */
        public static RoundedImageView getCoverImage(HouseViewHolder holder) {
            return holder.coverImage;
        }

        public static FrameLayout getVrContainer(HouseViewHolder holder) {
            return holder.vrContainer;
        }

        public static AppCompatImageView getVrIcon(HouseViewHolder holder) {
            return holder.vrIcon;
        }

        public static AppCompatImageView getVideoIcon(HouseViewHolder holder) {
            return holder.videoIcon;
        }

        public static AppCompatTextView getDiscountText(HouseViewHolder holder) {
            return holder.discountText;
        }

        public static AppCompatTextView getRegionText(HouseViewHolder holder) {
            return holder.regionText;
        }

        public static AppCompatTextView getHouseInfoText(HouseViewHolder holder) {
            return holder.houseInfoText;
        }

        public static AppCompatTextView getPriceLabel(HouseViewHolder holder) {
            return holder.priceLabel;
        }

        public static DualStyleStrikethroughPriceView getMarketPriceView(HouseViewHolder holder) {
            return holder.marketPriceView;
        }

        public static FrameLayout getBannerContainer(HouseViewHolder holder) {
            return holder.bannerContainer;
        }

        public static AppCompatImageView getStatusIcon(HouseViewHolder holder) {
            return holder.statusIcon;
        }

        public static ScaleImageView getBannerImage(HouseViewHolder holder) {
            return holder.bannerImage;
        }

        public static AppCompatTextView getLikeText(HouseViewHolder holder) {
            return holder.likeText;
        }

        public static LinearLayoutCompat getRootLayout(HouseViewHolder holder) {
            return holder.rootLayout;
        }

        public static LinearLayoutCompat getTagContainer(HouseViewHolder holder) {
            return holder.tagContainer;
        }

        public static AppCompatTextView getTagOneText(HouseViewHolder holder) {
            return holder.tagOneText;
        }

        public static AppCompatTextView getTagTwoText(HouseViewHolder holder) {
            return holder.tagTwoText;
        }

        public static AppCompatTextView getTagThreeText(HouseViewHolder holder) {
            return holder.tagThreeText;
        }

        /**
         * May return null, or a timer that is already cancelled, since startCountdown cancels
         * without clearing the field.
         */
        public static CountDownTimer getTimer(HouseViewHolder holder) {
            return holder.timer;
        }

        public static AppCompatTextView getBeginPriceText(HouseViewHolder holder) {
            return holder.beginPriceText;
        }

        public static AppCompatTextView getOriginalPriceText(HouseViewHolder holder) {
            return holder.originalPriceText;
        }

        public static LinearLayoutCompat getActionButton(HouseViewHolder holder) {
            return holder.actionButton;
        }

        public static AppCompatTextView getStatusLabel(HouseViewHolder holder) {
            return holder.statusLabel;
        }

        public static AppCompatTextView getCountdownText(HouseViewHolder holder) {
            return holder.countdownText;
        }

        public static AppCompatTextView getRemindText(HouseViewHolder holder) {
            return holder.remindText;
        }

        public static LinearLayoutCompat getRemindButton(HouseViewHolder holder) {
            return holder.remindButton;
        }

        /**
         * 开始倒计时定时器
         * 创建并启动一个倒计时任务，用于显示拍卖剩余时间
         * @param countdownTime 倒计时时间（毫秒）
         * @param listener 倒计时监听器，用于接收倒计时事件
         */
        public void startCountdown(long countdownTime, CountdownCallback listener) {
            // 取消之前的定时器，避免重复创建
            if (this.timer != null) {
                // The cancel happens before the length check, so startCountdown(0, null) from the
                // ended branch stops any old timer; the field keeps the cancelled instance.
                this.timer.cancel();
            }

            // 如果倒计时时间无效，直接返回
            if (countdownTime <= 0L) {
                // Zero or negative means the target time has already passed; no timer is created
                // and the listener is never called.
                return;
            }

            // 创建新的倒计时定时器
            // 参数1: 总倒计时时间
            // 参数2: 间隔时间（1秒）
            this.timer = new CountDownTimer(countdownTime, 1000L) {
                // For example, 90000 ms gives roughly one onTick per second with about 90000,
                // 89000 and so on remaining, then onFinish.
                @Override
                public void onTick(long millisUntilFinished) {
                    // 空数据检查 - 如果监听器为空，直接返回
                    if (listener == null) {
                        // With a null listener the timer still runs to the end but reports
                        // nothing.
                        return;
                    }
                    // 通知监听器每秒更新一次倒计时
                    listener.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // 取消定时器，释放资源
                    if (timer != null) {
                        // Cancels the field's timer but leaves it non-null; only cancelCountdown
                        // clears it.
                        timer.cancel();
                    }
                    // 通知监听器倒计时结束
                    if (listener == null) {
                        return;
                    }
                    // The callback changes the bean's condition and posts a rebind; that bind
                    // starts the next state's countdown or none.
                    listener.onFinish();
                }
            };

            // 启动倒计时
            this.timer.start();
        }

        /**
         * 取消倒计时定时器
         */
        public void cancelCountdown() {
            // Unlike startCountdown, this also clears the field; calling it again with no timer
            // does nothing.
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
        }
    }

    /**
     * 绑定房源数据到ViewHolder
     * @param holder ViewHolder实例
     * @param position 房源位置
     */
    @Override
    public void onBindViewHolder(HouseViewHolder holder, int position) {
        // 获取当前位置的房源数据
        HouseBean.ListBean data = this.houseList.get(position);
        if (data == null) {
            // Returns before any view is touched, so the row keeps whatever the previous bind set
            // on it.
            return; // 空数据检查，避免空指针异常
        }

        // 加载房源封面图
        ImageLoader.loadImage(this.context, HouseViewHolder.getCoverImage(holder), data.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);

        // 格式化结束时间（用于显示）
        String formattedEndTime = DateUtils.formatTime(data.end_time);


        // 根据房源状态设置UI显示
        // condition=1: 拍卖进行中（倒计时到拍卖结束）
        if (data.condition == 1) {
            // 显示状态图标
            HouseViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
            // 设置状态图标为"进行中"样式
            HouseViewHolder.getStatusIcon(holder).setImageResource(R.drawable.lists_badge_auctioning);
            // 设置起拍价文字颜色
            HouseViewHolder.getBeginPriceText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_state_auctioning));
            // 设置底价文字颜色
            HouseViewHolder.getOriginalPriceText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_state_auctioning));
            // 设置操作按钮样式
            HouseViewHolder.getActionButton(holder).setBackgroundResource(R.drawable.lists_status_auctioning);
            // 设置状态标签文字
            HouseViewHolder.getStatusLabel(holder).setText("拍卖结束");
            // 设置倒计时文字颜色
            HouseViewHolder.getCountdownText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_state_auctioning));

            // 根据是否有拍卖提醒设置提醒按钮
            if (data.is_has_paimai_tell == 1) {
                // 如果用户已设置提醒
                if (data.is_remind == 1 ) {
                    // For condition 1 with the tell flag set, is_remind 1 shows cancel text on the
                    // reminded background; any other value shows set text.
                    HouseViewHolder.getRemindText(holder).setText("取消提醒");
                    HouseViewHolder.getRemindButton(holder).setBackgroundResource(R.drawable.lists_action_auctioning_reminded);
                } else {
                    HouseViewHolder.getRemindText(holder).setText("设置提醒");
                    HouseViewHolder.getRemindButton(holder).setBackgroundResource(R.drawable.lists_action_auctioning);
                }
            } else {
                // 如果无法提醒（只能咨询）
                HouseViewHolder.getRemindText(holder).setText("咨询详情");
                // Without the tell flag the button reads as consult, and onActionClicked routes
                // its click to onRemindClick.
                HouseViewHolder.getRemindButton(holder).setBackgroundResource(R.drawable.lists_action_auctioning);
            }

            // 计算剩余时间并设置倒计时
            long timeUntilEnd = (data.end_time * 1000L) - System.currentTimeMillis();
            // end_time is in seconds, hence the multiplication by 1000 against the millisecond
            // clock: an end 1000 s from now gives 1000000 ms. Exactly 0 takes the else branch and
            // clears the text, and startCountdown starts nothing for 0 or below.
            if (timeUntilEnd < 0) {
                // 如果已结束，显示结束时间
                HouseViewHolder.getCountdownText(holder).setText(formattedEndTime);
            } else {
                // 否则清空，等待倒计时
                HouseViewHolder.getCountdownText(holder).setText("");
            }
            // 启动倒计时，并设置拍卖结束监听器
            holder.startCountdown(timeUntilEnd, new AuctionEndCountdown(this, holder, data, position));

            // condition=2: 即将开拍
        } else if (data.condition == 2) {
            // 显示状态图标
            HouseViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
            // 设置状态图标为"即将开拍"样式
            HouseViewHolder.getStatusIcon(holder).setImageResource(R.drawable.lists_badge_upcoming);
            // 设置起拍价文字颜色
            HouseViewHolder.getBeginPriceText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_state_upcoming));
            // 设置底价文字颜色
            HouseViewHolder.getOriginalPriceText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_state_upcoming));
            // 设置操作按钮样式
            HouseViewHolder.getActionButton(holder).setBackgroundResource(R.drawable.lists_status_upcoming);
            // 设置状态标签文字
            HouseViewHolder.getStatusLabel(holder).setText("距离开拍");
            // 设置倒计时文字颜色
            HouseViewHolder.getCountdownText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_state_upcoming));
            // 清空倒计时文字
            HouseViewHolder.getCountdownText(holder).setText("");

            // 根据是否已设置提醒设置提醒按钮
            if (data.is_remind == 1) {
                // 如果用户已设置提醒
                HouseViewHolder.getRemindText(holder).setText("取消提醒");
                // For condition 2 only is_remind decides the button; the tell flag is not checked
                // here.
                HouseViewHolder.getRemindButton(holder).setBackgroundResource(R.drawable.lists_action_upcoming_reminded);
            } else {
                // 如果用户未设置提醒
                HouseViewHolder.getRemindText(holder).setText("设置提醒");
                HouseViewHolder.getRemindButton(holder).setBackgroundResource(R.drawable.lists_action_upcoming);
            }
            // 计算距离开拍的剩余时间
            long timeUntilStart = (data.begin_time * 1000L) - System.currentTimeMillis();
            // Uses the same seconds-to-milliseconds conversion with begin_time. Once that time has
            // passed no timer runs, so the row stays in condition 2 until new data replaces the
            // bean.
            if (timeUntilStart < 0) {
                // 如果已开拍，显示开拍时间
                HouseViewHolder.getCountdownText(holder).setText(DateUtils.formatTime(data.begin_time));
            } else {
                // 否则清空，等待倒计时
                HouseViewHolder.getCountdownText(holder).setText("");
            }
            // 启动倒计时，并设置拍卖开始监听器
            holder.startCountdown(timeUntilStart, new AuctionStartCountdown(this, holder, data, position));

            // 其他状态（condition=3或其他）
        } else {
            // 显示状态图标
            HouseViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
            // 设置状态图标为"已结束"样式
            HouseViewHolder.getStatusIcon(holder).setImageResource(R.drawable.lists_badge_ended);
            // 设置起拍价文字颜色
            HouseViewHolder.getBeginPriceText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_state_ended));
            // 设置底价文字颜色
            HouseViewHolder.getOriginalPriceText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_state_ended));
            // 设置操作按钮样式
            HouseViewHolder.getActionButton(holder).setBackgroundResource(R.drawable.lists_status_ended);
            // 设置状态标签文字
            HouseViewHolder.getStatusLabel(holder).setText("结束时间");
            // 设置倒计时文字颜色
            HouseViewHolder.getCountdownText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_state_ended));
            // 显示结束时间
            HouseViewHolder.getCountdownText(holder).setText(formattedEndTime);
            // 设置提醒按钮为"相似推荐"功能
            HouseViewHolder.getRemindText(holder).setText("相似推荐");
            // Passing 0 only cancels the previous timer through startCountdown's first step; the
            // null listener is never reached.
            HouseViewHolder.getRemindButton(holder).setBackgroundResource(R.drawable.lists_action_ended);
            // 停止倒计时
            holder.startCountdown(0L, null);
        }

        // 设置VR容器和图标
        if (data.vr_pid > 0) {
            // The VR and video flags count as set for any positive value; 0 or below hides the
            // view.
            HouseViewHolder.getVrContainer(holder).setVisibility(View.VISIBLE);
            ImageLoader.loadResource(this.context, HouseViewHolder.getVrIcon(holder), R.drawable.ic_vr);
        } else {
            HouseViewHolder.getVrContainer(holder).setVisibility(View.GONE);
        }

        // 设置视频图标
        if (data.is_video > 0) {
            HouseViewHolder.getVideoIcon(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getVideoIcon(holder).setImageResource(R.drawable.lists_ic_video);
        } else {
            HouseViewHolder.getVideoIcon(holder).setVisibility(View.GONE);
        }

        // 设置折扣信息和位置
        if (data.getDiscount() > 0) {
            // 有折扣：显示折扣标签并调整位置文字
            HouseViewHolder.getDiscountText(holder).setText(data.getDiscount() + "折");
            // A getDiscount() of 8 gives the label 8折; zero or negative hides it.
            HouseViewHolder.getDiscountText(holder).setVisibility(View.VISIBLE);

            // With a discount, the region title is formatted into a string resource instead of
            // being shown bare.
            HouseViewHolder.getRegionText(holder).setText(this.context.getString(R.string.lists_discount_region_title, data.getRegionTitle()));
        } else {
            // 无折扣：隐藏折扣标签并显示简单位置文字
            HouseViewHolder.getDiscountText(holder).setVisibility(View.GONE);
            HouseViewHolder.getRegionText(holder).setText(data.getRegionTitle());
        }

        // 设置位置文字颜色（根据阅读状态）
        if (data.is_read == 1) {
            // 已阅读：次要文字颜色
            HouseViewHolder.getRegionText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_title_read));
        } else {
            // 未阅读：正常文字颜色
            HouseViewHolder.getRegionText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_title));
        }

        // 构建房源基本信息字符串（户型、面积、朝向）
        StringBuffer info = new StringBuffer();

        // 室数（如果有效）
        if (!TextUtils.isEmpty(data.house_jushi) && !"0".equals(data.house_jushi)) {
            // Each room count is skipped when empty or equal to the literal "0". The three counts
            // join without separators: values 3, 2 and "0" give 3室2厅.
            info.append(data.house_jushi);
            info.append("室");
        }

        // 厅数（如果有效）
        if (!TextUtils.isEmpty(data.house_ting) && !"0".equals(data.house_ting)) {
            info.append(data.house_ting);
            info.append("厅");
        }

        // 卫数（如果有效）
        if (!TextUtils.isEmpty(data.house_wei) && !"0".equals(data.house_wei)) {
            info.append(data.house_wei);
            info.append("卫");
        }

        // 面积（area_type为1时显示）
        if (data.area_type == 1) {
            // Separators are added only between parts, so with no room counts the area starts the
            // text. Area 89 and face 南 give "89 | 南"; with 3室2厅 in front the result is "3室2厅 | 89
            // | 南".
            if (info.length() > 0) info.append(" | ");
            info.append(data.area_super);
        }

        // 朝向（如果有效）
        if (!TextUtils.isEmpty(data.face)) {
            if (info.length() > 0) info.append(" | ");
            info.append(data.face);
        }

        // 设置房源信息文字
        String houseInfo = info.toString();
        // An empty result hides the line rather than showing a blank row of text.
        if (!TextUtils.isEmpty(houseInfo)) {
            // 显示房源信息
            HouseViewHolder.getHouseInfoText(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getHouseInfoText(holder).setText(houseInfo);
        } else {
            // 隐藏（没有房源信息）
            HouseViewHolder.getHouseInfoText(holder).setVisibility(View.GONE);
        }

        // 设置标签列表
        List<HouseBean.ListBean.TagsBean> tagList = data.getTagList();
        // bindTags resets the three tag views on every bind, so recycled rows do not keep the
        // previous item's tags.
        bindTags(holder, tagList);

        // stage 4 changes only the label; the price shown below always comes from begin_price.
        if (data.stage == 4) {
            HouseViewHolder.getPriceLabel(holder).setText("变卖价");
        } else {
            HouseViewHolder.getPriceLabel(holder).setText("起拍价");
        }
        // The length of this formatted text, not its numeric value, selects the text size below.
        String beginPrice = PriceFormatter.format(data.begin_price );

        // 设置起拍价文字
        HouseViewHolder.getBeginPriceText(holder).setText(beginPrice);
        // 根据文字长度调整字体大小
        if (beginPrice.length() > 5) {
            // Unit COMPLEX_UNIT_PX matches the pixel sizes read in the
            // constructor. Length counts characters of the formatted text: "123456" uses L,
            // "12345" M, "1234" S, anything shorter XS.
            HouseViewHolder.getBeginPriceText(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.beginPriceSizeL);
        } else if (beginPrice.length() == 5) {
            HouseViewHolder.getBeginPriceText(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.beginPriceSizeM);
        } else if (beginPrice.length() == 4) {
            HouseViewHolder.getBeginPriceText(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.beginPriceSizeS);
        } else {
            HouseViewHolder.getBeginPriceText(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, this.beginPriceSizeXS);
        }

        // 设置市场价
        String marketPrice = PriceFormatter.format(data.market_price);
        // Market price sizes: text longer than 4 characters uses the small dimen; exactly 4
        // characters and shorter both use the medium dimen, because beginPriceSizeL and
        // marketPriceSizeL read the same resource. For example, "12345" is small, while "1234" and
        // "123" are medium.
        if (marketPrice.length() > 4) {
            HouseViewHolder.getMarketPriceView(holder).setTextWithSize(marketPrice, "万", this.marketPriceSizeXL);
        } else if (marketPrice.length() == 4) {
            HouseViewHolder.getMarketPriceView(holder).setTextWithSize(marketPrice, "万", this.beginPriceSizeL);
        } else {
            HouseViewHolder.getMarketPriceView(holder).setTextWithSize(marketPrice, "万", this.marketPriceSizeL);
        }

        // 设置Banner广告（只在第10个位置显示）
        if (position == 10) {
            // Index 10 is the eleventh row. The container is made visible only when a banner with
            // a non-empty background is present.
            if (this.banner != null && !this.banner.isBGEmpty()) {
                // 有广告数据：显示Banner并加载图片
                HouseViewHolder.getBannerContainer(holder).setVisibility(View.VISIBLE);
                ImageLoader.loadScaleImage(this.context, HouseViewHolder.getBannerImage(holder), this.banner.bg_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
                // 广告点击事件
                HouseViewHolder.getBannerContainer(holder).setOnClickListener(v -> onBannerClicked(v));
            }
        } else {
            // 其他位置：隐藏Banner
            HouseViewHolder.getBannerContainer(holder).setVisibility(View.GONE);
        }

        // 点赞标识
        if (data.isShowLike) {
            HouseViewHolder.getLikeText(holder).setVisibility(View.VISIBLE);
        } else {
            HouseViewHolder.getLikeText(holder).setVisibility(View.GONE);
        }

        // 绑定点击事件
        HouseViewHolder.getRootLayout(holder).setOnClickListener(v -> onItemClicked(position, data, v));
        // 提醒按钮事件
        HouseViewHolder.getRemindButton(holder).setOnClickListener(v -> onActionClicked(data, position, v));
    }

    /**
     * 绑定标签到ViewHolder
     * 处理房源标签的显示和样式设置
     * @param holder ViewHolder实例
     * @param tagList 房源标签列表
     */
    public final void bindTags(HouseViewHolder holder, List<HouseBean.ListBean.TagsBean> tagList) {
        // 空数据检查 - 如果标签列表为空，隐藏标签容器
        if (tagList == null || tagList.size() == 0) {
            // Null or empty hides the whole container; the three tag views are not touched and
            // stay hidden along with it.
            HouseViewHolder.getTagContainer(holder).setVisibility(View.GONE);
            return;
        }

        // 显示标签容器
        HouseViewHolder.getTagContainer(holder).setVisibility(View.VISIBLE);

        // 隐藏所有标签，然后根据实际数据显示
        HouseViewHolder.getTagOneText(holder).setVisibility(View.GONE);
        // Hidden first so a row with fewer tags than its previous item shows no stale ones.
        HouseViewHolder.getTagTwoText(holder).setVisibility(View.GONE);
        HouseViewHolder.getTagThreeText(holder).setVisibility(View.GONE);

        // 遍历标签列表并设置每个标签的样式
        for (int i = 0; i < tagList.size(); i++) {
            HouseBean.ListBean.TagsBean tag = tagList.get(i);
            // A null tag still uses up its slot: for [null, A, B], slot one stays hidden while A
            // and B fill slots two and three.
            if (tag == null) {
                continue; // 空数据检查
            }

            // 根据索引设置对应的标签
            switch (i) {
                // Only the first slot can be highlighted, when tag_id is the string "-1"; slots
                // two and three always use the normal style.
                case 0:
                    // 第一个标签
                    HouseViewHolder.getTagOneText(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagOneText(holder).setText(tag.tag_name);

                    // 根据标签ID设置不同颜色
                    if ("-1".equals(tag.tag_id)) {
                        // 特殊标签使用特殊颜色
                        HouseViewHolder.getTagOneText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_tag_highlight_text));
                        HouseViewHolder.getTagOneText(holder).setBackgroundResource(R.drawable.lists_tag_orange);
                    } else {
                        // 普通标签使用默认颜色
                        HouseViewHolder.getTagOneText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_tag_normal_text));
                        HouseViewHolder.getTagOneText(holder).setBackgroundResource(R.drawable.lists_tag_gray);
                    }
                    break;

                case 1:
                    // 第二个标签
                    HouseViewHolder.getTagTwoText(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagTwoText(holder).setText(tag.tag_name);
                    HouseViewHolder.getTagTwoText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_tag_normal_text));
                    HouseViewHolder.getTagTwoText(holder).setBackgroundResource(R.drawable.lists_tag_gray);
                    break;

                case 2:
                    // 第三个标签
                    HouseViewHolder.getTagThreeText(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagThreeText(holder).setText(tag.tag_name);
                    HouseViewHolder.getTagThreeText(holder).setTextColor(ContextCompat.getColor(this.context, R.color.lists_tag_normal_text));
                    HouseViewHolder.getTagThreeText(holder).setBackgroundResource(R.drawable.lists_tag_gray);
                    break;

                // The method returns at the fourth tag, so later tags are never shown.
                default:
                    // 只显示前3个标签
                    return;
            }
        }
    }

    /**
     * 广告点击事件处理
     * @param view 点击的视图
     */
    private void onBannerClicked(View view) {
        // Banner clicks skip the login check that the item and action handlers apply.
        ItemActionListener currentListener = this.listener;
        if (currentListener == null) {
            return;
        }
        currentListener.onBannerClick();
    }

    /**
     * 房源列表项点击事件处理
     * @param position 点击的房源位置
     * @param data 点击的房源数据
     * @param view 点击的视图
     */
    public final void onItemClicked(int position, HouseBean.ListBean data, View view) {

        // 登录状态检查 - 如果用户未登录，不处理点击事件
        if (!LoginManager.getInstance().isLoggedIn()) {
            // Logged-out clicks are dropped entirely: the row is not marked read and no callback
            // fires.
            return;
        }

        // 监听器检查 - 如果监听器为空，直接返回
        if (this.listener == null) {
            // Without a listener the row is not marked read either. Otherwise markAsRead runs
            // before the callback, refreshing the row so its region text takes the read color.
            return;
        }

        // 标记房源为已读状态
        markAsRead(position);
        // 通知监听器处理房源点击事件
        this.listener.onItemClick(data);
    }

    /**
     * 房源操作按钮点击事件处理
     * @param data 操作的房源数据
     * @param position 操作的房源位置
     * @param view 点击的视图
     */
    public final void onActionClicked(HouseBean.ListBean data, int position, View view) {
        // 登录状态检查 - 如果用户未登录，不处理操作事件
        if (!LoginManager.getInstance().isLoggedIn()) {
            // Uses the same login and listener gates as onItemClicked; position and data are the
            // ones captured at bind time.
            return;
        }

        // 监听器检查 - 如果监听器为空，直接返回
        if (this.listener == null) {
            return;
        }

        // 根据房源状态处理不同的操作
        // 状态1：拍卖进行中
        if (data.condition == 1) {
            // With the tell flag set the click goes to onAuctionClick, without it to
            // onRemindClick, matching the button text chosen in bind. Conditions of 0 and below
            // match no branch, so their click does nothing, even though bind draws them as ended.
            if (data.is_has_paimai_tell == 1) {
                // 已有拍卖提醒
                this.listener.onAuctionClick(data);
            } else {
                // 否则处理提醒操作
                this.listener.onRemindClick(data, position);
            }
            // 状态2：即将开拍
        } else if (data.condition == 2) {
            // Condition 2 always goes to onAuctionClick, whatever is_remind holds.
            this.listener.onAuctionClick(data);
            // 状态3及以上：拍卖结束
        } else if (data.condition >= 3) {
            // 处理拍卖结束事件
            this.listener.onAuctionEnd(data);
            // onAuctionEnd has already fired at this point; the marketing page opens only when the
            // cached entrance config asks for it.
            boolean isTemplate = false;

            // 读取缓存中的入口配置信息
            String entranceStr = CacheUtils.getString(this.context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
            // With no cached config nothing further happens.
            if (TextUtils.isEmpty(entranceStr)) {
                return; // 空数据检查
            }

            // Malformed cached JSON makes fromJson throw JsonSyntaxException, which is not caught
            // in this method.
            Gson gson = new Gson();
            // 解析缓存中的入口配置
            HomeEntranceBean entranceBean = gson.fromJson(entranceStr, HomeEntranceBean.class);

            // 检查是否是营销页面模板
            if (entranceBean != null) {
                // is_marketing_template must equal 1; any other value leaves isTemplate false.
                isTemplate = entranceBean.is_marketing_template == 1;
            }

            // 处理营销页面跳转
            if (entranceBean != null && isTemplate) {

                // An empty marketing URL returns without opening anything.
                if (TextUtils.isEmpty(entranceBean.marketing_url)) {
                    return; // 空数据检查
                }

                // 构建分享数据
                String shareData = gson.toJson(entranceBean.share);
                // The share object is serialized with the same Gson; a null share becomes the
                // string "null".
                boolean showTitle = true;

                // 创建WebView页面跳转到营销页面
                Intent webIntent = WebActivity.createShareIntent(
                        this.context,
                        entranceBean.marketing_url,
                        shareData,
                        showTitle
                );
                // Started from the context given to the constructor.
                this.context.startActivity(webIntent);
            }
        }
    }

    /**
     * 设置房源列表项操作监听器
     * @param listener 监听器实例
     */
    public void setListener(ItemActionListener listener) {
        // Handlers read this field at click time, so replacing or clearing it takes effect on the
        // next click.
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 倒计时回调接口
     */
    public interface CountdownCallback {
        /**
         * Receives the remaining milliseconds from the holder's CountDownTimer, roughly once per
         * second.
         */
        void onTick(long millisUntilFinished);

        /**
         * Called once, when the timer runs out without having been cancelled.
         */
        void onFinish();
    }

}
