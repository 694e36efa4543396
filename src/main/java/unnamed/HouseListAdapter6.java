/*
 * Binds a list of house records to card rows in a RecyclerView and passes taps on each card and on
 * its remind box to a registered listener. The house list is the state everything shares.
 * setHouses and appendHouses replace it or grow it, updateRemindState and markAsRead change fields
 * of its entries in place, and each change is followed by a notify call so that onBindViewHolder
 * redraws from it. onBindViewHolder turns numeric codes such as state, stage, vr, video and
 * discount into badge images, colours, labels and visibility. It also counts the extra labels it
 * showed and hands that count to bindTags, which then limits how many of three tag slots are
 * filled. Taps go through onCardClicked and onRemindClicked, which check the listener before
 * calling it.
 */
package unnamed;

import android.content.Context;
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

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;
import cn.lanmevio.library_widget.view.NoDefaultPaddingTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is inflated from the same layout in onCreateViewHolder, so viewType is never used to
 * tell rows apart.
 */
public class HouseListAdapter6 extends RecyclerView.Adapter<HouseListAdapter6.HouseViewHolder> {

    /**
     * Used for colours, strings and image loading during binding, and held for the adapter's
     * lifetime.
     */
    public Context context;
    /**
     * This text only reaches each row's dateText, which onBindViewHolder hides right after setting
     * it.
     */
    public String footerText;
    /**
     * Backing list for every position. It starts empty so that getItemCount and onBindViewHolder
     * work before any data arrives. setHouses keeps the caller's list object itself, so
     * appendHouses and the in-place edits later change that same list.
     */
    public List<SamePriceHouseListBean.HouseBean> houses;
    /**
     * Null until collectHouseIds fills it, and null again after clearSelectedIds. collectHouseIds
     * returns this same list object.
     */
    public List<Integer> selectedIds;
    /**
     * May stay null, and both click handlers then do nothing.
     */
    public OnHouseActionListener listener;

    public HouseListAdapter6(Context context) {
        this.context = context;
        this.houses = new ArrayList<>();
    }

    /**
     * A null argument is ignored and the current rows stay. Any other list, an empty one included,
     * replaces the rows and redraws all of them.
     */
    public void setHouses(List<SamePriceHouseListBean.HouseBean> bannersBeanList) {
        if (bannersBeanList == null) {
            return;
        }
        this.houses = bannersBeanList;
        notifyDataSetChanged();
    }

    /**
     * No notify is sent, so rows already on screen keep the old text until they are bound again.
     */
    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    /**
     * Adds to the end of the list currently held, which after setHouses is the caller's own list.
     * A null argument is ignored. Every row is redrawn, not only the appended range.
     */
    public void appendHouses(List<SamePriceHouseListBean.HouseBean> images) {
        if (images == null) {
            return;
        }
        houses.addAll(images);
        notifyDataSetChanged();
    }

    public void setOnHouseActionListener(OnHouseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets is_remind on the first house whose id equals houseId and stops there, so later houses
     * with the same id keep their value. A houseId of zero is ignored.
     */
    public void updateRemindState(long houseId, int isRemind) {
        if (houseId == 0) {
            return;
        }
        if (houses == null) {
            return;
        }
        for (int i = 0; i < houses.size(); i++) {
            SamePriceHouseListBean.HouseBean houseBean = houses.get(i);
            if (houseBean == null) {
                continue;
            }
            if (houseId == houseBean.id) {
                houses.get(i).is_remind = isRemind;
                break;
            }
        }
        // Runs even when no house matched, so a miss still redraws every row.
        notifyDataSetChanged();
    }

    public void clearSelectedIds() {
        selectedIds = null;
    }

    /**
     * Rebuilds selectedIds from the ids of every non-null house in list order, keeping duplicates.
     * Houses with ids 5, null and 7 give [5, 7]. Returns null only when the houses field itself is
     * null, and selectedIds then keeps its earlier value.
     */
    public List<Integer> collectHouseIds() {
        if (houses == null) {
            return null;
        }
        selectedIds = new ArrayList<>();
        for (int i = 0; i < houses.size(); i++) {
            SamePriceHouseListBean.HouseBean houseBean = houses.get(i);
            if (houseBean == null) {
                continue;
            }
            selectedIds.add(houseBean.id);
        }
        return selectedIds;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HouseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        AppRes
                                .LayoutRes.item_house,
                        parent, false
                )
        );
    }

    /**
     * Each decision below sets its views both ways, visible or gone, or one text or another,
     * because holders are reused across houses. A null entry returns before any view is touched.
     */
    @Override
    public void onBindViewHolder(HouseViewHolder holder, int position) {
        SamePriceHouseListBean.HouseBean houseBean = houses.get(position);
        if (houseBean == null) {
            return;
        }
        // getClickArea returns the cover image view, which is the load target here. The same
        // placeholder drawable is passed for both fallback arguments.
        ImageLoader.loadImage(
                context, HouseViewHolder.getClickArea(holder),
                houseBean.cover_url,
                AppResources2.DrawableResIds.cover_placeholder,
                AppResources2.DrawableResIds.cover_placeholder
        );
        // State picks the badge image and the colour of both price texts. States 1 and 2 each have
        // their own pair. Any other value, 0 or 3 and above included, uses the other badge and the
        // default price colour. The badge is made visible in all three branches.
        if (houseBean.state == 1) {
            HouseViewHolder.getBadge(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getBadge(holder).setImageResource(
                    AppRes
                            .ImageResIds.badge_state_one);
            // 价格颜色
            HouseViewHolder.getBeginPrice(holder).setTextColor(ContextCompat.getColor(context,
                    AppResources2.ColorRes.price_state_one));
            HouseViewHolder.getTagPrice(holder).setTextColor(ContextCompat.getColor(context,
                    AppResources2.ColorRes.price_state_one));
        } else if (houseBean.state == 2) {
            HouseViewHolder.getBadge(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getBadge(holder).setImageResource(AppRes.ImageResIds.badge_state_two);
            HouseViewHolder.getBeginPrice(holder).setTextColor(ContextCompat.getColor(context, AppResources2.ColorRes.price_state_two));
            HouseViewHolder.getTagPrice(holder).setTextColor(ContextCompat.getColor(context, AppResources2.ColorRes.price_state_two));
        } else {
            HouseViewHolder.getBadge(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getBadge(holder).setImageResource(AppRes.ImageResIds.badge_state_other);
            HouseViewHolder.getBeginPrice(holder).setTextColor(ContextCompat.getColor(context, AppResources3.ColorRes.price_default));
            HouseViewHolder.getTagPrice(holder).setTextColor(ContextCompat.getColor(context, AppResources3.ColorRes.price_default));

        }
        // 处理VR
        if (houseBean.vr > 0) {
            // Any positive vr value shows the container and loads the VR icon into it. Zero or a
            // negative value hides the container.
            HouseViewHolder.getVrContainer(holder).setVisibility(View.VISIBLE);
            ImageLoader.loadDrawable(context, HouseViewHolder.getVrIcon(holder), AppRes.DrawableIds.ic_vr);
        } else {
            HouseViewHolder.getVrContainer(holder).setVisibility(View.GONE);
        }
        // 处理视频
        if (houseBean.video > 0) {
            // Same rule for video: only a value above zero shows the icon.
            HouseViewHolder.getVideoIcon(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getVideoIcon(holder).setImageResource(AppRes.ImageResIds.ic_video);
        } else {
            HouseViewHolder.getVideoIcon(holder).setVisibility(View.GONE);
        }
        // Only an is_mansion value of exactly 1 shows the label. The region title is then
        // formatted into the mansion_region_title string resource; otherwise it is shown as it is.
        if (houseBean.is_mansion == 1) {
            HouseViewHolder.getMansionLabel(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getRegionText(holder).setText(context.getString(
                    AppRes.string.mansion_region_title,
                    houseBean.getRegionTitle()));
        } else {
            HouseViewHolder.getMansionLabel(holder).setVisibility(View.GONE);
            HouseViewHolder.getRegionText(holder).setText(houseBean.getRegionTitle());
        }
        // 已读文字颜色
        if (houseBean.is_read == 1) {
            // Read rows (is_read 1) get the inactive text colour. markAsRead sets this flag when a
            // card is tapped.
            HouseViewHolder.getRegionText(holder).setTextColor(ContextCompat.getColor(context,
                    AppResources3.ColorRes.text_inactive));
        } else {
            HouseViewHolder.getRegionText(holder).setTextColor(ContextCompat.getColor(context,
                    AppResources3.ColorRes.text_primary));
        }
        // The cast applies before the division, so the fraction is kept. A value of 65 gives 6.5
        // and 70 gives 7.0, which string concatenation renders as "6.5折" and "7.0折".
        float price_discount = (float) houseBean.begin_price_discount / 10;

        // Counts the extra labels shown in this row, discount and stage, from 0 to 2. bindTags
        // uses it to cut down how many tags appear.
        int count = 0;
        // The discount is hidden when it is zero or above 7.0. A value of 70 still shows as 7.0,
        // while 75 gives 7.5 and is hidden.
        if (price_discount == 0 || price_discount > 7.0) {
            HouseViewHolder.getDiscountPriceText(holder).setVisibility(View.GONE);
        } else {
            HouseViewHolder.getDiscountPriceText(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getDiscountPriceText(holder).setText(price_discount + "折");
            count++;
        }
        // Stage 4 adds the stage label here and later also switches the price label to 变卖价.
        if (houseBean.stage == 4) {
            HouseViewHolder.getStageText(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getStageText(holder).setText("变卖");
            // 阶段值=4显示为“变卖”
            count++;
        } else {
            HouseViewHolder.getStageText(holder).setVisibility(View.GONE);
        }

        // This must run after both labels above have updated count. For example, a 6.5 discount
        // together with stage 4 gives a count of 2, so at most one tag shows.
        bindTags(holder, count, houseBean.getTagList());
        // An area_type of 1 shows area_super with its divider. Any other value hides both.
        if (houseBean.area_type == 1) {
            HouseViewHolder.getAreaText(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getAreaDivider(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getAreaText(holder).setText(houseBean.area_super);
        } else {
            HouseViewHolder.getAreaText(holder).setVisibility(View.GONE);
            HouseViewHolder.getAreaDivider(holder).setVisibility(View.GONE);
        }
        HouseViewHolder.getFaceText(holder).setText(houseBean.face);
        // Joins the three counts with their unit characters, so 3, 2 and 1 give 3室2厅1卫.
        HouseViewHolder.getLayoutText(holder).setText(
                houseBean.house_jushi + "室" + houseBean.house_ting + "厅" + houseBean.house_wei + "卫");
        //变卖价
        if (houseBean.stage == 4) {
            HouseViewHolder.getPriceLabel(holder).setText("变卖价");
        } else {
            HouseViewHolder.getPriceLabel(holder).setText("起拍价");
        }
        // begin_price_wan is set as given with no unit added, unlike the market price below, where
        // 120 becomes 市场价120万.
        HouseViewHolder.getBeginPrice(holder).setText(houseBean.begin_price_wan);
        HouseViewHolder.getMarketPrice(holder).setText("市场价" + houseBean.market_price_wan + "万");
        // State 3 and above draws the remind box as inactive. onRemindClicked ignores taps for
        // those same states, so look and behaviour match.
        if (houseBean.state >= 3) {
            HouseViewHolder.getPriceBox(holder).setBackgroundResource(AppRes.DrawableIds.bg_remind_inactive);
            HouseViewHolder.getRemindText(holder).setTextColor(ContextCompat.getColor(context, AppResources3.ColorRes.text_inactive));
            HouseViewHolder.getRemindIcon(holder).setImageResource(AppRes.ImageResIds.ic_remind_inactive);
        } else {
            HouseViewHolder.getPriceBox(holder).setBackgroundResource(AppRes.DrawableIds.bg_remind_active);
            HouseViewHolder.getRemindText(holder).setTextColor(ContextCompat.getColor(context, AppResources3.ColorRes.text_remind));
            HouseViewHolder.getRemindIcon(holder).setImageResource(AppRes.ImageResIds.ic_remind_active);
        }
        // The label names the action a tap would take: 取消提醒 when a reminder is set (is_remind 1),
        // 设置提醒 otherwise.
        if (houseBean.is_remind == 1) {
            HouseViewHolder.getRemindText(holder).setText("取消提醒");
        } else {
            HouseViewHolder.getRemindText(holder).setText("设置提醒");
        }
        // Only state 2 shows the start time under 开拍时间. Every other state shows end_time under
        // 结束时间.
        if (houseBean.state == 2) {
            HouseViewHolder.getBeginTime(holder).setText("开拍时间");
            HouseViewHolder.getEndTime(holder).setText(houseBean.begin_time);
        } else {
            HouseViewHolder.getBeginTime(holder).setText("结束时间");
            HouseViewHolder.getEndTime(holder).setText(houseBean.end_time);
        }
        // The last row hides its bottom divider. appendHouses redraws every row, so the row that
        // used to be last gets its divider back.
        if (position == houses.size() - 1) {
            HouseViewHolder.getFooterDivider(holder).setVisibility(View.GONE);
        } else {
            HouseViewHolder.getFooterDivider(holder).setVisibility(View.VISIBLE);
        }
        // The footer text is written and the view is then hidden, in every row.
        HouseViewHolder.getDateText(holder).setText(footerText);
        HouseViewHolder.getDateText(holder).setVisibility(View.GONE);
        // The lambda captures position and houseBean as they were at this bind. markAsRead checks
        // the position against the current list size before using it.
        HouseViewHolder.getClickTarget(holder).setOnClickListener(clickedView -> onCardClicked(position, houseBean, clickedView));
        // The price box doubles as the remind button, so remind taps land on it rather than on the
        // card.
        HouseViewHolder.getPriceBox(holder).setOnClickListener(clickedView -> onRemindClicked(houseBean, clickedView));
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too. They get a row that onBindViewHolder leaves unfilled.
        return houses.size();
    }

    /**
     * Taps are dropped for states 3 and above, or when there is no listener. is_remind is not
     * changed here; updateRemindState is the method that writes it.
     */
    public final void onRemindClicked(SamePriceHouseListBean.HouseBean houseBean, View clickedView) {
        if (houseBean.state >= 3) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onRemindChanged(houseBean);
    }

    /**
     * With no listener the tap is dropped before any marking, so the row stays unread. Otherwise
     * the row is marked read and redrawn first, and then the listener gets the bean.
     */
    private void onCardClicked(int position, SamePriceHouseListBean.HouseBean houseBean, View clickedView) {
        if (listener == null) {
            return;
        }
        markAsRead(position);
        listener.onItemClicked(houseBean);
    }

    /**
     * Fills up to three tag slots with the first tags in list order, allowing 3 minus count of
     * them: up to three for count 0, two for count 1 and one for count 2. For counts 0 to 2, every
     * path sets all three slots. A null tag or an empty name hides its own slot without moving
     * later tags forward. For example, tags A, null and C with count 0 show A in slot one, nothing
     * in slot two and C in slot three.
     */
    public final void bindTags(HouseViewHolder holder, int count, List<SamePriceHouseListBean.HouseBean.TagsBean> tagsBeans) {
        // A null or empty list hides all three slots whatever the count is.
        if (tagsBeans == null || tagsBeans.isEmpty()) {
            HouseViewHolder.getTagOne(holder).setVisibility(View.GONE);
            HouseViewHolder.getTagTwo(holder).setVisibility(View.GONE);
            HouseViewHolder.getTagThree(holder).setVisibility(View.GONE);
            return;
        }
        if (count == 0) {
            if (tagsBeans.size() == 1) {
                if (tagsBeans.get(0) != null && !TextUtils.isEmpty(tagsBeans.get(0).tag_name)) {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagOne(holder).setText(tagsBeans.get(0).tag_name);
                } else {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.GONE);
                }
                HouseViewHolder.getTagTwo(holder).setVisibility(View.GONE);
                HouseViewHolder.getTagThree(holder).setVisibility(View.GONE);
            } else if (tagsBeans.size() == 2) {
                if (tagsBeans.get(0) != null && !TextUtils.isEmpty(tagsBeans.get(0).tag_name)) {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagOne(holder).setText(tagsBeans.get(0).tag_name);
                } else {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.GONE);
                }
                if (tagsBeans.get(1) != null && !TextUtils.isEmpty(tagsBeans.get(1).tag_name)) {
                    HouseViewHolder.getTagTwo(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagTwo(holder).setText(tagsBeans.get(1).tag_name);
                } else {
                    HouseViewHolder.getTagTwo(holder).setVisibility(View.GONE);
                }
                HouseViewHolder.getTagThree(holder).setVisibility(View.GONE);
            } else if (tagsBeans.size() >= 3) {
                if (tagsBeans.get(0) != null && !TextUtils.isEmpty(tagsBeans.get(0).tag_name)) {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagOne(holder).setText(tagsBeans.get(0).tag_name);
                } else {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.GONE);
                }
                if (tagsBeans.get(1) != null && !TextUtils.isEmpty(tagsBeans.get(1).tag_name)) {
                    HouseViewHolder.getTagTwo(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagTwo(holder).setText(tagsBeans.get(1).tag_name);
                } else {
                    HouseViewHolder.getTagTwo(holder).setVisibility(View.GONE);
                }
                if (tagsBeans.get(2) != null && !TextUtils.isEmpty(tagsBeans.get(2).tag_name)) {
                    HouseViewHolder.getTagThree(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagThree(holder).setText(tagsBeans.get(2).tag_name);
                } else {
                    HouseViewHolder.getTagThree(holder).setVisibility(View.GONE);
                }
            }
        } else if (count == 1) {
            // With one label already shown, a third tag is never displayed, even when the list has
            // one.
            if (tagsBeans.size() == 1) {
                if (tagsBeans.get(0) != null && !TextUtils.isEmpty(tagsBeans.get(0).tag_name)) {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagOne(holder).setText(tagsBeans.get(0).tag_name);
                } else {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.GONE);
                }
                HouseViewHolder.getTagTwo(holder).setVisibility(View.GONE);
                HouseViewHolder.getTagThree(holder).setVisibility(View.GONE);
            } else if (tagsBeans.size() >= 2) {
                if (tagsBeans.get(0) != null && !TextUtils.isEmpty(tagsBeans.get(0).tag_name)) {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagOne(holder).setText(tagsBeans.get(0).tag_name);
                } else {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.GONE);
                }
                if (tagsBeans.get(1) != null && !TextUtils.isEmpty(tagsBeans.get(1).tag_name)) {
                    HouseViewHolder.getTagTwo(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagTwo(holder).setText(tagsBeans.get(1).tag_name);
                } else {
                    HouseViewHolder.getTagTwo(holder).setVisibility(View.GONE);
                }
                HouseViewHolder.getTagThree(holder).setVisibility(View.GONE);
            }
        } else if (count == 2) {
            // This always holds because empty lists returned earlier, so only slot one can show
            // here.
            if (tagsBeans.size() >= 1) {
                if (tagsBeans.get(0) != null && !TextUtils.isEmpty(tagsBeans.get(0).tag_name)) {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagOne(holder).setText(tagsBeans.get(0).tag_name);
                } else {
                    HouseViewHolder.getTagOne(holder).setVisibility(View.GONE);
                }
                HouseViewHolder.getTagTwo(holder).setVisibility(View.GONE);
                HouseViewHolder.getTagThree(holder).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignores positions at or past the end of the list, which covers a list that shrank after the
     * click listener captured its position. It sets is_read on the entry in place and rebinds only
     * that row, which turns its region text to the inactive colour.
     */
    private void markAsRead(int position) {
        if (houses == null) {
            return;
        }
        if (houses.size() <= position) {
            return;
        }
        SamePriceHouseListBean.HouseBean houseBean = houses.get(position);
        if (houseBean == null) {
            return;
        }
        houses.get(position).is_read = 1;
        notifyItemChanged(position);
    }

    /**
     * Receives the tapped house bean itself, not a copy or an id.
     */
    public interface OnHouseActionListener {
        /**
         * Called after the tapped row has already been marked read and redrawn.
         */
        void onItemClicked(SamePriceHouseListBean.HouseBean houseBean);

        /**
         * Called only for houses whose state is below 3.
         */
        void onRemindChanged(SamePriceHouseListBean.HouseBean houseBean);

        void onEmptyClicked();
    }

    /**
     * Looks up each child view once by id when the row is created, so binding does no searching.
     * Each cast requires the layout to use that view type at that id.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat clickArea;
        public RoundedImageView cover;
        public AppCompatImageView badge;
        public FrameLayout vrContainer;
        public AppCompatImageView vrIcon;
        public AppCompatImageView videoIcon;
        public AppCompatTextView mansionLabel;
        public AppCompatTextView regionText;
        public AppCompatTextView discountPriceText;
        public AppCompatTextView tagOne;
        public AppCompatTextView tagTwo;
        public AppCompatTextView tagThree;
        public AppCompatTextView stageText;
        public AppCompatTextView areaText;
        public View areaDivider;
        public AppCompatTextView faceText;
        public AppCompatTextView layoutText;
        public AppCompatTextView priceLabel;
        public AppCompatTextView beginPrice;
        public AppCompatTextView tagPrice;
        public AppCompatTextView marketPrice;
        public NoDefaultPaddingTextView beginTime;
        public NoDefaultPaddingTextView endTime;
        public LinearLayoutCompat priceBox;
        public AppCompatImageView remindIcon;
        public AppCompatTextView remindText;
        public View footerDivider;
        public AppCompatTextView dateText;

        /**
         * itemView is the row inflated from item_house, and every id below is looked up inside it.
         */
        public HouseViewHolder(View itemView) {
            super(itemView);
            clickArea = (LinearLayoutCompat) itemView.findViewById(AppRes
                    .IdRes.click_area);
            cover = (RoundedImageView) itemView.findViewById(AppRes
                    .IdRes.cover);
            badge = (AppCompatImageView) itemView.findViewById(AppRes
                    .IdRes.badge);
            vrContainer = (FrameLayout) itemView.findViewById(AppRes
                    .IdRes.vr_container);
            vrIcon = (AppCompatImageView) itemView.findViewById(AppRes
                    .IdRes.vr_icon);
            videoIcon = (AppCompatImageView) itemView.findViewById(AppRes
                    .IdRes.video_icon);
            mansionLabel = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.mansion_label);
            regionText = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.region_text);
            discountPriceText = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.discount_price_text);
            tagOne = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.tag_one);
            tagTwo = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.tag_two);
            tagThree = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.tag_three);
            stageText = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.stage_text);
            areaText = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.area_text);
            areaDivider = itemView.findViewById(AppRes
                    .IdRes.area_divider);
            faceText = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.face_text);
            layoutText = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.layout_text);
            priceLabel = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.price_label);
            beginPrice = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.begin_price);
            tagPrice = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.tag_price);
            marketPrice = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.market_price);
            beginTime = (NoDefaultPaddingTextView) itemView.findViewById(AppRes
                    .IdRes.begin_time);
            endTime = (NoDefaultPaddingTextView) itemView.findViewById(AppRes
                    .IdRes.end_time);
            priceBox = (LinearLayoutCompat) itemView.findViewById(AppRes
                    .IdRes.price_box);
            remindIcon = (AppCompatImageView) itemView.findViewById(AppRes
                    .IdRes.remind_icon);
            remindText = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.remind_text);
            footerDivider = itemView.findViewById(AppRes
                    .IdRes.footer_divider);
            dateText = (AppCompatTextView) itemView.findViewById(AppRes
                    .IdRes.date_text);
        }

        /**
         * Returns the cover image that onBindViewHolder loads into. The tappable row area comes
         * from getClickTarget instead.
         */
        public static RoundedImageView getClickArea(HouseViewHolder holder) {
            return holder.cover;
        }

        public static AppCompatImageView getBadge(HouseViewHolder holder) {
            return holder.badge;
        }

        public static AppCompatTextView getAreaText(HouseViewHolder holder) {
            return holder.areaText;
        }

        public static View getAreaDivider(HouseViewHolder holder) {
            return holder.areaDivider;
        }

        public static AppCompatTextView getFaceText(HouseViewHolder holder) {
            return holder.faceText;
        }

        public static AppCompatTextView getLayoutText(HouseViewHolder holder) {
            return holder.layoutText;
        }

        public static AppCompatTextView getPriceLabel(HouseViewHolder holder) {
            return holder.priceLabel;
        }

        public static AppCompatTextView getBeginPrice(HouseViewHolder holder) {
            return holder.beginPrice;
        }

        /**
         * The same box is styled by state in onBindViewHolder and receives remind taps.
         */
        public static LinearLayoutCompat getPriceBox(HouseViewHolder holder) {
            return holder.priceBox;
        }

        public static AppCompatTextView getRemindText(HouseViewHolder holder) {
            return holder.remindText;
        }

        public static AppCompatImageView getRemindIcon(HouseViewHolder holder) {
            return holder.remindIcon;
        }

        public static NoDefaultPaddingTextView getBeginTime(HouseViewHolder holder) {
            return holder.beginTime;
        }

        public static NoDefaultPaddingTextView getEndTime(HouseViewHolder holder) {
            return holder.endTime;
        }

        public static View getFooterDivider(HouseViewHolder holder) {
            return holder.footerDivider;
        }

        public static AppCompatTextView getDateText(HouseViewHolder holder) {
            return holder.dateText;
        }

        /**
         * Returns the row-wide clickArea that receives card taps and leads to markAsRead.
         */
        public static LinearLayoutCompat getClickTarget(HouseViewHolder holder) {
            return holder.clickArea;
        }

        public static AppCompatTextView getTagOne(HouseViewHolder holder) {
            return holder.tagOne;
        }

        public static AppCompatTextView getTagTwo(HouseViewHolder holder) {
            return holder.tagTwo;
        }

        public static AppCompatTextView getTagThree(HouseViewHolder holder) {
            return holder.tagThree;
        }

        public static AppCompatTextView getTagPrice(HouseViewHolder holder) {
            return holder.tagPrice;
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

        public static AppCompatTextView getMansionLabel(HouseViewHolder holder) {
            return holder.mansionLabel;
        }

        public static AppCompatTextView getRegionText(HouseViewHolder holder) {
            return holder.regionText;
        }

        public static AppCompatTextView getDiscountPriceText(HouseViewHolder holder) {
            return holder.discountPriceText;
        }

        public static AppCompatTextView getStageText(HouseViewHolder holder) {
            return holder.stageText;
        }

        public static AppCompatTextView getMarketPrice(HouseViewHolder holder) {
            return holder.marketPrice;
        }

    }
}
