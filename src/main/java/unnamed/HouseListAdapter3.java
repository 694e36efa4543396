/*
 * Binds a list of house-auction entries into RecyclerView rows and forwards row taps to a
 * HouseItemListener. The item list lives in BaseListAdapter and is read through getItems().
 * setItems, appendItems, removeItemById, markRead and updateRemindState change that list and then
 * notify the RecyclerView so the affected rows rebind. onBindViewHolder turns each entry's fields
 * into visibility, text, colour and image choices on the views cached by HouseViewHolder, and
 * hands the three tag slots to bindTags after counting the discount and stage labels. showFollow,
 * agentMode and agentType are read only during binding, so they must be set before rows bind.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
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

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.view.NoDefaultPaddingTextView;

import java.util.List;

public class HouseListAdapter3 extends BaseListAdapter<HouseBean.ListBean, HouseListAdapter3.HouseViewHolder> {

    /**
     * Used in onBindViewHolder for strings, colours and image loading; it is supplied once through
     * the constructor.
     */
    public Context context;
    /**
     * Starts true, so the follow label is shown unless setShowFollow(false) is called.
     */
    public boolean showFollow = true;
    /**
     * May stay null; every click handler returns early without it, and a tapped row is then not
     * marked read, because handleItemClick returns before calling markRead.
     */
    public HouseItemListener listener;
    /**
     * When true, onBindViewHolder shows the agent block and picks its texts from agentType;
     * setAgentMode sets both fields together.
     */
    public boolean agentMode;
    /**
     * 1, 2 and 3 select the chat, visit and consultation wording for the agent block; any other
     * value leaves the two agent texts as they were.
     */
    public int agentType;

    /**
     * Receives row taps. onDeleteClick gets only the id, and onItemClick runs after the tapped row
     * has been marked read.
     */
    public interface HouseItemListener {
        void onItemClick(HouseBean.ListBean item);

        void onRemindClick(HouseBean.ListBean item);

        void onDeleteClick(int id);

        void onPhoneClick();
    }

    public HouseListAdapter3(Context context) {
        this.context = context;
    }

    /**
     * The row is marked read before the listener runs, so it rebinds with dimmed region text. The
     * position is the one captured when the row was last bound, and markRead checks it against the
     * current list size.
     */
    private void handleItemClick(final int position, final HouseBean.ListBean item, final View view) {
        if (listener == null) {
            return;
        }
        markRead(position);
        listener.onItemClick(item);
    }

    private void handleRemindClick(final HouseBean.ListBean item, final View view) {
        // condition 3 or above is the same threshold that makes onBindViewHolder draw the remind
        // button as disabled, so taps on it do nothing.
        if (item.condition >= 3) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onRemindClick(item);
    }

    /**
     * Forwards only the item's id to onDeleteClick; the list itself is not changed here, and
     * removeItemById does that when the caller asks for it.
     */
    private void handleLikeClick(final HouseBean.ListBean item, final View view) {
        if (listener == null) {
            return;
        }
        listener.onDeleteClick(item.id);
    }


    /**
     * 标记为已读
     */
    private void markRead(final int position) {
        final List<HouseBean.ListBean> items = getItems();
        if (items == null) {
            return;
        }
        // A position at or past the end, for example 5 in a list of 5 after the list has shrunk,
        // is ignored rather than throwing.
        if (items.size() <= position) {
            return;
        }
        final HouseBean.ListBean house = items.get(position);
        if (house == null) {
            return;
        }
        // Setting is_read to 1 on the stored item and rebinding just this row switches its region
        // text to records_text_dimmed.
        items.get(position).is_read = 1;
        notifyItemChanged(position);
    }

    @Override
    public void setItems(List<HouseBean.ListBean> items) {
        // A full refresh follows the base update, so every visible row rebinds against the new
        // list.
        super.setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public void appendItems(List<HouseBean.ListBean> items) {
        // This is also a full refresh rather than a range insert, so rows that were already shown
        // rebind as well.
        super.appendItems(items);
        notifyDataSetChanged();
    }

    /**
     * item数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until a list is present.
        final List<HouseBean.ListBean> menus = getItems();
        if (menus == null) {
            return 0;
        }
        return menus.size();
    }

    /**
     * 设置是否展示关注热度 默认展示
     *
     * @param isShowFollow true：展示 false：不展示
     */
    public void setShowFollow(boolean isShowFollow) {
        // The value is only stored; rows pick it up at their next bind, so rows already on screen
        // need a notify call to change.
        showFollow = isShowFollow;
    }

    /**
     * 根据id删除item
     */
    public void removeItemById(int id) {
        final List<HouseBean.ListBean> items = getItems();
        if (items == null) {
            return;
        }
        // Only the first entry with a matching id is removed, then the loop stops. Null entries
        // are skipped, and an id that is not found leaves the list unchanged.
        for (int i = 0; i < items.size(); i++) {
            final HouseBean.ListBean item = items.get(i);
            if (item == null) {
                continue;
            }
            if (item.id == id) {
                // 移除房源
                removeItem(i);
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(final HouseViewHolder holder, final int position) {
        // getItems() is not null-checked here; binding only happens when getItemCount is above 0,
        // which needs a non-null list.
        final HouseBean.ListBean item = getItems().get(position);
        if (item == null) {
            return;
        }
        // 设置显示的时间
        if (agentMode) {
            // The container is shown in agent mode and hidden otherwise, so a recycled row never
            // keeps the visibility from the other mode.
            HouseViewHolder.getAgentContainer(holder).setVisibility(View.VISIBLE);
            if (agentType == 1) {
                // 微聊
                HouseViewHolder.getVisitTimeText(holder).setText("微聊时间："+item.begin_time);
                HouseViewHolder.getAgentNameText(holder).setText("拍卖经理："+item.agent.full_name);
            } else if (agentType == 2) {
                // 走访
                HouseViewHolder.getVisitTimeText(holder).setText("走访时间："+item.begin_time);
                HouseViewHolder.getAgentNameText(holder).setText("拍卖经理："+item.agent.full_name);
            } else if (agentType == 3) {
                // 提交咨询
                HouseViewHolder.getVisitTimeText(holder).setText("提交咨询时间："+item.begin_time);
                // Consultation rows show no agent name; the text is cleared so a recycled row does
                // not keep a name from an earlier binding.
                HouseViewHolder.getAgentNameText(holder).setText("");
            }
        } else {
            HouseViewHolder.getAgentContainer(holder).setVisibility(View.GONE);
        }

        if (showFollow) {
            // Visibility is set in both branches, so a recycled row always follows the current
            // showFollow value.
            HouseViewHolder.getFollowText(holder).setVisibility(View.VISIBLE);
        } else {
            HouseViewHolder.getFollowText(holder).setVisibility(View.GONE);
        }
        // 预览图
        ImageLoader.load(context, HouseViewHolder.getCoverImage(holder), item.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // 判断房源状态
        if (item.condition == 1) {
            // condition 1 picks the auctioning badge and price colour, and 2 picks the upcoming
            // ones. Any other value, including 3 and above, gets the ended badge with the default
            // price colour. The status icon is made visible in all three branches.
            HouseViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getStatusIcon(holder).setImageResource(R.drawable.lists_badge_auctioning);
            HouseViewHolder.getPriceText(holder).setTextColor(ContextCompat.getColor(context, R.color.records_price_auctioning));
            HouseViewHolder.getPriceSuffixText(holder).setTextColor(ContextCompat.getColor(context, R.color.records_price_auctioning));
        } else if (item.condition == 2) {
            HouseViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getStatusIcon(holder).setImageResource(R.drawable.lists_badge_upcoming);
            HouseViewHolder.getPriceText(holder).setTextColor(ContextCompat.getColor(context, R.color.records_price_upcoming));
            HouseViewHolder.getPriceSuffixText(holder).setTextColor(ContextCompat.getColor(context, R.color.records_price_upcoming));
        } else {
            HouseViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getStatusIcon(holder).setImageResource(R.drawable.lists_badge_ended);
            HouseViewHolder.getPriceText(holder).setTextColor(ContextCompat.getColor(context, R.color.details_price_default));
            HouseViewHolder.getPriceSuffixText(holder).setTextColor(ContextCompat.getColor(context, R.color.details_price_default));
        }
        // 是否有vr
        if (item.vr_pid > 0) {
            // A vr_pid above 0 shows the VR badge; 0 or a negative value hides the whole
            // container.
            HouseViewHolder.getVrContainer(holder).setVisibility(View.VISIBLE);
            ImageLoader.loadResource(context, HouseViewHolder.getVrIcon(holder), R.drawable.ic_vr);
        } else {
            HouseViewHolder.getVrContainer(holder).setVisibility(View.GONE);
        }
        // 是否有发布视频
        if (item.is_video > 0) {
            // is_video above 0 shows the video icon; otherwise the icon is hidden.
            HouseViewHolder.getVideoIcon(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getVideoIcon(holder).setImageResource(R.drawable.lists_ic_video);
        } else {
            HouseViewHolder.getVideoIcon(holder).setVisibility(View.GONE);
        }
        // 判断是否是大厦
        if (item.is_mansion == 1) {
            HouseViewHolder.getMansionText(holder).setVisibility(View.VISIBLE);
            // Mansion rows format the region title through the records_mansion_region string,
            // while other rows show the title unchanged.
            HouseViewHolder.getRegionText(holder).setText(context.getString(R.string.records_mansion_region, item.getRegionTitle()));
        } else {
            HouseViewHolder.getMansionText(holder).setVisibility(View.GONE);
            HouseViewHolder.getRegionText(holder).setText(item.getRegionTitle());
        }
        if (item.is_read == 1) {
            // is_read 1, which markRead sets on tap, dims the region text; every other value uses
            // the normal menu colour.
            HouseViewHolder.getRegionText(holder).setTextColor(ContextCompat.getColor(context, R.color.records_text_dimmed));
        } else {
            HouseViewHolder.getRegionText(holder).setTextColor(ContextCompat.getColor(context, R.color.widget_menu_text_normal));
        }

        // 标签内容
        int showTagCount = 0;
        // 0.折扣
        final float discount = item.begin_price_discount / 10f;
        // begin_price_discount is divided by 10 to get the shown discount. For example, 65 gives
        // 6.5 and the label "6.5折", while 80 gives 8.0, which is above 7 and hides the label. A
        // value of 0 also hides it.
        if (discount != (float) 0 && discount <= 7) {
            // showTagCount ends up 0, 1 or 2, depending on whether the discount and stage labels
            // are shown. bindTags uses it to leave room: with one label shown, at most two tags
            // appear, and with two labels, only one.
            showTagCount++;
            HouseViewHolder.getDiscountText(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getDiscountText(holder).setText(discount + "折");
        } else {
            HouseViewHolder.getDiscountText(holder).setVisibility(View.GONE);
        }

        // 1.变卖
        if (item.stage == 4) {
            // Stage 4 adds the 变卖 label and counts toward showTagCount; the same test later
            // switches the price label.
            showTagCount++;
            HouseViewHolder.getStageText(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getStageText(holder).setText("变卖");
        } else {
            HouseViewHolder.getStageText(holder).setVisibility(View.GONE);
        }
        // 2.其他标签
        bindTags(holder, showTagCount, item.getTagList());
        // 面积
        if (item.area_type == 1) {
            // area_type 1 shows area_super together with its divider; other types hide both.
            HouseViewHolder.getAreaText(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getAreaDivider(holder).setVisibility(View.VISIBLE);
            HouseViewHolder.getAreaText(holder).setText(item.area_super);
        } else {
            HouseViewHolder.getAreaText(holder).setVisibility(View.GONE);
            HouseViewHolder.getAreaDivider(holder).setVisibility(View.GONE);
        }
        // 朝向
        HouseViewHolder.getFaceText(holder).setText(item.face);
        // 格式
        HouseViewHolder.getLayoutText(holder).setText(item.house_jushi + "室" + item.house_ting + "厅" + item.house_wei + "卫");
        // 拍卖模式(变卖：变卖价；起拍：起拍价)
        if (item.stage == 4) {
            // This is the same stage 4 test as the tag above, so a row showing the 变卖 tag also
            // gets the 变卖价 price label, and every other stage gets 起拍价.
            HouseViewHolder.getPriceLabel(holder).setText("变卖价");
        } else {
            HouseViewHolder.getPriceLabel(holder).setText("起拍价");
        }
        // 起拍价
        HouseViewHolder.getPriceText(holder).setText(PriceFormatter.format(item.begin_price));
        // 市场价
        HouseViewHolder.getMarketPriceText(holder).setText("市场价" + PriceFormatter.format(item.market_price) + "万");
        // 提醒按钮
        if (item.condition >= 3) {
            // condition 3 or above draws the remind button with the disabled background, colour
            // and icon; the text is still set below from is_remind.
            HouseViewHolder.getRemindContainer(holder).setBackgroundResource(R.drawable.records_remind_disabled);
            HouseViewHolder.getRemindText(holder).setTextColor(ContextCompat.getColor(context, R.color.records_text_dimmed));
            HouseViewHolder.getRemindIcon(holder).setImageResource(R.drawable.lists_ic_remind_disabled);
        } else {
            HouseViewHolder.getRemindContainer(holder).setBackgroundResource(R.drawable.records_remind_enabled);
            HouseViewHolder.getRemindText(holder).setTextColor(ContextCompat.getColor(context, R.color.records_accent));
            HouseViewHolder.getRemindIcon(holder).setImageResource(R.drawable.lists_ic_remind);
        }
        // 提醒文字 1：已提醒
        if (item.is_remind == 1) {
            // is_remind 1 means a reminder is set, so the button offers to cancel it.
            // updateRemindState changes this field and rebinds the list.
            HouseViewHolder.getRemindText(holder).setText("取消提醒");
        } else {
            HouseViewHolder.getRemindText(holder).setText("设置提醒");
        }
        // 设置开拍时间/结束时间
        if (item.condition == 2) {
            // Upcoming rows (condition 2) show begin_time under the start label; every other
            // condition shows end_time under the end label.
            HouseViewHolder.getTimeLabel(holder).setText("开拍时间");
            HouseViewHolder.getTimeValue(holder).setText(DateUtils.formatTime(item.begin_time));
        } else {
            HouseViewHolder.getTimeLabel(holder).setText("结束时间");
            HouseViewHolder.getTimeValue(holder).setText(DateUtils.formatTime(item.end_time));
        }
        // 是否展示喜欢标识
        if (item.isShowLike) {
            // isShowLike decides the like label for each bind, so a recycled row does not keep its
            // earlier visibility.
            HouseViewHolder.getLikeText(holder).setVisibility(View.VISIBLE);
        } else {
            HouseViewHolder.getLikeText(holder).setVisibility(View.GONE);
        }

        // 点击事件绑定
        HouseViewHolder.getContainer(holder).setOnClickListener((View view) -> handleItemClick(position, item, view));
        // Listeners are set again on every bind, so a recycled holder always acts on the item and
        // position from its latest binding.
        HouseViewHolder.getRemindContainer(holder).setOnClickListener((View view) -> handleRemindClick(item, view));
        // The delete handler is set on the holder's rootView (the row's slide-out menu).
        holder.rootView.setOnClickListener((View view) -> handleLikeClick(item, view));
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached; RecyclerView
        // attaches it itself.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house, parent, false);
        // The holder is built on the view that wrapItemView returns, so its findViewById lookups
        // search that view.
        contentView = wrapItemView(parent, contentView);
        final HouseViewHolder viewHolder = new HouseViewHolder(contentView);
        return viewHolder;
    }

    public void setListener(HouseItemListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up each row view once by id when the holder is created; the static getters return
     * those cached fields for onBindViewHolder and bindTags.
     */
    public static class HouseViewHolder extends BaseViewHolder {

        public LinearLayoutCompat container;

        public RoundedImageView coverImage;

        public AppCompatImageView statusIcon;

        public FrameLayout vrContainer;

        public AppCompatImageView vrIcon;

        public AppCompatImageView videoIcon;

        public AppCompatTextView regionText;

        public AppCompatTextView mansionText;

        // 标签相关
        public AppCompatTextView discountText;

        public AppCompatTextView tagText1;

        public AppCompatTextView tagText2;

        public AppCompatTextView tagText3;

        public AppCompatTextView stageText;

        public AppCompatTextView areaText;

        public View areaDivider;

        public AppCompatTextView faceText;

        public AppCompatTextView layoutText;

        public AppCompatTextView priceLabel;

        public AppCompatTextView priceText;

        public AppCompatTextView priceSuffixText;

        public AppCompatTextView marketPriceText;

        public NoDefaultPaddingTextView timeLabel;

        public LinearLayoutCompat remindContainer;

        public AppCompatImageView remindIcon;

        public AppCompatTextView remindText;

        public View bottomDivider;

        public NoDefaultPaddingTextView timeValue;

        public AppCompatTextView likeText;

        public LinearLayoutCompat agentContainer;

        public AppCompatTextView visitTimeText;

        public AppCompatTextView agentNameText;

        public TextView followText;

        public HouseViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.ll_item_container);
            coverImage = itemView.findViewById(R.id.iv_cover);
            statusIcon = itemView.findViewById(R.id.iv_status);

            vrContainer = itemView.findViewById(R.id.fl_vr);
            vrIcon = itemView.findViewById(R.id.iv_vr);

            videoIcon = itemView.findViewById(R.id.iv_video);
            regionText = itemView.findViewById(R.id.tv_region);
            mansionText = itemView.findViewById(R.id.tv_mansion);

            discountText = itemView.findViewById(R.id.tv_discount);
            tagText1 = itemView.findViewById(R.id.tv_tag1);
            tagText2 = itemView.findViewById(R.id.tv_tag2);
            tagText3 = itemView.findViewById(R.id.tv_tag3);

            stageText = itemView.findViewById(R.id.tv_stage);

            areaText = itemView.findViewById(R.id.tv_area);
            areaDivider = itemView.findViewById(R.id.v_area_divider);
            faceText = itemView.findViewById(R.id.tv_face);
            layoutText = itemView.findViewById(R.id.tv_layout);

            priceLabel = itemView.findViewById(R.id.tv_price_label);
            priceText = itemView.findViewById(R.id.tv_price);
            priceSuffixText = itemView.findViewById(R.id.tv_price_suffix);

            marketPriceText = itemView.findViewById(R.id.tv_market_price);

            timeLabel = itemView.findViewById(R.id.tv_time_label);

            remindContainer = itemView.findViewById(R.id.ll_remind);
            remindIcon = itemView.findViewById(R.id.iv_remind);
            remindText = itemView.findViewById(R.id.tv_remind);

            bottomDivider = itemView.findViewById(R.id.v_bottom_divider);

            timeValue = itemView.findViewById(R.id.tv_time_value);

            likeText = itemView.findViewById(R.id.tv_like);

            agentContainer = itemView.findViewById(R.id.ll_agent);
            visitTimeText = itemView.findViewById(R.id.tv_visit_time);
            agentNameText = itemView.findViewById(R.id.tv_agent_name);
            followText = itemView.findViewById(R.id.tv_follow);
        }

        public static AppCompatImageView getStatusIcon(HouseViewHolder holder) {
            return holder.statusIcon;
        }

        public static AppCompatTextView getPriceText(HouseViewHolder holder) {
            return holder.priceText;
        }

        public static AppCompatTextView getPriceSuffixText(HouseViewHolder holder) {
            return holder.priceSuffixText;
        }

        public static FrameLayout getVrContainer(HouseViewHolder holder) {
            return holder.vrContainer;
        }

        public static AppCompatImageView getVrIcon(HouseViewHolder holder) {
            return holder.vrIcon;
        }

        public static LinearLayoutCompat getAgentContainer(HouseViewHolder holder) {
            return holder.agentContainer;
        }

        public static AppCompatTextView getVisitTimeText(HouseViewHolder holder) {
            return holder.visitTimeText;
        }

        public static AppCompatImageView getVideoIcon(HouseViewHolder holder) {
            return holder.videoIcon;
        }

        public static AppCompatTextView getMansionText(HouseViewHolder holder) {
            return holder.mansionText;
        }

        public static AppCompatTextView getRegionText(HouseViewHolder holder) {
            return holder.regionText;
        }

        public static AppCompatTextView getDiscountText(HouseViewHolder holder) {
            return holder.discountText;
        }

        public static AppCompatTextView getStageText(HouseViewHolder holder) {
            return holder.stageText;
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

        public static AppCompatTextView getAgentNameText(HouseViewHolder holder) {
            return holder.agentNameText;
        }

        public static AppCompatTextView getMarketPriceText(HouseViewHolder holder) {
            return holder.marketPriceText;
        }

        public static LinearLayoutCompat getRemindContainer(HouseViewHolder holder) {
            return holder.remindContainer;
        }

        public static AppCompatTextView getRemindText(HouseViewHolder holder) {
            return holder.remindText;
        }

        public static AppCompatImageView getRemindIcon(HouseViewHolder holder) {
            return holder.remindIcon;
        }

        public static NoDefaultPaddingTextView getTimeLabel(HouseViewHolder holder) {
            return holder.timeLabel;
        }

        public static NoDefaultPaddingTextView getTimeValue(HouseViewHolder holder) {
            return holder.timeValue;
        }

        public static AppCompatTextView getLikeText(HouseViewHolder holder) {
            return holder.likeText;
        }

        public static LinearLayoutCompat getContainer(HouseViewHolder holder) {
            return holder.container;
        }

        public static AppCompatTextView getTagText1(HouseViewHolder holder) {
            return holder.tagText1;
        }

        public static AppCompatTextView getTagText2(HouseViewHolder holder) {
            return holder.tagText2;
        }

        public static TextView getFollowText(HouseViewHolder holder) {
            return holder.followText;
        }

        public static AppCompatTextView getTagText3(HouseViewHolder holder) {
            return holder.tagText3;
        }

        public static RoundedImageView getCoverImage(HouseViewHolder holder) {
            return holder.coverImage;
        }
    }

    /**
     * Both values are only stored; they apply from the next bind of each row, and nothing here
     * triggers a refresh.
     */
    public void setAgentMode(boolean agentMode, int agentType) {
        this.agentMode = agentMode;
        this.agentType = agentType;
    }



    /**
     * 标签设置
     *
     * @param tags       标签列表
     */
    public final void bindTags(HouseViewHolder viewHolder, int showTagCount, List<HouseBean.ListBean.TagsBean> tags) {
        // A null or empty tag list hides all three slots, however many other labels are shown.
        if (tags == null || tags.isEmpty()) {
            HouseViewHolder.getTagText1(viewHolder).setVisibility(View.GONE);
            HouseViewHolder.getTagText2(viewHolder).setVisibility(View.GONE);
            HouseViewHolder.getTagText3(viewHolder).setVisibility(View.GONE);
            return;
        }
        // The slots free for tags are 3 minus showTagCount. In each case the tags fill tag1, tag2
        // and tag3 in order, and extra tags are dropped. A null entry or an empty tag_name hides
        // its own slot without moving later tags forward; for tags [null, "B"] with showTagCount
        // 0, tag1 is hidden and tag2 shows B.
        if (showTagCount == 0) {
            // 0.不展示变卖折扣时,按照正常3个计算
            if (tags.size() == 1) {
                // 1个标签
                HouseBean.ListBean.TagsBean bean = tags.get(0);
                if (bean == null || TextUtils.isEmpty(bean.tag_name)) {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(viewHolder).setText(bean.tag_name);
                }
                HouseViewHolder.getTagText2(viewHolder).setVisibility(View.GONE);
                HouseViewHolder.getTagText3(viewHolder).setVisibility(View.GONE);
            } else if (tags.size() == 2) {
                // 2个标签
                HouseBean.ListBean.TagsBean tagBean1 = tags.get(0);
                if (tagBean1 == null || TextUtils.isEmpty(tagBean1.tag_name)) {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(viewHolder).setText(tagBean1.tag_name);
                }
                HouseBean.ListBean.TagsBean tagBean2 = tags.get(1);
                if (tagBean2 == null || TextUtils.isEmpty(tagBean2.tag_name)) {
                    HouseViewHolder.getTagText2(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText2(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText2(viewHolder).setText(tagBean2.tag_name);
                }
                HouseViewHolder.getTagText3(viewHolder).setVisibility(View.GONE);
            } else if (tags.size() >= 3) {
                // 3个标签
                HouseBean.ListBean.TagsBean tagBean1 = tags.get(0);
                if (tagBean1 == null || TextUtils.isEmpty(tagBean1.tag_name)) {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(viewHolder).setText(tagBean1.tag_name);
                }
                HouseBean.ListBean.TagsBean tagBean2 = tags.get(1);
                if (tagBean2 == null || TextUtils.isEmpty(tagBean2.tag_name)) {
                    HouseViewHolder.getTagText2(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText2(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText2(viewHolder).setText(tagBean2.tag_name);
                }
                HouseBean.ListBean.TagsBean tagBean3 = tags.get(2);
                if (tagBean3 == null || TextUtils.isEmpty(tagBean3.tag_name)) {
                    HouseViewHolder.getTagText3(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText3(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText3(viewHolder).setText(tagBean3.tag_name);
                }
            }
        } else if (showTagCount == 1) {
            // 1.展示1个变卖折扣时
            if (tags.size() == 1) {
                // 1个标签
                HouseBean.ListBean.TagsBean bean = tags.get(0);
                // With one label already shown, at most two tags appear; for example, four tags
                // with showTagCount 1 show the first two and hide tag3.
                if (bean == null || TextUtils.isEmpty(bean.tag_name)) {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(viewHolder).setText(bean.tag_name);
                }
                HouseViewHolder.getTagText2(viewHolder).setVisibility(View.GONE);
                HouseViewHolder.getTagText3(viewHolder).setVisibility(View.GONE);
            } else if (tags.size() >= 2) {
                // 2个标签
                HouseBean.ListBean.TagsBean tagBean1 = tags.get(0);
                if (tagBean1 == null || TextUtils.isEmpty(tagBean1.tag_name)) {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(viewHolder).setText(tagBean1.tag_name);
                }
                HouseBean.ListBean.TagsBean tagBean2 = tags.get(1);
                if (tagBean2 == null || TextUtils.isEmpty(tagBean2.tag_name)) {
                    HouseViewHolder.getTagText2(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText2(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText2(viewHolder).setText(tagBean2.tag_name);
                }
                HouseViewHolder.getTagText3(viewHolder).setVisibility(View.GONE);
            }
        } else if (showTagCount == 2) {
            // 2.展示2个变卖折扣时:最多展示1个标签
            if (tags.size() >= 1) {
                // 1个标签
                HouseBean.ListBean.TagsBean bean = tags.get(0);
                // With both labels shown, only the first tag is used. Because the list is
                // non-empty here, this branch always sets all three slots.
                if (bean == null || TextUtils.isEmpty(bean.tag_name)) {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(viewHolder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(viewHolder).setText(bean.tag_name);
                }
                HouseViewHolder.getTagText2(viewHolder).setVisibility(View.GONE);
                HouseViewHolder.getTagText3(viewHolder).setVisibility(View.GONE);
            }
        }

    }

    public void updateRemindState(long houseId, int status) {
        // An id of 0 is ignored. Otherwise the first item whose id equals houseId gets the new
        // is_remind status, and the whole list is refreshed even when no item matched.
        if (houseId == 0) {
            return;
        }
        List<HouseBean.ListBean> listBeans = getItems();
        if (listBeans == null) {
            return;
        }
        for (int i = 0; i < getItems().size(); i++) {
            final HouseBean.ListBean d = getItems().get(i);
            if (d == null) {
                continue;
            }
            if (houseId == d.id) {
                getItems().get(i).is_remind = status;
                break;
            }
        }
        notifyDataSetChanged();
    }
}
