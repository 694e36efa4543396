/*
 * Shows one staggered RecyclerView list that mixes auction house cards, ad banners, a
 * demand-collection card and empty-state placeholders. A single list of HouseItemBean.ListBean
 * entries drives it, and each entry's itemType picks the layout. Callers load rows with setHouses
 * or setHousesAndAds and page in more with appendHouses or appendWithAds. The ad variants keep the
 * plain houses in sourceHouses and splice each pending ad in before the house at its 1-based
 * relative_position, dropping placed ads from adList so later pages can place the rest.
 * onBindViewHolder fills each holder by type and wires clicks that go out through
 * OnItemActionListener, OnDemandListener, ARouter routes or web activities, and read and remind
 * flags are changed on the entries in place before the affected row is rebound.
 */
package unnamed;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.common.web.BannerBean;
import cn.lanmevio.common.web.EvaluationWebActivity;
import cn.lanmevio.common.web.QualificationsWebActivity;
import cn.lanmevio.common.web.TaxationWebActivity;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.library_widget.bean.HomeEntranceBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.library_widget.view.DualStyleStrikethroughPriceView;
import cn.lanmevio.library_widget.view.ScaleImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class HouseListAdapter8 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are the itemType codes. houseType is never tested in onCreateViewHolder, so
     * entries carrying it, or any value other than the five listed types, inflate the house card
     * layout. The other values must stay distinct, because onCreateViewHolder compares them in a
     * fixed order and takes the first match.
     */
    public int houseType = 0;
    public int bannerType = 1;

    /**
     * insertAds gives singleBannerType to ads whose tmpl is "single"; that banner cannot be swiped
     * by the user. noMatchType and noFilterType are never assigned in this class, so those entries
     * must arrive from the caller with itemType already set. onViewAttachedToWindow stretches
     * those two types across every column.
     */
    public int singleBannerType = 2;
    public int noMatchType = 4;
    public int noFilterType = 5;

    /**
     * Returns is_remind for the entry at position. It returns 0 when the list is null or empty or
     * when the entry itself is null. Position is not range-checked, so callers must pass an index
     * below getItemCount().
     */
    public int getRemindState(int position) {
        if (houses != null && !houses.isEmpty()) {
            HouseItemBean.ListBean listBean = houses.get(position);
            if (listBean != null)
                return listBean.is_remind;
            else return 0;
        } else
            return 0;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int spanCount;
    /**
     * insertAds gives this type to ads whose tmpl is "requirement". Those rows inflate the demand
     * card, whose five options report through OnDemandListener.
     */
    public int requirementType = 3;
    /**
     * The constructor's context. It supplies colours and strings, starts every activity opened
     * from a click, and is passed to CacheUtils, so it must stay usable for as long as the adapter
     * is bound.
     */
    public Context context;
    public OnItemActionListener itemListener;
    public OnDemandListener demandListener;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    public RecyclerView recyclerView;
    /**
     * The rendered list, whose indices are adapter positions. Once an ad is placed, these indices
     * include ad entries and no longer match sourceHouses. setHouses stores the caller's list
     * object itself, while setHousesAndAds copies into the existing object. The constructor
     * creates this list and every setter rejects null, so it is never null after construction.
     */
    public List<HouseItemBean.ListBean> houses;
    /**
     * Only houses, in the order received across all pages, with no ad entries. insertAds resolves
     * relative_position against this list: relative_position 3 means sourceHouses.get(2).
     */
    public List<HouseItemBean.ListBean> sourceHouses;
    /**
     * Ads still waiting for their target house. insertAds removes each ad it places, so after a
     * page only ads whose relative_position lies beyond the loaded houses, or whose house was not
     * found in houses, remain here for later pages.
     */
    public List<HouseWaterfallAdResultBean> adList;

    /**
     * Each call this adapter makes to these callbacks happens only after LoginManager reports a
     * logged-in user.
     */
    public interface OnItemActionListener {
        void onItemClick(HouseItemBean.ListBean bean);

        void onItemNotifyClick(HouseItemBean.ListBean bean);

        /**
         * position is the adapter position captured when the row was last bound.
         */
        void onItemConsultClick(HouseItemBean.ListBean bean, int position);

        void onItemEndedClick(HouseItemBean.ListBean bean);

        void onNoMatchHintClick();

        void onEmptyFilterClick();
    }

    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Both the low-price and high-price options call onPriceMismatch, so the listener cannot tell
     * those two apart.
     */
    public interface OnDemandListener {
        void onPriceMismatch();      // 价格偏低、价格偏高
        void onAreaMismatch();       // 区域不符
        void onReselectRoom();       // 重选居室
        void onCustomDemand();       // 定制需求
    }

    public void setDemandListener(OnDemandListener demandListener) {
        this.demandListener = demandListener;
    }

    /**
     * Sets is_read and rebinds the row, so onBindViewHolder switches the region text to the read
     * colour. Out-of-range positions and null entries are ignored instead of throwing.
     */
    private void markAsRead(int position) {
        if (houses == null) {
            return;
        }
        if (houses.size() <= position) {
            return;
        }

        HouseItemBean.ListBean item = houses.get(position);
        if (item == null) {
            return;
        }
        item.is_read = 1;
        notifyItemChanged(position);
    }

    /**
     * Replaces the rendered list without touching sourceHouses or adList, and a null argument
     * keeps the current rows. Because the caller's list becomes houses, later appends and ad
     * inserts change that same list object.
     */
    public void setHouses(List<HouseItemBean.ListBean> houses) {
        if (houses == null) {
            return;
        }

        this.houses = houses;
        notifyDataSetChanged();
    }

    /**
     * Resets the rows to a copy of the given houses and then places ads. clear() followed by
     * addAll reuses the existing list object, which may be a list a caller earlier passed to
     * setHouses. sourceHouses keeps the caller's list reference, and appendWithAds later adds to
     * it. A null or empty adList skips insertion; a null houses changes nothing at all.
     */
    public void setHousesAndAds(List<HouseItemBean.ListBean> houses, List<HouseWaterfallAdResultBean> adList) {
        if (houses == null) {
            return;
        }
        this.sourceHouses = houses;
        this.adList = adList;

        if (this.houses != null) {
            this.houses.clear();
        } else {
            this.houses = new ArrayList<>();
        }

        this.houses.addAll(houses);

        if (adList != null && !adList.isEmpty()) {
            insertAds(adList);
        }
        notifyDataSetChanged();
    }

    /**
     * 将广告插入到其相对位置对应的房源之前，已插入的广告会从列表中移除
     */
    public final void insertAds(List<HouseWaterfallAdResultBean> adList) {
        // A null list returns at once. Each ad is matched against sourceHouses, so sourceHouses
        // must be non-null before any call, which holds on both paths that reach this method.
        if (adList == null) {
            return;
        }

        // Collections.reverse works in place. Walking the reversed list from its end with
        // previous() therefore visits the ads in the order they had on entry, and the list object
        // stays reversed afterwards.
        Collections.reverse(adList);
        ListIterator<HouseWaterfallAdResultBean> iterator = adList.listIterator(adList.size());

        // iterator.remove() below shrinks adList during this walk without a
        // ConcurrentModificationException. Only placed ads are removed.
        while (iterator.hasPrevious()) {
            HouseWaterfallAdResultBean bean = iterator.previous();

            // relative_position is 1-based over sourceHouses. With 10 houses loaded, an ad at 12
            // is skipped and stays pending until a later page brings sourceHouses to 12 or more.
            // An ad at 10 uses sourceHouses.get(9).
            int relative_position = bean.relative_position;
            if (sourceHouses.size() < relative_position) {
                continue;
            }

            HouseItemBean.ListBean houseBean1 = sourceHouses.get(relative_position - 1);

            // The target house is looked up by id in houses, because ads placed earlier shift its
            // index. Example: with sourceHouses [A,B,C] and ads at 2 then 3, the first ad gives
            // [A,ad1,B,C], then C is found at index 3 and the result is [A,ad1,B,ad2,C]. If no id
            // matches, the ad stays in adList.
            for (int i = 0; i < houses.size(); i++) {
                HouseItemBean.ListBean houseBean2 = houses.get(i);
                if (houseBean1.id == houseBean2.id) {
                    // An ad entry is a fresh ListBean carrying only adData and itemType, and
                    // onBindViewHolder reads adData for these rows.
                    HouseItemBean.ListBean insertHouseBean = new HouseItemBean.ListBean();
                    insertHouseBean.adData = bean;
                    // tmpl must be non-null here. "requirement" selects the demand card, "single"
                    // the non-swipeable banner, and any other value the auto-playing banner.
                    if (bean.tmpl.equals("requirement")) {
                        insertHouseBean.itemType = requirementType;
                    } else {
                        if (bean.tmpl.equals("single")) {
                            insertHouseBean.itemType = singleBannerType;
                        } else {
                            insertHouseBean.itemType = bannerType;
                        }
                    }

                    // Inserting at i places the ad directly before its house, which moves to i+1.
                    // The break ends the scan, so each ad is placed once.
                    houses.add(i, insertHouseBean);
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Plain paging: appends after the current rows and announces only the new range. sourceHouses
     * is not extended, so pending ads will not be placed for these houses.
     */
    public void appendHouses(List<HouseItemBean.ListBean> houses) {
        if (houses == null) {
            return;
        }

        // startRange is read before addAll. With 20 rows and 10 new houses, the call announces 10
        // rows starting at position 20.
        int startRange = this.houses.size();
        this.houses.addAll(houses);
        notifyItemRangeInserted(startRange, houses.size());
    }

    /**
     * Paging with ads: the new houses go into both sourceHouses and houses, then ads still held in
     * adList from earlier calls are retried against the longer sourceHouses. This call brings no
     * new ads. A null houses argument changes nothing.
     */
    public void appendWithAds(List<HouseItemBean.ListBean> houses, List<HouseWaterfallAdResultBean> adList) {
        if (houses == null) {
            return;
        }

        if (this.sourceHouses == null) {
            this.sourceHouses = new ArrayList<>();
        }
        if (this.houses == null) {
            this.houses = new ArrayList<>();
        }

        // sourceHouses must grow before insertAds runs, so relative positions counted across all
        // loaded pages can resolve.
        sourceHouses.addAll(houses);

        int startRange = this.houses.size();
        this.houses.addAll(houses);

        // 插入尚未插入的广告
        if (this.adList != null && !this.adList.isEmpty()) {
            insertAds(this.adList);
        }

        // The count covers every row added, both houses and placed ads. Example: 19 houses plus
        // one ad make 20 rows; 10 new houses arrive and a pending ad has relative_position 25. The
        // rows become 31, and 11 rows are announced from position 20, because the ad's target
        // house is one of the new ones.
        notifyItemRangeInserted(startRange, this.houses.size() - startRange);
    }

    /**
     * Finds the first entry with this id and rebinds it; an id of 0 is ignored. A remindStatus
     * below 2 is written to is_remind, while 2 or more leaves is_remind unchanged but still
     * rebinds the row. If no entry matches, nothing changes.
     */
    public void updateRemind(long id, int remindStatus) {
        if (id == 0) {
            return;
        }
        if (houses == null) {
            return;
        }

        for (int i = 0; i < houses.size(); i++) {
            HouseItemBean.ListBean listBean = houses.get(i);
            if (listBean == null) {
                continue;
            }
            if (id != listBean.id) {
                continue;
            }

            if (remindStatus < 2) {
                houses.get(i).is_remind = remindStatus;
            }

            notifyItemChanged(i);
            break;
        }
    }

    /**
     * Sets is_has_paimai_tell without notifying, so the card keeps its consult label until the row
     * is next bound. After that, a state-1 card shows the remind label and its button goes to
     * onItemNotifyClick. Position is not range-checked.
     */
    public void markPaimaiNotified(int position) {
        if (houses == null) {
            return;
        }
        HouseItemBean.ListBean houseItem = houses.get(position);
        if (houseItem == null) {
            return;
        }
        houseItem.is_has_paimai_tell = 1;
    }

    /**
     * The list starts empty so that appendHouses, getItemViewType and onBindViewHolder can use
     * houses without null checks. sourceHouses and adList stay null until an ad-aware setter runs.
     */
    public HouseListAdapter8(Context context, int spanCount) {
        this.context = context;
        this.houses = new ArrayList<>();
        this.spanCount = spanCount;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

        // onDetachedFromRecyclerView removes this same instance, which is why scrollListener is a
        // final field and not a new object per attach.
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout. The demand, no-match and empty-filter holders also
        // keep the adapter context.
        if (viewType == bannerType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_banner2, parent, false);
            return new AutoBannerViewHolder(view);
        }

        if (viewType == singleBannerType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_single_banner, parent, false);
            return new StaticBannerViewHolder(view);
        }

        if (viewType == requirementType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emty_filter_demand, parent, false);
            return new DemandViewHolder(view, context);
        }

        if (viewType == noMatchType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.included_no_match_hint, parent, false);
            return new NoMatchViewHolder(view, context);
        }

        if (viewType == noFilterType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.included_empty_filter_and_share, parent, false);
            return new EmptyFilterViewHolder(view, context);
        }

        // Any type not matched above, including houseType, gets the house card.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_list, parent, false);
        return new HouseItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads itemType straight from the entry, so every entry in houses must be non-null. Ad
        // entries get their type from insertAds; placeholder entries must be typed by the caller.
        return houses.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return houses == null ? 0 : houses.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout params are cast to StaggeredGridLayoutManager.LayoutParams, so the adapter
        // must run under a StaggeredGridLayoutManager. Full span lets these two placeholder types
        // stretch across every column instead of sitting in one.
        if (getItemViewType(holder.getLayoutPosition()) == noMatchType
                || getItemViewType(holder.getLayoutPosition()) == noFilterType) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A null entry returns early, leaving the reused holder showing whatever it last
        // displayed. Each branch below sets every view that another state might have changed, such
        // as visibility, colour, text and background, because holders are reused across entries of
        // different states.
        HouseItemBean.ListBean bean = houses.get(position);
        if (bean == null) {
            return;
        }

        // Only the house card uses timeStr.
        String timeStr = "";

        if (viewHolder instanceof HouseItemViewHolder) {

            HouseItemViewHolder holder = (HouseItemViewHolder) viewHolder;
            if (holder == null) {
                return;
            }

            // 设置图片
            ImageLoader.loadImage(context, holder.getHouseImage(), bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
            // The end time is the default. The preview branch overwrites timeStr with begin_time.
            timeStr = DateUtils.formatDate(bean.end_time);
            // Only 1 and 2 get their own styling. Every other state value, including 0 and
            // negatives, renders with the ended style.
            switch (bean.state) {
                case 1://进行中
                    // A pinned entry (is_top == 1) shows topLayout in place of the state icon. The
                    // else branch hides topLayout again, so a reused holder from a pinned row does
                    // not keep it.
                    if (bean.is_top == 1) {
                        holder.getTopIcon().setVisibility(View.GONE);
                        holder.getTopLayout().setVisibility(View.VISIBLE);
                    } else {
                        holder.getTopLayout().setVisibility(View.GONE);
                        holder.getTopIcon().setVisibility(View.VISIBLE);
                        holder.getTopIcon().setImageResource(R.mipmap.ic_state_ongoing);
                    }
                    holder.getStartPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                    holder.getStatusBadge().setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));

                    holder.getBottomLayout().setBackgroundResource(R.drawable.bg_bottom_ongoing);
                    holder.getStatusText().setText("进行中");
                    holder.getStatusText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_auctioning));
                    holder.getEndTimeText().setText(timeStr + " 结束");

                    // When is_has_paimai_tell is 1, the button shows the remind label, with a
                    // background chosen by is_remind; otherwise it shows the consult label.
                    // handleStateAction follows the same split, so the label and the click outcome
                    // stay in step.
                    if (bean.is_has_paimai_tell == 1) {
                        if (bean.is_remind == 1) {
                            holder.getRemindText().setText("提醒");
                            holder.getRemindButton().setBackgroundResource(R.drawable.bg_remind_active);
                        } else {
                            holder.getRemindText().setText("提醒");
                            holder.getRemindButton().setBackgroundResource(R.drawable.bg_remind_normal);
                        }
                    } else {
                        holder.getRemindText().setText("咨询");
                        holder.getRemindButton().setBackgroundResource(R.drawable.bg_remind_normal);
                    }
                    holder.getDateText().setText(timeStr + " 结束");
                    break;
                case 2: //预告中
                    // For previews, both time texts show the start time with the start suffix. The
                    // remind label always appears here, and only its background follows is_remind.
                    timeStr = DateUtils.formatDate(bean.begin_time);
                    if (bean.is_top == 1) {
                        holder.getTopIcon().setVisibility(View.GONE);
                        holder.getTopLayout().setVisibility(View.VISIBLE);
                    } else {
                        holder.getTopLayout().setVisibility(View.GONE);
                        holder.getTopIcon().setVisibility(View.VISIBLE);
                        holder.getTopIcon().setImageResource(R.mipmap.ic_state_preview);
                    }

                    holder.getStartPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                    holder.getStatusBadge().setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));

                    holder.getBottomLayout().setBackgroundResource(R.drawable.bg_bottom_preview);
                    holder.getStatusText().setText("预告中");
                    holder.getStatusText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_upcoming));
                    holder.getEndTimeText().setText(timeStr + " 开拍");
                    holder.getDateText().setText(timeStr + " 开拍");
                    if (bean.is_remind == 1) {
                        holder.getRemindText().setText("提醒");
                        holder.getRemindButton().setBackgroundResource(R.drawable.bg_remind_preview_active);
                    } else {
                        holder.getRemindText().setText("提醒");
                        holder.getRemindButton().setBackgroundResource(R.drawable.bg_remind_preview);
                    }
                    break;
                default://已结束
                    // The ended style keeps the end_time text and shows the 相似 label.
                    // handleStateAction sends its click to onItemEndedClick only for states 3 and
                    // above.
                    if (bean.is_top == 1) {
                        holder.getTopIcon().setVisibility(View.GONE);
                        holder.getTopLayout().setVisibility(View.VISIBLE);
                    } else {
                        holder.getTopLayout().setVisibility(View.GONE);
                        holder.getTopIcon().setVisibility(View.VISIBLE);
                        holder.getTopIcon().setImageResource(R.mipmap.ic_state_ended);
                    }

                    holder.getStartPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                    holder.getStatusBadge().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));

                    holder.getBottomLayout().setBackgroundResource(R.drawable.bg_bottom_ended);
                    holder.getStatusText().setText("已结束");
                    holder.getStatusText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
                    holder.getEndTimeText().setText(timeStr + " 结束");
                    holder.getDateText().setText(timeStr + " 结束");
                    holder.getRemindText().setText("相似");
                    holder.getRemindButton().setBackgroundResource(R.drawable.bg_remind_ended);
                    break;
            }

            // VR标识
            if (bean.vr_pid > 0) {
                holder.getVrLayout().setVisibility(View.VISIBLE);
                ImageLoader.loadResource(context, holder.getVrIcon(), R.drawable.ic_vr);
            } else {
                holder.getVrLayout().setVisibility(View.GONE);
            }

            // 视频标识
            if ("no".equals(bean.is_video) || "0".equals(bean.is_video)) {
                holder.getVideoIcon().setVisibility(View.GONE);
            } else {
                holder.getVideoIcon().setVisibility(View.VISIBLE);
                holder.getVideoIcon().setImageResource(R.mipmap.ic_video);
            }

            // When getDiscount() is above zero, begin_price_discount is shown followed by 折, and
            // the region text switches to the region_title_discount format. The else branch hides
            // the discount text so reused views do not keep it.
            if (bean.getDiscount() > 0) {
                holder.getDiscountText().setText(bean.begin_price_discount + "折");
                holder.getDiscountText().setVisibility(View.VISIBLE);
                holder.getRegionText().setText(context.getString(R.string.region_title_discount, bean.getRegionTitle()));
            } else {
                holder.getDiscountText().setVisibility(View.GONE);
                holder.getRegionText().setText(bean.getRegionTitle());
            }

            // markAsRead sets is_read to 1 on click, which switches the region text to the read
            // colour on the next bind.
            if (bean.is_read == 1) {
                holder.getRegionText().setTextColor(ContextCompat.getColor(context, R.color.lists_title_read));
            } else {
                holder.getRegionText().setTextColor(ContextCompat.getColor(context, R.color.lists_title));
            }

            // Joins room counts that are neither empty nor "0", each with its unit, then the area
            // and the orientation, separated by " | ". Example: jushi "3", ting "2", wei "0",
            // area_type 1, area_super 89 and an empty face give "3室2厅 | 89". If nothing is added,
            // the detail row is hidden.
            StringBuffer detail = new StringBuffer();
            if (!TextUtils.isEmpty(bean.house_jushi) && !"0".equals(bean.house_jushi)) {
                detail.append(bean.house_jushi);
                detail.append("室");

            }
            if (!TextUtils.isEmpty(bean.house_ting) && !"0".equals(bean.house_ting)) {
                detail.append(bean.house_ting);
                detail.append("厅");
            }
            if (!TextUtils.isEmpty(bean.house_wei) && !"0".equals(bean.house_wei)) {
                detail.append(bean.house_wei);
                detail.append("卫");
            }

            // area_super is appended only when area_type is 1. The length check prevents a leading
            // separator when the room part is empty.
            if (bean.area_type == 1) {
                if (detail.length() > 0) detail.append(" | ");
                detail.append(bean.area_super);
            }
            if (!TextUtils.isEmpty(bean.face)) {
                if (detail.length() > 0) detail.append(" | ");
                detail.append(bean.face);
            }

            String detailStr = detail.toString();
            if (!TextUtils.isEmpty(detailStr)) {
                holder.getDetailText().setVisibility(View.VISIBLE);
                holder.getDetailText().setText(detailStr);
            } else {
                holder.getDetailText().setVisibility(View.GONE);
            }


            // 设置标签
            List<HouseItemBean.ListBean.TagsBean> tagList = bean.getTagList();
            bindTags(holder, tagList);

            // 设置价格
            if (bean.stage == 4) {//变卖的价格
                holder.getPriceLabelText().setText("变卖价");
            } else {
                holder.getPriceLabelText().setText("起拍价");
            }

            // The two prices are shown as provided, and the price view receives 万 as its unit.
            holder.getStartPriceText().setText(bean.begin_price_wan);
            holder.getPriceView().setText(bean.market_price_wan, "万");

            // The cover block is always hidden in this adapter; houseImage carries the picture.
            holder.getCoverLayout().setVisibility(View.GONE);

            // 设置点击事件
            holder.getRoot().setOnClickListener((v) -> handleItemClick(position, bean, v));
            // 设置按钮点击
            holder.getRemindButton().setOnClickListener((v) -> handleStateAction(bean, position, v));

        } else {
            //处理banner
            if (viewHolder instanceof AutoBannerViewHolder) {
                // For ad rows, adData and its adAdvertisements must be non-null. The image URLs
                // are copied in order, so banner page positions match indices in ads.
                HouseWaterfallAdResultBean resultBean = bean.adData;

                List<HouseWaterfallAdResultBean.AdAdvertisementsBean> ads = resultBean.adAdvertisements;
                List<String> mBannerList = new ArrayList<>();
                for (int i = 0; i < ads.size(); i++) {
                    mBannerList.add(ads.get(i).image_link);
                }

                // A new adapter is built on every bind. Glide loads each URL with the placeholder
                // and RoundTransform into the banner's image view.
                BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<String>(mBannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        Glide.with(holder.itemView).load(data).placeholder(R.drawable.widget_image_placeholder).transform(new RoundTransform()).into(holder.imageView);
                    }
                };
                AutoBannerViewHolder bannerViewHolder = (AutoBannerViewHolder) viewHolder;
                // The corner radius comes from lists_banner_corner. Only this auto banner gets a
                // CircleIndicator; the static banner omits it.
                bannerViewHolder.banner.setAdapter(bannerImageAdapter)
                        .setBannerRound2(context.getResources().getDimension(R.dimen.lists_banner_corner))
                        .setIndicator(new CircleIndicator(context));

                // Banner positions index ads because both lists share the same order. The size
                // check ignores any position beyond the current ads.
                bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (ads.size() > position) {
                            HouseWaterfallAdResultBean.AdAdvertisementsBean bannerBean2 = ads.get(position);
                            if (bannerBean2 == null) {
                                return;
                            }

                            // Copies the ad into a BannerBean. shareUrl reuses link_android, so
                            // the shared link is the same as the opened one.
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.title = bannerBean2.title;
                            bannerBean.type = bannerBean2.link_type;
                            bannerBean.link = bannerBean2.link_android;
                            bannerBean.img_url = bannerBean2.image_link;
                            bannerBean.shareImgUrl = bannerBean2.share_img_link;
                            bannerBean.shareDescription = bannerBean2.share_description;
                            bannerBean.shareTitle = bannerBean2.share_title;
                            bannerBean.shareUrl = bannerBean2.link_android;
                            bannerBean.link_jump_type = bannerBean2.link_jump_type;

                            // link_type 1 opens the fixed customer-service chat page. Type 2 sends
                            // the whole BannerBean as Gson JSON to WebActivity, using the activity
                            // from ReflectionUtils.getActivity() rather than context. Type 3
                            // routes by title, and any other value does nothing.
                            switch (bannerBean.type) {
                                case 1: //客服
                                    context.startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
                                    break;
                                case 2:

                                    Gson gson = new Gson();
                                    String bannerJsonStr = gson.toJson(bannerBean);
                                    context.startActivity(WebActivity.createBeanIntent(ReflectionUtils.getActivity(), bannerJsonStr, true));
                                    break;
                                case 3: //按标题跳转
                                    // title must be non-null here; an empty title skips routing.
                                    if (bannerBean.title.length() > 0) {
                                        routeByTitle(bannerBean.title);
                                    }
                                    break;
                            }
                        }
                    }
                });
            } else if (viewHolder instanceof StaticBannerViewHolder) {
                // Same data flow as the auto banner, but with no indicator. StaticBannerViewHolder
                // has already turned off user swiping.
                HouseWaterfallAdResultBean resultBean = bean.adData;

                List<HouseWaterfallAdResultBean.AdAdvertisementsBean> ads = resultBean.adAdvertisements;
                List<String> mBannerList = new ArrayList<>();
                for (int i = 0; i < ads.size(); i++) {
                    mBannerList.add(ads.get(i).image_link);
                }

                StaticBannerViewHolder bannerViewHolder = (StaticBannerViewHolder) viewHolder;
                BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<String>(mBannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        Glide.with(holder.itemView).load(data).placeholder(R.drawable.widget_image_placeholder).transform(new RoundTransform()).into(holder.imageView);
                    }
                };
                bannerViewHolder.banner.setAdapter(bannerImageAdapter)
                        .setBannerRound2(context.getResources().getDimension(R.dimen.lists_banner_corner));
                bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (ads.size() > position) {
                            HouseWaterfallAdResultBean.AdAdvertisementsBean bannerBean2 = ads.get(position);
                            if (bannerBean2 == null) {
                                return;
                            }

                            BannerBean bannerBean = new BannerBean();
                            bannerBean.title = bannerBean2.title;
                            bannerBean.type = bannerBean2.link_type;
                            bannerBean.link = bannerBean2.link_android;
                            bannerBean.img_url = bannerBean2.image_link;
                            bannerBean.shareImgUrl = bannerBean2.share_img_link;
                            bannerBean.shareDescription = bannerBean2.share_description;
                            bannerBean.shareTitle = bannerBean2.share_title;
                            bannerBean.shareUrl = bannerBean2.link_android;
                            bannerBean.link_jump_type = bannerBean2.link_jump_type;

                            switch (bannerBean.type) {
                                case 1: //客服
                                    context.startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));

                                    break;
                                case 2:

                                    Gson gson = new Gson();
                                    String bannerJsonStr = gson.toJson(bannerBean);
                                    context.startActivity(WebActivity.createBeanIntent(ReflectionUtils.getActivity(), bannerJsonStr, true));
                                    break;
                                case 3: //按标题跳转
                                    if (bannerBean.title.length() > 0) {
                                        routeByTitle(bannerBean.title);
                                    }
                                    break;
                            }
                        }
                    }
                });

            } else if (viewHolder instanceof DemandViewHolder) {

                // Listeners are reattached on every bind. Each one logs its option and then
                // forwards to demandListener if one is set; unlike the other cards, no login check
                // applies here.
                DemandViewHolder holder = (DemandViewHolder) viewHolder;

                holder.getPriceLowView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i("需求收集","价格偏低");
                        if (demandListener != null) {
                            demandListener.onPriceMismatch();
                        }
                    }
                });

                // The high-price option calls the same onPriceMismatch as the low-price option;
                // only the log text differs.
                holder.getPriceHighView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i("需求收集","价格偏高");
                        if (demandListener != null) {
                            demandListener.onPriceMismatch();
                        }
                    }
                });

                holder.getAreaMismatchView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i("需求收集","区域不符");
                        if (demandListener != null) {
                            demandListener.onAreaMismatch();
                        }
                    }
                });

                holder.getReselectView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i("需求收集","重选居室");
                        if (demandListener != null) {
                            demandListener.onReselectRoom();
                        }
                    }
                });

                holder.getCustomDemandView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.i("需求收集","定制需求");
                        if (demandListener != null) {
                            demandListener.onCustomDemand();
                        }
                    }
                });

            } else if (viewHolder instanceof NoMatchViewHolder) {
                NoMatchViewHolder holder = (NoMatchViewHolder) viewHolder;
                // The hint text is reset on every bind because the view may be reused. Both
                // actions need a logged-in user and a cached entrance JSON.
                holder.getHintView().setText("没找到心仪的房子？");
                // The first action reads KEY_HOME_ENTRANCE_FIRST and the second reads KEY_HOME_ENTRANCE_SECOND;
                // otherwise the two handlers are identical.
                holder.getFirstActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a login, the click does nothing and shows no prompt from here.
                        if (!LoginManager.getInstance().isLoggedIn()) {
                            return;
                        }

                        String entranceString = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_FIRST);
                        if (TextUtils.isEmpty(entranceString)) {
                            return;
                        }

                        Gson gson = new Gson();
                        HomeEntranceBean homeEntranceBean = gson.fromJson(entranceString, HomeEntranceBean.class);
                        // The page opens only when is_marketing_template is 1 and marketing_url is
                        // non-empty. share is serialised back to JSON and passed along with the
                        // URL.
                        if (homeEntranceBean != null) {
                            if (homeEntranceBean.is_marketing_template == 1) {
                                if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                                    return;
                                }
                                String shareString = gson.toJson(homeEntranceBean.share);
                                context.startActivity(WebActivity.createShareIntent(context, homeEntranceBean.marketing_url, shareString, true));
                            }

                        }
                    }
                });

                holder.getSecondActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginManager.getInstance().isLoggedIn()) {
                            return;
                        }

                        String entranceString = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
                        if (TextUtils.isEmpty(entranceString)) {
                            return;
                        }

                        Gson gson = new Gson();
                        HomeEntranceBean homeEntranceBean = gson.fromJson(entranceString, HomeEntranceBean.class);
                        if (homeEntranceBean != null) {
                            if (homeEntranceBean.is_marketing_template == 1) {
                                if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                                    return;
                                }
                                String shareString = gson.toJson(homeEntranceBean.share);
                                context.startActivity(WebActivity.createShareIntent(context, homeEntranceBean.marketing_url, shareString, true));


                            }

                        }
                    }
                });
            } else if (viewHolder instanceof EmptyFilterViewHolder) {
                // Shows the same two entrance actions as the no-match card, plus actionLayout,
                // which reports through onEmptyFilterClick.
                EmptyFilterViewHolder holder = (EmptyFilterViewHolder) viewHolder;
                holder.getHintView().setText("暂未筛选到相关房源");
                holder.getFirstActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginManager.getInstance().isLoggedIn()) {
                            return;
                        }

                        String entranceString = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_FIRST);
                        if (TextUtils.isEmpty(entranceString)) {
                            return;
                        }

                        Gson gson = new Gson();
                        HomeEntranceBean homeEntranceBean = gson.fromJson(entranceString, HomeEntranceBean.class);
                        if (homeEntranceBean != null) {
                            if (homeEntranceBean.is_marketing_template == 1) {
                                if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                                    return;
                                }
                                String shareString = gson.toJson(homeEntranceBean.share);
                                context.startActivity(WebActivity.createShareIntent(context, homeEntranceBean.marketing_url, shareString, true));
                            }

                        }
                    }
                });

                holder.getSecondActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginManager.getInstance().isLoggedIn()) {
                            return;
                        }

                        String entranceString = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
                        if (TextUtils.isEmpty(entranceString)) {
                            return;
                        }

                        Gson gson = new Gson();
                        HomeEntranceBean homeEntranceBean = gson.fromJson(entranceString, HomeEntranceBean.class);
                        if (homeEntranceBean != null) {
                            if (homeEntranceBean.is_marketing_template == 1) {
                                if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                                    return;
                                }
                                String shareString = gson.toJson(homeEntranceBean.share);
                                context.startActivity(WebActivity.createShareIntent(context, homeEntranceBean.marketing_url, shareString, true));
                            }

                        }
                    }
                });

                // actionLayout needs a login and a set itemListener; it does not read the cache.
                holder.getActionLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginManager.getInstance().isLoggedIn()) {
                            return;
                        }
                        if (itemListener == null) {
                            return;
                        }
                        itemListener.onEmptyFilterClick();
                    }
                });

            }

        }
    }

    /**
     * Looks up the hint and the two action views once per holder. The adapter sets their text and
     * listeners on each bind.
     */
    public class NoMatchViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView hintView;

        public AppCompatTextView firstActionView;
        public AppCompatTextView secondActionView;

        public Context context;


        public NoMatchViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;

            hintView = itemView.findViewById(R.id.hint_view);

            firstActionView = itemView.findViewById(R.id.first_view);
            secondActionView = itemView.findViewById(R.id.second_view);

        }

        public AppCompatTextView getHintView() {
            return hintView;
        }

        public AppCompatTextView getFirstActionView() {
            return firstActionView;
        }

        public AppCompatTextView getSecondActionView() {
            return secondActionView;
        }
    }

    /**
     * Holds the five option views of the demand card. Their click listeners are set by
     * onBindViewHolder, and setSelectedStyle restyles them.
     */
    public class DemandViewHolder extends RecyclerView.ViewHolder {

        public LinearLayoutCompat container;

        public AppCompatTextView priceLowView;
        public AppCompatTextView priceHighView;
        public AppCompatTextView areaMismatchView;
        public AppCompatTextView reselectView;
        public AppCompatTextView customDemandView;

        public Context context;


        public DemandViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;

            container = itemView.findViewById(R.id.demand_water_fall_container);

            priceLowView = itemView.findViewById(R.id.price_low_view);
            priceHighView = itemView.findViewById(R.id.price_high_view);
            areaMismatchView = itemView.findViewById(R.id.area_mismatch_view);
            reselectView = itemView.findViewById(R.id.reselect_view);
            customDemandView = itemView.findViewById(R.id.custom_demand_view);

        }

        public AppCompatTextView getPriceLowView() {
            return priceLowView;
        }

        public AppCompatTextView getPriceHighView() {
            return priceHighView;
        }

        public AppCompatTextView getAreaMismatchView() {
            return areaMismatchView;
        }

        public AppCompatTextView getReselectView() {
            return reselectView;
        }

        public AppCompatTextView getCustomDemandView() {
            return customDemandView;
        }

        /**
         * 设置选中选项的样式
         *
         * @param selectedIndex 选中项索引：1-价格偏低, 2-价格偏高, 3-区域不符, 4-重选居室, 5-定制需求
         */
        @SuppressLint("ResourceAsColor")
        public void setSelectedStyle(int selectedIndex) {
            // 重置所有选项样式
            priceLowView.setBackgroundResource(R.drawable.bg_demand_option);
            // All five options are reset first, so a previously selected option loses its
            // highlight before the new one is applied.
            priceHighView.setBackgroundResource(R.drawable.bg_demand_option);
            areaMismatchView.setBackgroundResource(R.drawable.bg_demand_option);
            reselectView.setBackgroundResource(R.drawable.bg_demand_option);
            customDemandView.setBackgroundResource(R.drawable.bg_demand_option);

            // 重置文字颜色
            priceLowView.setTextColor(context.getResources().getColor(R.color.lists_title));
            priceHighView.setTextColor(context.getResources().getColor(R.color.lists_title));
            areaMismatchView.setTextColor(context.getResources().getColor(R.color.lists_title));
            reselectView.setTextColor(context.getResources().getColor(R.color.lists_title));
            customDemandView.setTextColor(context.getResources().getColor(R.color.lists_title));

            // 设置选中项样式:
            switch (selectedIndex) {
                // Indices 1 to 5 highlight exactly one option; any other index leaves all five in
                // the reset style. Example: 3 highlights only areaMismatchView.
                case 1:
                    priceLowView.setBackgroundResource(R.drawable.bg_demand_option_selected);
                    priceLowView.setTextColor(context.getResources().getColor(R.color.lists_demand_option_selected));
                    break;
                case 2:
                    priceHighView.setBackgroundResource(R.drawable.bg_demand_option_selected);
                    priceHighView.setTextColor(context.getResources().getColor(R.color.lists_demand_option_selected));
                    break;
                case 3:
                    areaMismatchView.setBackgroundResource(R.drawable.bg_demand_option_selected);
                    areaMismatchView.setTextColor(context.getResources().getColor(R.color.lists_demand_option_selected));
                    break;
                case 4:
                    reselectView.setBackgroundResource(R.drawable.bg_demand_option_selected);
                    reselectView.setTextColor(context.getResources().getColor(R.color.lists_demand_option_selected));
                    break;
                case 5:
                    customDemandView.setBackgroundResource(R.drawable.bg_demand_option_selected);
                    customDemandView.setTextColor(context.getResources().getColor(R.color.lists_demand_option_selected));
                    break;
            }
        }
    }

    /**
     * Like NoMatchViewHolder, plus actionLayout for the filter action.
     */
    public class EmptyFilterViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView hintView;
        public LinearLayoutCompat actionLayout;

        public AppCompatTextView firstActionView;
        public AppCompatTextView secondActionView;

        public Context context;


        public EmptyFilterViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;

            hintView = itemView.findViewById(R.id.hint_view);
            actionLayout = itemView.findViewById(R.id.action_layout);

            firstActionView = itemView.findViewById(R.id.first_view);
            secondActionView = itemView.findViewById(R.id.second_view);

        }

        public AppCompatTextView getHintView() {
            return hintView;
        }

        public AppCompatTextView getFirstActionView() {
            return firstActionView;
        }

        public AppCompatTextView getSecondActionView() {
            return secondActionView;
        }

        public LinearLayoutCompat getActionLayout() {
            return actionLayout;
        }
    }

    /**
     * Auto-playing banner holder. Its view lookups and banner setup run once per holder, not per
     * bind.
     */
    public class AutoBannerViewHolder extends RecyclerView.ViewHolder {

        public Banner banner;

        public AutoBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            // 3000 is the loop interval handed to the banner.
            banner.setLoopTime(3000);

            try {
                // ViewPager2's first child is its internal RecyclerView. Turning off its nested
                // scrolling keeps it out of the outer list's nested scrolling. Any exception here,
                // such as a missing child, is swallowed so that holder creation still completes.
                ViewPager2 viewPager21 = banner.getViewPager2();
                viewPager21.getChildAt(0).setNestedScrollingEnabled(false);
            } catch (Exception exc) {

            }

        }

    }

    public class StaticBannerViewHolder extends RecyclerView.ViewHolder {

        public Banner banner;

        public StaticBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            // The static banner disables user swiping and sets no loop interval here.
            banner.getViewPager2().setUserInputEnabled(false);

        }

    }

    /**
     * Caches every view of the house card once, so binds only read fields through the getters
     * below.
     */
    public class HouseItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayoutCompat root;

        public FrameLayout coverLayout;
        public ScaleImageView coverImage;
        public AppCompatImageView badgeImage;
        public ScaleImageView secondCoverImage;

        public RoundedImageView houseImage;
        public AppCompatImageView topIcon;

        public LinearLayoutCompat topLayout;
        public AppCompatTextView titleText;

        public FrameLayout vrLayout;
        public AppCompatImageView vrIcon;

        public AppCompatImageView videoIcon;

        public AppCompatTextView regionText;
        public AppCompatTextView discountText;
        public AppCompatTextView detailText;

        //标签布局
        public LinearLayoutCompat tagLayout;
        public AppCompatTextView tag1Text;
        public AppCompatTextView tag2Text;
        public AppCompatTextView tag3Text;

        //价格布局
        public AppCompatTextView priceLabelText;
        public AppCompatTextView startPriceText;
        public AppCompatTextView statusBadge;
        public AppCompatTextView statusText;
        public AppCompatTextView dateText;

        public DualStyleStrikethroughPriceView priceView;

        public LinearLayoutCompat remindButton;
        public AppCompatImageView extraIcon;
        public AppCompatTextView remindText;

        /**
         * The holder's current timer. startCountDown cancels and replaces it.
         */
        public CountDownTimer countDownTimer;

        public LinearLayoutCompat bottomLayout;

        //结束时间文字
        public AppCompatTextView endTimeText;

        public HouseItemViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.root_view);

            //封面
            coverLayout = itemView.findViewById(R.id.cover_layout);
            coverImage = itemView.findViewById(R.id.cover_image);
            badgeImage = itemView.findViewById(R.id.badge_image);
            secondCoverImage = itemView.findViewById(R.id.second_cover_image);

            //封面图
            houseImage = itemView.findViewById(R.id.house_image);
            topIcon = itemView.findViewById(R.id.top_icon);
            topLayout = itemView.findViewById(R.id.top_layout);
            titleText = itemView.findViewById(R.id.title_text);

            vrLayout = itemView.findViewById(R.id.vr_layout);
            vrIcon = itemView.findViewById(R.id.vr_icon);

            videoIcon = itemView.findViewById(R.id.video_icon);

            //区域
            regionText = itemView.findViewById(R.id.region_text);
            discountText = itemView.findViewById(R.id.discount_text);
            detailText = itemView.findViewById(R.id.detail_text);

            //标签
            tagLayout = itemView.findViewById(R.id.tag_layout);
            tag1Text = itemView.findViewById(R.id.tag_1_text);
            tag2Text = itemView.findViewById(R.id.tag_2_text);
            tag3Text = itemView.findViewById(R.id.tag_3_text);

            //起拍价
            priceLabelText = itemView.findViewById(R.id.price_label_text);
            startPriceText = itemView.findViewById(R.id.start_price_text);
            statusBadge = itemView.findViewById(R.id.status_badge);
            priceView = itemView.findViewById(R.id.price_view);
            statusText = itemView.findViewById(R.id.status_text);
            dateText = itemView.findViewById(R.id.date_text);

            //提醒
            remindButton = itemView.findViewById(R.id.remind_button);
            extraIcon = itemView.findViewById(R.id.extra_icon);
            remindText = itemView.findViewById(R.id.remind_text);

            bottomLayout = itemView.findViewById(R.id.bottom_layout);

            endTimeText = itemView.findViewById(R.id.end_time_text);
        }

        public RoundedImageView getHouseImage() {
            return houseImage;
        }

        public AppCompatImageView getTopIcon() {
            return topIcon;
        }

        public AppCompatTextView getDateText() {
            return dateText;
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

        public AppCompatTextView getRegionText() {
            return regionText;
        }

        public AppCompatTextView getDetailText() {
            return detailText;
        }

        public AppCompatTextView getPriceLabelText() {
            return priceLabelText;
        }

        public DualStyleStrikethroughPriceView getPriceView() {
            return priceView;
        }

        public FrameLayout getCoverLayout() {
            return coverLayout;
        }

        public LinearLayoutCompat getTopLayout() {
            return topLayout;
        }

        public LinearLayoutCompat getRoot() {
            return root;
        }

        public AppCompatTextView getStartPriceText() {
            return startPriceText;
        }

        public LinearLayoutCompat getTagLayout() {
            return tagLayout;
        }

        public AppCompatTextView getTag1Text() {
            return tag1Text;
        }

        public AppCompatTextView getTag2Text() {
            return tag2Text;
        }

        public AppCompatTextView getStatusBadge() {
            return statusBadge;
        }

        public AppCompatTextView getTag3Text() {
            return tag3Text;
        }

        public LinearLayoutCompat getBottomLayout() {
            return bottomLayout;
        }

        public AppCompatTextView getStatusText() {
            return statusText;
        }

        public AppCompatTextView getEndTimeText() {
            return endTimeText;
        }

        public AppCompatTextView getRemindText() {
            return remindText;
        }

        public LinearLayoutCompat getRemindButton() {
            return remindButton;
        }

        /**
         * Cancels any running timer first, so a holder never runs two at once. When ms is 0 or
         * less, it stops after cancelling and leaves no timer running. Ticks are requested every
         * 1000 ms: with ms of 3500, onTick arrives about once a second with the remaining time,
         * then onFinish follows. A null listener is allowed and simply receives nothing.
         */
        public void startCountDown(long ms, OnCountdownListener listener) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }


            if (ms <= 0) {
                return;
            }

            countDownTimer = new CountDownTimer(ms, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (listener == null) {
                        return;
                    }
                    listener.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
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

    }

    /**
     * A null or empty list hides the whole tag row. Otherwise the row is shown and all three slots
     * are hidden before filling, so slots left from a previous entry do not stay visible.
     */
    public final void bindTags(HouseItemViewHolder holder, List<HouseItemBean.ListBean.TagsBean> tagBeans) {
        if (tagBeans == null) {
            holder.getTagLayout().setVisibility(View.GONE);
            return;
        }
        if (tagBeans.size() == 0) {
            holder.getTagLayout().setVisibility(View.GONE);
            return;
        }

        holder.getTagLayout().setVisibility(View.VISIBLE);

        holder.getTag1Text().setVisibility(View.GONE);
        holder.getTag2Text().setVisibility(View.GONE);
        holder.getTag3Text().setVisibility(View.GONE);

        // Slot i matches list index i, so a null at index 0 leaves the first slot hidden while
        // index 1 still fills the second; entries past index 2 are dropped. Only the first slot
        // checks tag_id "-1" for the highlight style, and the other two always use the normal
        // style.
        for (int i = 0; i < tagBeans.size(); i++) {
            HouseItemBean.ListBean.TagsBean tagItem = tagBeans.get(i);
            if (tagItem == null) {
                continue;
            }
            // 根据tag_id设置背景色和文字颜色
            switch (i) {
                case 0:
                    holder.getTag1Text().setVisibility(View.VISIBLE);
                    holder.getTag1Text().setText(tagItem.tag_name);
                    if ("-1".equals(tagItem.tag_id)) {
                        holder.getTag1Text().setTextColor(ContextCompat.getColor(context, R.color.lists_tag_highlight_text));
                        holder.getTag1Text().setBackgroundResource(R.drawable.bg_tag_highlight);
                    } else {
                        holder.getTag1Text().setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                        holder.getTag1Text().setBackgroundResource(R.drawable.bg_tag_normal);
                    }
                    break;
                case 1:
                    holder.getTag2Text().setVisibility(View.VISIBLE);
                    holder.getTag2Text().setText(tagItem.tag_name);
                    holder.getTag2Text().setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                    holder.getTag2Text().setBackgroundResource(R.drawable.bg_tag_normal);
                    break;
                case 2:
                    holder.getTag3Text().setVisibility(View.VISIBLE);
                    holder.getTag3Text().setText(tagItem.tag_name);
                    holder.getTag3Text().setTextColor(ContextCompat.getColor(context, R.color.lists_tag_normal_text));
                    holder.getTag3Text().setBackgroundResource(R.drawable.bg_tag_normal);
                    break;


            }
        }
    }

    /**
     * 根据标题跳转到相应的页面
     */
    public final void routeByTitle(String title) {
        // Titles are matched exactly, and the first matching branch wins. Several branches accept
        // two spellings, and unknown titles do nothing. The list extras passed to the house-list
        // route are string codes handed over unchanged.
        if (title == null) {
            return;
        }

        if ("法拍住宅".equals(title) || "拍卖住宅".equals(title)) {
            ArrayList<String> list = new ArrayList<>();
            list.add("5");
            ARouter.getInstance().build("/fast/Child/HouseList").withStringArrayList("type", list).navigation();
        }
        // 法拍豪宅下的列表
        else if ("法拍豪宅".equals(title) || "拍卖豪宅".equals(title)) {
            ArrayList<String> list = new ArrayList<>();
            list.add("6");
            ARouter.getInstance().build("/fast/Child/HouseList").withStringArrayList("feature", list).navigation();
        }
        // 法拍问答
        else if ("法拍问答".equals(title) || "拍卖问答".equals(title)) {
            // Opens the same chat page as banner link_type 1.
            context.startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        }
        else if ("房贷计算".equals(title)) {

            ARouter.getInstance().build("/home/home/LoanCalculator").navigation();
        } else if ("法拍商办".equals(title) || "拍卖商办".equals(title)) {
            // 商办有两种
            ArrayList<String> list = new ArrayList<>();
            // This route passes two type codes at once.
            list.add("3");
            list.add("4");
            ARouter.getInstance().build("/fast/Child/HouseList").withStringArrayList("type", list).navigation();
        } else if ("法拍百科".equals(title) || "拍卖百科".equals(title)) {
            // 法拍百科
            context.startActivity(WebActivity.createIntent(context, WebUrlConfig.ENCYCLOPEDIA_URL, "拍卖百科"));
        } else if ("地图找房".equals(title)) {
            ARouter.getInstance().build("/fast/MapFindHouse").navigation();
        } else if ("变卖".equals(title)) {
            ArrayList<String> list = new ArrayList<>();
            list.add("7");
            ARouter.getInstance().build("/fast/Child/HouseList").withStringArrayList("feature", list).navigation();
        } else if ("特价新房".equals(title)) {
            ARouter.getInstance().build("/fast/newHouseMain").navigation();
        } else if ("全部法拍".equals(title) || "全部拍卖".equals(title)) {
            // An empty "type" list is still passed as an extra.
            ArrayList<String> list = new ArrayList<>();
            ARouter.getInstance().build("/fast/Child/HouseList").withStringArrayList("type", list).navigation();
        } else if ("研究院".equals(title)) {
            context.startActivity(WebActivity.createIntent(context, WebUrlConfig.RESEARCH_URL, "研究院"));
        } else if ("税费试算".equals(title)) {
            context.startActivity(TaxationWebActivity.newIntent(context, WebUrlConfig.TAXATION_URL));
        } else if ("购房资质".equals(title)) {

            context.startActivity(QualificationsWebActivity.newIntent(context, WebUrlConfig.QUALIFICATIONS_URL, "购房资质"));
        } else if ("估成交价".equals(title)) {

            context.startActivity(EvaluationWebActivity.createIntent(context, WebUrlConfig.EVALUATION_URL));
        } else if ("不良资产".equals(title)) {
            ARouter.getInstance().build("/fast/badAssetsHome").navigation();
        } else if ("热门商办".equals(title)) {
            ARouter.getInstance().build("/home/home/SubwayHouseList").navigation();
        } else if ("近期开拍".equals(title)) {
            ARouter.getInstance().build("/home/home/TodayHouseList").navigation();
        } else if ("帮我找房".equals(title)) {

            ARouter.getInstance().build("/my/helpHouse").withInt("type", 0).navigation();
        }
    }

    /**
     * Needs a login and a set itemListener; if either is missing, the row stays unread and nothing
     * is reported. Marking the entry read before the callback means the row is rebound even if the
     * listener leaves the screen.
     */
    public final void handleItemClick(int position, HouseItemBean.ListBean bean, View v) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (itemListener == null) {
            return;
        }

        markAsRead(position);

        itemListener.onItemClick(bean);
    }

    /**
     * Mirrors the button label chosen in onBindViewHolder. Each outcome needs a login and a set
     * itemListener.
     */
    public final void handleStateAction(HouseItemBean.ListBean bean, int position, View v) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        if (itemListener == null) {
            return;
        }

        // 处理房源状态，提醒／点击
        switch (bean.state) {
            case 1://进行中
                if (bean.is_has_paimai_tell == 1) {
                    itemListener.onItemNotifyClick(bean);
                } else { //点击咨询
                    itemListener.onItemConsultClick(bean, position);
                }
                break;
            case 2://预告中
                itemListener.onItemNotifyClick(bean);
                break;
            default://已结束
                // In the default branch, states below 3 (0 or negatives) do nothing; 3 and above
                // call onItemEndedClick.
                if (bean.state < 3) {
                    break;
                }
                //查询营销模版开关
                itemListener.onItemEndedClick(bean);

                // After the listener runs, the ended click may also open the marketing page from
                // KEY_HOME_ENTRANCE_SECOND. The conditions are the same as for the empty-state buttons.
                String entranceString = CacheUtils.getString(context, CacheUtils.KEY_HOME_ENTRANCE_SECOND);
                // return and break end the click in the same way here, because the switch is the
                // last statement.
                if (TextUtils.isEmpty(entranceString)) {
                    return;
                }

                Gson gson = new Gson();
                HomeEntranceBean homeEntranceBean = gson.fromJson(entranceString, HomeEntranceBean.class);
                if (homeEntranceBean != null) {
                    if (homeEntranceBean.is_marketing_template == 1) {
                        if (TextUtils.isEmpty(homeEntranceBean.marketing_url)) {
                            return;
                        }
                        String shareString = gson.toJson(homeEntranceBean.share);
                        context.startActivity(WebActivity.createShareIntent(context, homeEntranceBean.marketing_url, shareString, true));


                    }

                }
                break;
        }

    }

    /**
     * The callback used by HouseItemViewHolder.startCountDown. onTick receives the milliseconds
     * still remaining.
     */
    public interface OnCountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

}
