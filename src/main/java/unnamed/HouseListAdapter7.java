/*
 * Adapter that shows a RecyclerView list of auction houses, one card per HouseBean.ListBean.
 * setItems replaces the list and asks BannerRepository for a banner, and appendItems adds rows for
 * later pages. onBindViewHolder turns each item's status codes into badges, colours, tags, prices
 * and dates, and hands the tag row to bindTags. The banner is placed only on the card at position
 * 10. Clicks go through onItemClick, onLikeClick and onBannerClick to the optional
 * HouseActionListener, and an item click first marks the row read so its region text turns gray.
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
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseListBannerBean;
import cn.lanmevio.library_widget.view.NoDefaultPaddingTextView;
import cn.lanmevio.library_widget.view.ScaleImageView;

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter7 extends RecyclerView.Adapter<HouseListAdapter7.HouseViewHolder> {
    /**
     * May be null; every click path checks it and returns without doing anything when it is unset.
     */
    public HouseActionListener listener;
    public Context context;
    /**
     * Not null after construction; setItems ignores null, so getItemCount and appendItems can call
     * size() and addAll directly.
     */
    public List<HouseBean.ListBean> items;
    /**
     * One label shared by every row; rows show it only when their item's isShowLike is set.
     */
    public String likeLabel;
    /**
     * Filled by collectIds and set back to null by clearIds; no other method here reads it.
     */
    public List<Integer> itemIds;
    /**
     * Filled by the BannerRepository callback in setItems; a null result leaves the previous
     * banner in place.
     */
    public HouseListBannerBean.BannerBean banner;

    /**
     * The empty list lets the RecyclerView ask for a count before any data arrives.
     */
    public HouseListAdapter7(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<HouseBean.ListBean> items) {
        if (items == null) return;
        // Keeps the caller's own list object, so a later appendItems adds into that same list.
        this.items = items;
        // The callback only stores the banner and requests no redraw, so the banner appears on the
        // next bind of position 10.
        BannerRepository.getInstance().loadBanner(context, new BannerRepository.BannerCallback() {
            @Override
            public void onBannerLoaded(HouseListBannerBean banner1) {
                if (banner1 == null) {
                    return;
                }
                banner = banner1.house_list;
            }
        });
        // A full refresh, because the old and new lists may differ in length and content.
        notifyDataSetChanged();
    }

    public void appendItems(List<HouseBean.ListBean> items) {
        if (items == null) return;
        // Example: with 20 rows and 10 new ones, rows 20 to 29 are reported as inserted; an empty
        // page reports a range of 0.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Sets is_remind on the row whose id equals rid, so the remind button text flips on the next
     * bind.
     */
    public void updateRemind(long rid, int is_remind) {
        // An id of 0 is ignored.
        if (rid == 0) return;
        if (items == null) return;
        for (int i = 0; i < items.size(); ++i) {
            HouseBean.ListBean item = items.get(i);
            if (item == null) continue;
            // The long rid is compared with item.id; null rows are skipped.
            if (rid == item.id) {
                items.get(i).is_remind = is_remind;
                // Only the first matching row changes, even if ids repeat.
                break;
            }
        }
        // The whole list is redrawn, even when no row matched.
        notifyDataSetChanged();
    }

    /**
     * id组提取
     */
    public List<Integer> collectIds() {
        // Each call builds a new list of ids in row order, leaving null rows out, and stores it in
        // itemIds before returning it.
        if (items == null) return null;
        itemIds = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            HouseBean.ListBean item = items.get(i);
            if (item != null) {
                itemIds.add(item.id);
            }
        }
        return itemIds;
    }

    public void clearIds() {
        // Drops the reference to the list from collectIds; a list already returned to a caller
        // stays as it was.
        itemIds = null;
    }

    public void setLikeLabel(String label) {
        // No refresh is requested, so the new text reaches only rows bound from now on.
        this.likeLabel = label;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_list, parent, false);
        return new HouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HouseViewHolder holder, final int position) {
        final HouseBean.ListBean item = items.get(position);
        // A null entry stops the bind before any view is changed.
        if (item == null) return;
        ImageLoader.loadImage(context, holder.getCoverImage(), item.cover_url, AppResources3.StringRes.default_image, AppResources3.StringRes.default_image);
        // condition 1 gets the ongoing badge and colour, 2 the upcoming ones, and any other value,
        // such as 0 or 3, falls to the ended style.
        if (item.condition == 1) {
            holder.getBadgeImage().setVisibility(View.VISIBLE);
            holder.getBadgeImage().setImageResource(R.ResourceDrawables.ic_auction_ongoing);
            holder.getPriceText().setTextColor(ContextCompat.getColor(context, AppResources3.ThemeColorNames.price_ongoing));
            holder.getStatusText().setTextColor(ContextCompat.getColor(context, AppResources3.ThemeColorNames.price_ongoing));
        } else if (item.condition == 2) {
            holder.getBadgeImage().setVisibility(View.VISIBLE);
            holder.getBadgeImage().setImageResource(R.ResourceDrawables.ic_auction_upcoming);
            holder.getPriceText().setTextColor(ContextCompat.getColor(context, AppResources3.ThemeColorNames.price_upcoming));
            holder.getStatusText().setTextColor(ContextCompat.getColor(context, AppResources3.ThemeColorNames.price_upcoming));
        } else {
            // The badge is made visible in every branch, so a recycled card never keeps it hidden.
            holder.getBadgeImage().setVisibility(View.VISIBLE);
            holder.getBadgeImage().setImageResource(R.ResourceDrawables.ic_auction_ended);
            holder.getPriceText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
            holder.getStatusText().setTextColor(ContextCompat.getColor(context, R.color.lists_state_ended));
        }
        // Every visibility here is set both ways because holders are reused for other rows.
        if (item.vr_pid > 0) {
            holder.getVrContainer().setVisibility(View.VISIBLE);
            ImageLoader.loadResource(context, holder.getVrIcon(), R.DrawableRes.ic_vr);
        } else {
            holder.getVrContainer().setVisibility(View.GONE);
        }
        if (item.is_video > 0) {
            holder.getVideoIcon().setVisibility(View.VISIBLE);
            holder.getVideoIcon().setImageResource(R.ResourceDrawables.ic_video);
        } else {
            holder.getVideoIcon().setVisibility(View.GONE);
        }

        if (item.is_mansion == 1) {
            holder.getMansionText().setVisibility(View.VISIBLE);
            // Mansion rows pass the region title through a formatted string resource; others show
            // the title unchanged.
            holder.getRegionText().setText(context.getString(R.ResourceStrings.mansion_region_title, item.getRegionTitle()));
        } else {
            holder.getMansionText().setVisibility(View.GONE);
            holder.getRegionText().setText(item.getRegionTitle());
        }

        if (item.is_read == 1) {
            // is_read becomes 1 through markRead after a tap, which turns this text gray.
            holder.getRegionText().setTextColor(ContextCompat.getColor(context, Resources2.Ids.text_gray));
        } else {
            holder.getRegionText().setTextColor(ContextCompat.getColor(context, Resources2.Ids.text_primary));
        }

        int tagIndex = 0;
        // Example: a begin_price_discount of 65 gives 6.5 and shows "6.5折"; 70 gives 7.0 and still
        // shows; 75 gives 7.5 and 0 gives 0, and both are hidden.
        float discount = item.begin_price_discount / 10f;
        if (discount != 0 && discount <= 7) {
            holder.getDiscountText().setVisibility(View.VISIBLE);
            holder.getDiscountText().setText(discount + "折");
            // tagIndex counts the badges shown before the tags, 0 to 2, and each one takes a slot
            // from the three tags.
            tagIndex++;
        } else {
            holder.getDiscountText().setVisibility(View.GONE);
        }

        // stage 4 adds the "变卖" badge and later also switches the price label to "变卖价".
        if (item.stage == 4) {
            tagIndex++;
            holder.getSaleTagText().setVisibility(View.VISIBLE);
            holder.getSaleTagText().setText("变卖");
        } else {
            holder.getSaleTagText().setVisibility(View.GONE);
        }

        // The count of badges decides how many of the item's tags bindTags may show.
        bindTags(holder, tagIndex, item.getTagList());

        // Only area_type 1 shows area_super and its divider; any other value hides both.
        if (item.area_type == 1) {
            holder.getAreaText().setVisibility(View.VISIBLE);
            holder.getAreaDivider().setVisibility(View.VISIBLE);
            holder.getAreaText().setText(item.area_super);
        } else {
            holder.getAreaText().setVisibility(View.GONE);
            holder.getAreaDivider().setVisibility(View.GONE);
        }

        holder.getFaceText().setText(item.face);
        // Example: 3, 2 and 1 become "3室2厅1卫".
        holder.getLayoutText().setText(item.house_jushi + "室" + item.house_ting + "厅" + item.house_wei + "卫");
        if (item.stage == 4) {
            holder.getPriceLabel().setText("变卖价");
        } else {
            holder.getPriceLabel().setText("起拍价");
        }
        holder.getPriceText().setText(PriceFormatter.format(item.begin_price));
        // The market price is formatted like the start price and gets the "市场价" prefix and "万"
        // suffix.
        holder.getMarketPriceText().setText("市场价" + PriceFormatter.format(item.market_price) + "万");

        // condition
        if (item.condition >= 3) {
            holder.getTagsLayout().setBackgroundResource(R.drawable.records_remind_disabled);
            holder.getRemindText().setTextColor(ContextCompat.getColor(context, Resources2.Ids.text_gray));
            holder.getRemindIcon().setImageResource(R.ResourceDrawables.ic_remind_disabled);
        } else {
            holder.getTagsLayout().setBackgroundResource(R.DrawableRes.bg_remind);
            holder.getRemindText().setTextColor(ContextCompat.getColor(context, R.color.records_accent));
            holder.getRemindIcon().setImageResource(R.ResourceDrawables.ic_remind);
        }
        // is_remind
        if (item.is_remind == 1) {
            holder.getRemindText().setText("取消提醒");
        } else {
            holder.getRemindText().setText("设置提醒");
        }

        // Upcoming rows (condition 2) show the start time; all other rows show the end time.
        if (item.condition == 2) {
            holder.getBeginLabel().setText("开拍时间");
            holder.getDateText().setText(DateUtils.formatDate(item.begin_time));
        } else {
            holder.getBeginLabel().setText("结束时间");
            holder.getDateText().setText(DateUtils.formatDate(item.end_time));
        }

        // banner, shown only on the item at position 10
        if (position == 10) {
            // The banner needs both a background and a photo, otherwise the container stays
            // hidden.
            if (banner != null && !banner.isBGEmpty() && !banner.isPhotoEmpty()) {
                holder.getBannerContainer().setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, holder.getBannerImage(), banner.bg_url, AppResources3.StringRes.default_image, AppResources3.StringRes.default_image);
                ImageLoader.loadCircleImage(context, holder.getPhotoImage(), banner.photo_url, R.ResourceDrawables.ic_banner_photo_default, 3);
                // A new listener is set on each bind; it forwards to onBannerClick.
                holder.getBannerContainer().setOnClickListener(v -> {
                    onBannerClick(v);
                });
            } else {
                holder.getBannerContainer().setVisibility(View.GONE);
            }
        } else {
            holder.getBannerContainer().setVisibility(View.GONE);
            // bannerDivider is set visible on every row but position 10.
            holder.getBannerDivider().setVisibility(View.VISIBLE);
        }
        // The shared likeLabel is always written; isShowLike decides whether it is seen.
        holder.getLikeText().setText(likeLabel);
        if (item.isShowLike) {
            holder.getLikeText().setVisibility(View.VISIBLE);
        } else {
            holder.getLikeText().setVisibility(View.GONE);
        }

        // listener
        holder.getCardLayout().setOnClickListener(v -> {
            // position and item are fixed when the row is bound; markRead checks position against
            // the current size before using it.
            onItemClick(position, item, v);
        });
        holder.getTagsLayout().setOnClickListener(v -> {
            // tagsLayout is the remind area styled above, so its taps go to onLikeClick.
            onLikeClick(item, v);
        });
    }

    /**
     * Shows up to three tags; type is the number of discount and sale badges
     * already shown, each of which leaves room for one tag less.
     */
    public final void bindTags(HouseViewHolder holder, int type, List<HouseBean.ListBean.TagsBean> tags) {
        // No tags hides all three slots, whatever the badge count.
        if (tags == null || tags.isEmpty()) {
            holder.getTagOneText().setVisibility(View.GONE);
            holder.getTagTwoText().setVisibility(View.GONE);
            holder.getTagThreeText().setVisibility(View.GONE);
            return;
        }
        // With no badges the first three tags fill the three slots; a smaller list hides the slots
        // it cannot fill.
        if (type == 0) {
            if (tags.size() == 1) {
                HouseBean.ListBean.TagsBean tag1 = tags.get(0);
                // A null tag or empty name hides its own slot, and later tags do not move forward
                // to fill it.
                if (tag1 == null || TextUtils.isEmpty(tag1.tag_name)) {
                    holder.getTagOneText().setVisibility(View.GONE);
                } else {
                    holder.getTagOneText().setVisibility(View.VISIBLE);
                    holder.getTagOneText().setText(tag1.tag_name);
                }
                holder.getTagTwoText().setVisibility(View.GONE);
                holder.getTagThreeText().setVisibility(View.GONE);
            } else if (tags.size() == 2) {
                HouseBean.ListBean.TagsBean tag1 = tags.get(0);
                if (tag1 == null || TextUtils.isEmpty(tag1.tag_name)) {
                    holder.getTagOneText().setVisibility(View.GONE);
                } else {
                    holder.getTagOneText().setVisibility(View.VISIBLE);
                    holder.getTagOneText().setText(tag1.tag_name);
                }
                HouseBean.ListBean.TagsBean tag2 = tags.get(1);
                if (tag2 == null || TextUtils.isEmpty(tag2.tag_name)) {
                    holder.getTagTwoText().setVisibility(View.GONE);
                } else {
                    holder.getTagTwoText().setVisibility(View.VISIBLE);
                    holder.getTagTwoText().setText(tag2.tag_name);
                }
                holder.getTagThreeText().setVisibility(View.GONE);
            } else if (tags.size() >= 3) {
                HouseBean.ListBean.TagsBean tag1 = tags.get(0);
                if (tag1 == null || TextUtils.isEmpty(tag1.tag_name)) {
                    holder.getTagOneText().setVisibility(View.GONE);
                } else {
                    holder.getTagOneText().setVisibility(View.VISIBLE);
                    holder.getTagOneText().setText(tag1.tag_name);
                }
                HouseBean.ListBean.TagsBean tag2 = tags.get(1);
                if (tag2 == null || TextUtils.isEmpty(tag2.tag_name)) {
                    holder.getTagTwoText().setVisibility(View.GONE);
                } else {
                    holder.getTagTwoText().setVisibility(View.VISIBLE);
                    holder.getTagTwoText().setText(tag2.tag_name);
                }
                HouseBean.ListBean.TagsBean tag3 = tags.get(2);
                if (tag3 == null || TextUtils.isEmpty(tag3.tag_name)) {
                    holder.getTagThreeText().setVisibility(View.GONE);
                } else {
                    holder.getTagThreeText().setVisibility(View.VISIBLE);
                    holder.getTagThreeText().setText(tag3.tag_name);
                }
            }
        } else if (type == 1) {
            // One badge leaves two slots: the first two tags, and slot three is always hidden.
            if (tags.size() == 1) {
                HouseBean.ListBean.TagsBean tag1 = tags.get(0);
                if (tag1 == null || TextUtils.isEmpty(tag1.tag_name)) {
                    holder.getTagOneText().setVisibility(View.GONE);
                } else {
                    holder.getTagOneText().setVisibility(View.VISIBLE);
                    holder.getTagOneText().setText(tag1.tag_name);
                }
                holder.getTagTwoText().setVisibility(View.GONE);
                holder.getTagThreeText().setVisibility(View.GONE);
            } else if (tags.size() >= 2) {
                HouseBean.ListBean.TagsBean tag1 = tags.get(0);
                if (tag1 == null || TextUtils.isEmpty(tag1.tag_name)) {
                    holder.getTagOneText().setVisibility(View.GONE);
                } else {
                    holder.getTagOneText().setVisibility(View.VISIBLE);
                    holder.getTagOneText().setText(tag1.tag_name);
                }
                HouseBean.ListBean.TagsBean tag2 = tags.get(1);
                if (tag2 == null || TextUtils.isEmpty(tag2.tag_name)) {
                    holder.getTagTwoText().setVisibility(View.GONE);
                } else {
                    holder.getTagTwoText().setVisibility(View.VISIBLE);
                    holder.getTagTwoText().setText(tag2.tag_name);
                }
                holder.getTagThreeText().setVisibility(View.GONE);
            }
        } else if (type == 2) {
            // Two badges leave one slot for the first tag, and slots two and three are hidden.
            if (tags.size() >= 1) {
                HouseBean.ListBean.TagsBean tag1 = tags.get(0);
                if (tag1 == null || TextUtils.isEmpty(tag1.tag_name)) {
                    holder.getTagOneText().setVisibility(View.GONE);
                } else {
                    holder.getTagOneText().setVisibility(View.VISIBLE);
                    holder.getTagOneText().setText(tag1.tag_name);
                }
                holder.getTagTwoText().setVisibility(View.GONE);
                holder.getTagThreeText().setVisibility(View.GONE);
            }
        }
    }

    private void onItemClick(int pos, HouseBean.ListBean item, View v) {
        // Without a listener the row is not marked read either, since the check comes first.
        if (listener == null) return;
        // Marking read before the callback lets the row rebind gray even if the listener opens a
        // new screen.
        markRead(pos);
        listener.onItemClick(item);
    }

    private void markRead(int pos) {
        if (items == null) return;
        // A position at or past the end, such as one bound before the list shrank, is ignored.
        if (items.size() <= pos) return;
        HouseBean.ListBean item = items.get(pos);
        if (item == null) return;
        items.get(pos).is_read = 1;
        // Rebinds just this row so its region text turns gray.
        notifyItemChanged(pos);
    }

    public final void onLikeClick(HouseBean.ListBean item, View v) {
        // Ended rows (condition 3 or above) are ignored, which matches their disabled style.
        if (item.condition >= 3) return;
        if (listener == null) return;
        listener.onLikeClick(item);
    }

    private void onBannerClick(View v) {
        // Only the banner at position 10 is wired to this.
        if (listener == null) return;
        listener.onBannerClick();
    }

    public void setListener(HouseActionListener l) {
        // Can be set or changed at any time, since each click reads the field when it happens.
        this.listener = l;
    }

    /**
     * onItemClick runs after the row is marked read, onLikeClick only for rows with condition
     * below 3, and onBannerClick only from the banner card.
     */
    public interface HouseActionListener {
        void onItemClick(HouseBean.ListBean item);

        void onBannerClick();

        void onLikeClick(HouseBean.ListBean item);
    }

    /**
     * Finds every child view once, when the holder is created, so binds reuse the stored
     * references.
     */
    public class HouseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat cardLayout;
        public RoundedImageView coverImage;
        public AppCompatImageView badgeImage;
        public FrameLayout vrContainer;
        public AppCompatImageView vrIcon;
        public AppCompatImageView videoIcon;
        public AppCompatTextView regionText;
        public AppCompatTextView mansionText;
        public AppCompatTextView discountText;
        public AppCompatTextView saleTagText;
        public AppCompatTextView tagOneText;
        public AppCompatTextView tagTwoText;
        public AppCompatTextView tagThreeText;
        public AppCompatTextView areaText;
        public View areaDivider;
        public AppCompatTextView faceText;
        public AppCompatTextView layoutText;
        public AppCompatTextView priceLabel;
        public AppCompatTextView priceText;
        public AppCompatTextView statusText;
        public AppCompatTextView marketPriceText;
        public NoDefaultPaddingTextView beginLabel;
        public NoDefaultPaddingTextView dateText;
        public LinearLayoutCompat tagsLayout;
        public AppCompatImageView remindIcon;
        public AppCompatTextView remindText;
        public FrameLayout bannerContainer;
        public ScaleImageView bannerImage;
        public AppCompatImageView photoImage;
        public ScaleImageView extraImage;
        public AppCompatTextView likeText;
        public View bannerDivider;

        /**
         * Each lookup is cast to the type the layout item_house_list must provide; a mismatch
         * fails here, when the holder is built.
         */
        public HouseViewHolder(View itemView) {
            super(itemView);
            cardLayout = ((LinearLayoutCompat) itemView.findViewById(R.id.ll_house_card));
            coverImage = ((RoundedImageView) itemView.findViewById(R.id.iv_house_cover));
            badgeImage = ((AppCompatImageView) itemView.findViewById(R.id.iv_house_badge));
            vrContainer = ((FrameLayout) itemView.findViewById(R.id.fl_house_vr));
            vrIcon = ((AppCompatImageView) itemView.findViewById(R.id.iv_house_vr));
            videoIcon = ((AppCompatImageView) itemView.findViewById(R.id.iv_house_video));
            regionText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_region));
            mansionText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_mansion));
            discountText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_discount));
            saleTagText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_sale_tag));
            tagOneText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_tag_one));
            tagTwoText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_tag_two));
            tagThreeText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_tag_three));
            areaText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_area));
            areaDivider = (itemView.findViewById(R.id.v_house_area_divider));
            faceText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_face));
            layoutText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_layout));
            priceLabel = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_price_label));
            priceText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_price));
            statusText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_status));
            marketPriceText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_market_price));
            beginLabel = ((NoDefaultPaddingTextView) itemView.findViewById(R.id.tv_house_begin_label));
            dateText = ((NoDefaultPaddingTextView) itemView.findViewById(R.id.tv_house_date));
            tagsLayout = ((LinearLayoutCompat) itemView.findViewById(R.id.ll_house_tags));
            remindIcon = ((AppCompatImageView) itemView.findViewById(R.id.iv_house_remind));
            remindText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_remind));
            bannerContainer = ((FrameLayout) itemView.findViewById(R.id.fl_house_banner));
            bannerImage = ((ScaleImageView) itemView.findViewById(R.id.iv_house_banner));
            photoImage = ((AppCompatImageView) itemView.findViewById(R.id.iv_house_photo));
            extraImage = ((ScaleImageView) itemView.findViewById(R.id.iv_house_extra));
            bannerDivider = itemView.findViewById(R.id.v_house_banner_divider);
            likeText = ((AppCompatTextView) itemView.findViewById(R.id.tv_house_like));
        }

        public FrameLayout getVrContainer() {
            return this.vrContainer;
        }

        public AppCompatImageView getVrIcon() {
            return this.vrIcon;
        }

        public AppCompatImageView getVideoIcon() {
            return this.videoIcon;
        }

        public AppCompatTextView getMansionText() {
            return this.mansionText;
        }

        public AppCompatTextView getRegionText() {
            return this.regionText;
        }

        public RoundedImageView getCoverImage() {
            return this.coverImage;
        }

        public AppCompatTextView getDiscountText() {
            return this.discountText;
        }

        public AppCompatTextView getSaleTagText() {
            return this.saleTagText;
        }

        public AppCompatTextView getAreaText() {
            return this.areaText;
        }

        public View getAreaDivider() {
            return this.areaDivider;
        }

        public AppCompatTextView getFaceText() {
            return this.faceText;
        }

        public AppCompatTextView getLayoutText() {
            return this.layoutText;
        }

        public AppCompatTextView getPriceLabel() {
            return this.priceLabel;
        }

        public AppCompatTextView getMarketPriceText() {
            return this.marketPriceText;
        }

        public LinearLayoutCompat getTagsLayout() {
            return this.tagsLayout;
        }

        public AppCompatTextView getRemindText() {
            return this.remindText;
        }

        public AppCompatImageView getBadgeImage() {
            return badgeImage;
        }

        public AppCompatImageView getRemindIcon() {
            return remindIcon;
        }

        public NoDefaultPaddingTextView getBeginLabel() {
            return beginLabel;
        }

        public NoDefaultPaddingTextView getDateText() {
            return dateText;
        }

        public FrameLayout getBannerContainer() {
            return bannerContainer;
        }

        public ScaleImageView getBannerImage() {
            return bannerImage;
        }

        public AppCompatImageView getPhotoImage() {
            return photoImage;
        }

        public View getBannerDivider() {
            return bannerDivider;
        }

        public AppCompatTextView getLikeText() {
            return likeText;
        }

        public LinearLayoutCompat getCardLayout() {
            return cardLayout;
        }

        public AppCompatTextView getTagOneText() {
            return tagOneText;
        }

        public AppCompatTextView getPriceText() {
            return priceText;
        }

        public AppCompatTextView getTagTwoText() {
            return tagTwoText;
        }

        public AppCompatTextView getTagThreeText() {
            return tagThreeText;
        }

        /**
         * onBindViewHolder only colours this text, together with priceText, by condition.
         */
        public AppCompatTextView getStatusText() {
            return statusText;
        }
    }
}
