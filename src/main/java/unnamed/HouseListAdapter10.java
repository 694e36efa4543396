/*
 * Feeds a RecyclerView one list of HouseBean.ListBean rows, in which house entries are mixed with
 * placeholder beans whose item_type marks them as a recommendation block or a quick-filter block.
 * setHouses replaces the list. appendHouses adds pages and, once the list passes twelve rows,
 * inserts a single quick-filter row. setRecommend inserts a recommendation row at index 6.
 * getItemViewType reads item_type to choose the layout, and onBindViewHolder fills each holder
 * type. Quick-filter items are parsed from a JSON asset at construction and shared by every quick
 * row. Clicks leave through the HouseItemListener given to setListener, and opening a house also
 * marks it read in place.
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
import cn.lanmevio.library_widget.bean.HouseListQuickBean;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;
import cn.lanmevio.library_widget.view.HouseListQuickView;
import cn.lanmevio.library_widget.view.HouseListRecommendView;
import cn.lanmevio.library_widget.view.NoDefaultPaddingTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * houseList starts as an empty list and setHouses ignores null. getItemCount and getItemViewType
 * therefore read it without a null check, as long as the public field is not set to null directly.
 */
public class HouseListAdapter10 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants serve both as RecyclerView view types and as the item_type written into
     * placeholder beans. onCreateViewHolder treats any value other than 1 or 2 as a house row.
     */
    public static final int TYPE_HOUSE = 0;
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_QUICK = 2;

    public Context context;
    /**
     * Holds house rows and placeholder rows together, so an index into this list is the adapter
     * position.
     */
    public List<HouseBean.ListBean> houseList;
    //推荐数据
    public HouseListRecommendBean recommendBean;
    //快捷筛选数据
    public List<HouseListQuickBean> quickBeans;

    /**
     * context is assigned before loadQuickData because that method reads the asset through it, so
     * quickBeans is filled before any quick row binds.
     */
    public HouseListAdapter10(Context context) {
        this.context = context;

        houseList = new ArrayList<>();
        loadQuickData();
    }

    /**
     * The caller's list is kept by reference, so later inserts from appendHouses and setRecommend
     * change that same list object. A null argument leaves the current rows untouched.
     */
    public void setHouses(List<HouseBean.ListBean> houses){
        if (houses==null){
            return;
        }

        houseList = houses;
        // Reset so that the next appendHouses that crosses twelve rows can insert a quick-filter
        // row into the new list.
        recommendInserted = false;

        notifyDataSetChanged();
    }

    /**
     * Clears the checked flag on every non-null quick item. Because the quick row binds this same
     * quickBeans list, the full refresh redraws it unchecked.
     */
    public void clearChecked(){

        if (quickBeans==null){
            return;
        }

        for (int i=0;i<quickBeans.size();i++){
            HouseListQuickBean bean = quickBeans.get(i);
            if (bean!=null){
                bean.isChecked = false;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Set by appendHouses when it inserts the quick-filter row and cleared only by setHouses, so
     * appendHouses adds at most one quick row between two setHouses calls.
     */
    public boolean recommendInserted;

    /**
     * An id of 0 is ignored. Otherwise the loop updates only the first row whose id matches and
     * then stops, and the list is refreshed even when nothing matched.
     */
    public void updateRemind(long houseId,int isRemind){
        if (houseId==0){
            return;
        }

        if (houseList==null){
            return;
        }

        for (int i=0;i<houseList.size();i++){
            HouseBean.ListBean bean = houseList.get(i);
            if (bean!=null){
                if (houseId==bean.id){
                    houseList.get(i).is_remind = isRemind;
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Example: with 10 rows held and 20 appended, the size is 30, which is above 12. On the first
     * such call a quick row is inserted, making 31 rows, and the range (10, 21) is reported. At 12
     * rows or fewer the whole list is refreshed instead.
     */
    public void appendHouses(List<HouseBean.ListBean> houses){
        if (houses==null){
            return;
        }

        // Read before addAll, because it is the first position of the newly added range reported
        // below.
        int startAddPosition = houseList.size();
        houseList.addAll(houses);

        if (houseList!=null&&houseList.size()>3+9){
            if (!recommendInserted){
                recommendInserted = true;
                //插入快捷搜索
                HouseBean.ListBean quickBean = new HouseBean.ListBean();
                // The placeholder carries only item_type, so getItemViewType routes it to the
                // quick layout, and onBindViewHolder binds it from quickBeans rather than from its
                // own fields.
                quickBean.item_type = TYPE_QUICK;

                // recommendBean is only set when setRecommend has inserted a row at index 6. That
                // row shifts later houses by one, so index 13 keeps the quick row after the same
                // twelve house rows that index 12 follows without it.
                if (this.recommendBean==null){
                    houseList.add(12,quickBean);
                } else {
                    houseList.add(12+1,quickBean);
                }


            }

            notifyItemRangeInserted(startAddPosition,houseList.size()-startAddPosition);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The data is dropped, not stored, when it is null, when it carries neither houses nor a
     * titled article, or when the list has 6 rows or fewer. recommendBean is assigned only when
     * the placeholder row is actually inserted.
     */
    public void setRecommend(HouseListRecommendBean data){

        if (data==null){
            return;
        }

        // Rejected only when the house list is null or empty and the article is also missing or
        // has a blank title; either one alone is enough to continue.
        if (data.house==null||data.house.size()<=0){
            if ((data.article==null|| TextUtils.isEmpty(data.article.title))){
                return;
            }
        }

        if (houseList==null||houseList.size()<=6){
            return;
        }

        this.recommendBean = data;

        HouseBean.ListBean bean = new HouseBean.ListBean();
        bean.item_type = TYPE_RECOMMEND;
        // Example: with 20 rows, the placeholder takes index 6 and the rows that were at 6 to 19
        // move to 7 to 20. The full refresh then redraws everything at its new position.
        houseList.add(6,bean);

        notifyDataSetChanged();
    }

    /**
     * A null entry falls back to the base adapter's type, which is 0 and so the house layout, and
     * onBindViewHolder then skips binding it.
     */
    @Override
    public int getItemViewType(int position) {
        HouseBean.ListBean bean = houseList.get(position);
        if(bean==null){
            return super.getItemViewType(position);
        }

        return bean.item_type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_RECOMMEND and TYPE_QUICK get their own layouts; every other view type inflates
        // the house item.
        if (viewType==TYPE_RECOMMEND){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_list_recommend,parent,false);
            return new RecommendViewHolder(view);
        }

        if (viewType==TYPE_QUICK){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_list_quick,parent,false);
            return new QuickViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_list_new,parent,false);
        return new HouseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return houseList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder generalHolder, int position) {

        HouseBean.ListBean bean = houseList.get(position);
        // A null row is skipped, so a recycled holder keeps whatever it showed for its previous
        // row.
        if (bean==null){
            return;
        }

        if (generalHolder instanceof HouseViewHolder){
            HouseViewHolder holder = (HouseViewHolder) generalHolder;
            if (holder==null){
                return;
            }

            ImageLoader.loadImage(context,
                    HouseViewHolder.getCoverImage(holder),
                    bean.cover_url,
                    R.drawable.widget_image_placeholder,
                    R.drawable.widget_image_placeholder);

            //1-正在拍卖 2-即将拍卖 其他-已结束
            int condition = bean.condition;

            // Condition 1 and 2 each get their own badge and price colors, and every other value
            // gets the ended styling. The badge is made visible in all three branches.
            if (condition==1){//正在拍卖
                HouseViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
                HouseViewHolder.getStatusIcon(holder).setImageResource(R.drawable.lists_badge_auctioning);
                HouseViewHolder.getPriceText(holder).setTextColor(ContextCompat.getColor(context,R.color.lists_state_auctioning));

                HouseViewHolder.getMarketPriceValue(holder).setTextColor(ContextCompat.getColor(context,R.color.lists_state_auctioning));
            } else if (condition==2){//即将拍卖
                HouseViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
                HouseViewHolder.getStatusIcon(holder).setImageResource(R.drawable.lists_badge_upcoming);
                HouseViewHolder.getPriceText(holder).setTextColor(ContextCompat.getColor(context,R.color.lists_state_upcoming));
                HouseViewHolder.getMarketPriceValue(holder).setTextColor(ContextCompat.getColor(context,R.color.lists_state_upcoming));
            } else {//已结束
                HouseViewHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
                HouseViewHolder.getStatusIcon(holder).setImageResource(R.drawable.lists_badge_ended);
                HouseViewHolder.getPriceText(holder).setTextColor(ContextCompat.getColor(context,R.color.lists_state_ended));
                HouseViewHolder.getMarketPriceValue(holder).setTextColor(ContextCompat.getColor(context,R.color.lists_state_ended));
            }

            //vr_pid>0时显示VR标识
            if (bean.vr_pid>0){
                // Each flag below sets visibility in both branches, because holders are reused and
                // a view hidden for one house must be shown again for the next.
                HouseViewHolder.getVrContainer(holder).setVisibility(View.VISIBLE);

                ImageLoader.loadDrawable(context,HouseViewHolder.getVrIcon(holder),R.drawable.ic_vr);
            } else {
                HouseViewHolder.getVrContainer(holder).setVisibility(View.GONE);
            }

            //0 没有视频，大于0有视频
            if (bean.is_video>0){
                // is_video is tested with > 0, so any positive count shows the icon and 0 or a
                // negative value hides it.
                HouseViewHolder.getVideoIcon(holder).setVisibility(View.VISIBLE);
                HouseViewHolder.getVideoIcon(holder).setImageResource(R.drawable.lists_ic_video);
            } else {
                HouseViewHolder.getVideoIcon(holder).setVisibility(View.GONE);
            }

            //0不是  1是
            if (bean.is_mansion==1){
                // Only is_mansion equal to 1 shows the mansion label and formats the region
                // through a string resource. Any other value shows the plain region title.
                HouseViewHolder.getMansionText(holder).setVisibility(View.VISIBLE);
                HouseViewHolder.getRegionText(holder).setText(context.getString(R.string.lists_mansion_region_title,bean.getRegionTitle()));
            } else {
                HouseViewHolder.getMansionText(holder).setVisibility(View.GONE);
                HouseViewHolder.getRegionText(holder).setText(bean.getRegionTitle());
            }

            //是否已读 0-未读  1-已读
            if (bean.is_read==1){
                // Only is_read equal to 1 uses the read color; markRead sets this flag when the
                // row is opened.
                HouseViewHolder.getRegionText(holder).setTextColor(ContextCompat.getColor(context,R.color.lists_title_read));
            } else {
                HouseViewHolder.getRegionText(holder).setTextColor(ContextCompat.getColor(context, R.color.lists_title));
            }

            // Example: a begin_price_discount of 65 gives 6.5 and shows "6.5折". A value of 70
            // gives 7.0, which still shows. A value of 0, or anything above 70, hides the label.
            float discount = (float) bean.begin_price_discount /10;
            // Counts the extra labels in the tag row (discount and stage, so at most 2). bindTags
            // uses it to cut the generic tags to 3 minus this count.
            int tagCount = 0;
            if (discount==0f||discount>7){
                HouseViewHolder.getDiscountText(holder).setVisibility(View.GONE);
            } else {
                tagCount++;
                HouseViewHolder.getDiscountText(holder).setVisibility(View.VISIBLE);
                HouseViewHolder.getDiscountText(holder).setText(discount+"折");
            }

            //阶段为变卖
            if (bean.stage==4){
                // Stage 4 both shows this label and switches the price caption further down, so
                // the two checks must stay in agreement.
                tagCount++;
                HouseViewHolder.getStageText(holder).setVisibility(View.VISIBLE);
                HouseViewHolder.getStageText(holder).setText("变卖");
            } else {
                HouseViewHolder.getStageText(holder).setVisibility(View.GONE);
            }
            //标签
            bindTags(holder,tagCount,bean.getTagList());

            //0没有建筑面积,1有建筑面积
            if (bean.area_type==1){
                // The area divider is toggled together with the area text, so the separator never
                // shows without an area value beside it.
                HouseViewHolder.getAreaText(holder).setVisibility(View.VISIBLE);
                HouseViewHolder.getAreaDivider(holder).setVisibility(View.VISIBLE);
                HouseViewHolder.getAreaText(holder).setText(bean.area_super);
            } else {
                HouseViewHolder.getAreaText(holder).setVisibility(View.GONE);
                HouseViewHolder.getAreaDivider(holder).setVisibility(View.GONE);
            }

            //朝向
            HouseViewHolder.getFaceText(holder).setText(bean.face);
            // 居室厅卫
            HouseViewHolder.getLayoutText(holder).setText(bean.house_jushi+"室"+bean.house_ting+"厅"+bean.house_wei+"卫");

            // Stage 4 labels the begin price with the sale caption; every other stage uses the
            // starting-price caption.
            if (bean.stage==4){
                HouseViewHolder.getPriceLabelText(holder).setText("变卖价");
            } else {
                HouseViewHolder.getPriceLabelText(holder).setText("起拍价");
            }
            //起拍价
            HouseViewHolder.getPriceText(holder).setText(PriceFormatter.format(bean.begin_price));
            //市场价
            HouseViewHolder.getMarketPriceText(holder).setText("市场价"+PriceFormatter.format(bean.market_price)+"万");

            //状态大于等于3时拍卖已结束
            if (bean.condition>=3){
                // The card is greyed only for condition 3 and above, which matches onActionClick
                // ignoring taps in that range. A condition of 0 or below gets the ended badge
                // above but the active card here.
                HouseViewHolder.getCardLayout(holder).setBackgroundResource(R.drawable.lists_remind_card_ended);
                HouseViewHolder.getRemindText(holder).setTextColor(ContextCompat.getColor(context,R.color.lists_title_read));
                HouseViewHolder.getRemindIcon(holder).setImageResource(R.drawable.lists_ic_remind_disabled);
            } else {
                HouseViewHolder.getCardLayout(holder).setBackgroundResource(R.drawable.lists_remind_card);
                HouseViewHolder.getRemindText(holder).setTextColor(ContextCompat.getColor(context,R.color.lists_remind_text));
                HouseViewHolder.getRemindIcon(holder).setImageResource(R.drawable.lists_ic_remind);
            }

            //是否提醒：0否  1是
            if (bean.is_remind==1){
                // Only is_remind equal to 1 offers cancelling; any other value offers setting a
                // reminder. updateRemind changes this flag.
                HouseViewHolder.getRemindText(holder).setText("取消提醒");
            } else {
                HouseViewHolder.getRemindText(holder).setText("设置提醒");
            }

            // Condition 2 shows begin_time under the start caption; every other condition shows
            // end_time.
            if (bean.condition==2){//即将开拍
                HouseViewHolder.getTimeLabel(holder).setText("开拍时间");
                HouseViewHolder.getTimeValue(holder).setText(DateUtils.formatTime(bean.begin_time));
            } else {//未开拍时：开拍时间（begin_time)    拍卖中和拍卖结束后：结束时间（end_time）
                HouseViewHolder.getTimeLabel(holder).setText("结束时间");
                HouseViewHolder.getTimeValue(holder).setText(DateUtils.formatTime(bean.end_time));
            }

            HouseViewHolder.getBottomDivider(holder).setVisibility(View.VISIBLE);

            // Both listeners are set again on every bind, so a recycled holder always acts on the
            // bean and position of the row it currently shows.
            HouseViewHolder.getContainer(holder).setOnClickListener(v->{
                onHouseClick(position,bean,v);
            });

            HouseViewHolder.getCardLayout(holder).setOnClickListener(v->{
                onActionClick(bean,v);
            });

            return;
        }

        if (generalHolder instanceof RecommendViewHolder){
            RecommendViewHolder holder = (RecommendViewHolder) generalHolder;
            if (holder==null){
                return;
            }

            // The recommendation row is filled from the adapter-level recommendBean, not from the
            // placeholder bean at this position.
            RecommendViewHolder.getRecommendView(holder).setData(recommendBean);
            return;
        }

        if (generalHolder instanceof QuickViewHolder){
            QuickViewHolder holder = (QuickViewHolder) generalHolder;
            if (holder==null){
                return;
            }

            // Every quick row shows the same quickBeans list, so checked state changed inside the
            // view is shared with clearChecked. Clicks forward only non-null items.
            QuickViewHolder.getQuickView(holder).setQuickItems(quickBeans);
            QuickViewHolder.getQuickView(holder).setOnItemClickListener(new HouseListQuickView.ItemClickListener() {
                @Override
                public void onItemClick(HouseListQuickBean item) {
                    if (item==null){
                        return;
                    }

                    listener.onQuickSelected(item);
                }
            });

            return;
        }

    }

    /**
     * The three tag slots are filled from the start of tagList, up to 3 minus count. A slot is
     * hidden when its bean is null or its name is empty, and a null or empty list hides all three.
     */
    public final void bindTags(HouseViewHolder holder,int count, List<HouseBean.ListBean.TagsBean> tagList){

        if (tagList==null||tagList.isEmpty()){
            HouseViewHolder.getTagText1(holder).setVisibility(View.GONE);
            HouseViewHolder.getTagText2(holder).setVisibility(View.GONE);
            HouseViewHolder.getTagText3(holder).setVisibility(View.GONE);
            return;
        }

        // Example: with count 0 and 4 tags, slots 1 to 3 show tags 0 to 2. With exactly 1 or 2
        // tags, the unused slots are hidden.
        if (count==0){//显示3个
            if (tagList.size()==1){
                HouseBean.ListBean.TagsBean bean1 = tagList.get(0);
                if (bean1==null|| TextUtils.isEmpty(bean1.tag_name)){
                    HouseViewHolder.getTagText1(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(holder).setText(bean1.tag_name);
                }

                HouseViewHolder.getTagText2(holder).setVisibility(View.GONE);
                HouseViewHolder.getTagText3(holder).setVisibility(View.GONE);
            } else if (tagList.size()==2){
                HouseBean.ListBean.TagsBean bean1 = tagList.get(0);
                if (bean1==null|| TextUtils.isEmpty(bean1.tag_name)){
                    HouseViewHolder.getTagText1(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(holder).setText(bean1.tag_name);
                }

                HouseBean.ListBean.TagsBean bean2 = tagList.get(1);
                if (bean2==null|| TextUtils.isEmpty(bean2.tag_name)){
                    HouseViewHolder.getTagText2(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText2(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText2(holder).setText(bean2.tag_name);
                }

                HouseViewHolder.getTagText3(holder).setVisibility(View.GONE);
            } else if (tagList.size()>=3){
                HouseBean.ListBean.TagsBean bean1 = tagList.get(0);
                if (bean1==null|| TextUtils.isEmpty(bean1.tag_name)){
                    HouseViewHolder.getTagText1(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(holder).setText(bean1.tag_name);
                }

                HouseBean.ListBean.TagsBean bean2 = tagList.get(1);
                if (bean2==null|| TextUtils.isEmpty(bean2.tag_name)){
                    HouseViewHolder.getTagText2(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText2(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText2(holder).setText(bean2.tag_name);
                }

                HouseBean.ListBean.TagsBean bean3 = tagList.get(2);
                if (bean3==null|| TextUtils.isEmpty(bean3.tag_name)){
                    HouseViewHolder.getTagText3(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText3(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText3(holder).setText(bean3.tag_name);
                }
            }
            return;
        }

        // With one extra label showing, at most two tags are used: for example, 5 tags fill slots
        // 1 and 2 from tags 0 and 1, and slot 3 is hidden.
        if (count==1){//显示2个
            if (tagList.size()==1){
                HouseBean.ListBean.TagsBean bean1 = tagList.get(0);
                if (bean1==null|| TextUtils.isEmpty(bean1.tag_name)){
                    HouseViewHolder.getTagText1(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(holder).setText(bean1.tag_name);
                }

                HouseViewHolder.getTagText2(holder).setVisibility(View.GONE);
                HouseViewHolder.getTagText3(holder).setVisibility(View.GONE);
            } else if (tagList.size()>=2){
                HouseBean.ListBean.TagsBean bean1 = tagList.get(0);
                if (bean1==null|| TextUtils.isEmpty(bean1.tag_name)){
                    HouseViewHolder.getTagText1(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(holder).setText(bean1.tag_name);
                }

                HouseBean.ListBean.TagsBean bean2 = tagList.get(1);
                if (bean2==null|| TextUtils.isEmpty(bean2.tag_name)){
                    HouseViewHolder.getTagText2(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText2(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText2(holder).setText(bean2.tag_name);
                }

                HouseViewHolder.getTagText3(holder).setVisibility(View.GONE);
            }
            return;
        }

        // With both the discount and stage labels showing, only the first tag can appear. The list
        // is known to be non-empty here, so this branch always runs for count 2.
        if (count==2){//显示1个
            if (tagList.size()>=1){
                HouseBean.ListBean.TagsBean bean1 = tagList.get(0);
                if (bean1==null|| TextUtils.isEmpty(bean1.tag_name)){
                    HouseViewHolder.getTagText1(holder).setVisibility(View.GONE);
                } else {
                    HouseViewHolder.getTagText1(holder).setVisibility(View.VISIBLE);
                    HouseViewHolder.getTagText1(holder).setText(bean1.tag_name);
                }

                HouseViewHolder.getTagText2(holder).setVisibility(View.GONE);
                HouseViewHolder.getTagText3(holder).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without a listener nothing happens, not even read marking. With one, the row is marked read
     * before the listener is told.
     */
    public final void onHouseClick(int position,HouseBean.ListBean bean,View view){
        if (listener==null){
            return;
        }

        markRead(position);
        listener.onHouseSelected(bean);
    }

    /**
     * The size check guards against a position that no longer exists in the list, for example
     * after the list was replaced through setHouses.
     */
    private void markRead(int position){
        if (houseList==null){
            return;
        }

        if (houseList.size()<=position){
            return;
        }

        HouseBean.ListBean bean = houseList.get(position);
        if (bean==null){
            return;
        }

        houseList.get(position).is_read = 1;
        // Rebinding only this position redraws the region title in the read color without
        // refreshing other rows.
        notifyItemChanged(position);
    }

    public final void onActionClick(HouseBean.ListBean bean,View view){
        // Only condition below 3 reaches the listener, matching the active card styling. Condition
        // 3 and above does nothing, and a missing listener makes the tap a no-op.
        if (bean.condition<3){//未开拍时，点击列表右侧图标时，进行【设置提醒】or【取消提醒】操作
            if (listener==null){
                return;
            }

            listener.onActionSelected(bean);
            return;
        }

        //拍卖结束时不执行任何操作
    }

    /**
     * Runs from the constructor and fills quickBeans, but sends no change notice, so calling it
     * later does not redraw quick rows until the next bind.
     */
    public void loadQuickData(){
        String json = JsonUtils.readAsset(context,"house_list_quick_data.json");
        quickBeans = JsonUtils.parseList(json,HouseListQuickBean.class);
    }

    /**
     * Every child view is looked up once in the constructor. The static getters take the holder as
     * an argument, so the adapter reads views without touching the fields directly.
     */
    public static class HouseViewHolder extends RecyclerView.ViewHolder{

        public LinearLayoutCompat containerLayout;//列表项点击区域

        public RoundedImageView coverImage;//封面图

        public AppCompatImageView statusIcon;//状态标识

        public FrameLayout vrContainer;
        public AppCompatImageView vrIcon;//vr标识
        public AppCompatImageView videoIcon;//视频标识

        public AppCompatTextView regionText;//板块名
        public AppCompatTextView mansionText;//豪宅标识

        public AppCompatTextView discountText;//打折【7折及以下的打折】
        public AppCompatTextView tagText1;
        public AppCompatTextView tagText2;
        public AppCompatTextView tagText3;
        public AppCompatTextView stageText;//变卖


        public AppCompatTextView areaText;//建筑面积
        public View areaDivider;

        public AppCompatTextView faceText;//朝向
        public AppCompatTextView layoutText;//居室厅卫

        public AppCompatTextView priceLabelText;//价格标题
        public AppCompatTextView priceText;//价格
        public AppCompatTextView marketPriceValue;
        public AppCompatTextView marketPriceText;//市场价

        public NoDefaultPaddingTextView timeLabel;//时间
        public NoDefaultPaddingTextView timeValue;//时间

        public LinearLayoutCompat cardLayout;//提醒卡片
        public AppCompatImageView remindIcon;//卡片图标
        public AppCompatTextView remindText;//提醒文字
        public View bottomDivider;

        public HouseViewHolder(View itemView) {
            super(itemView);

            containerLayout = itemView.findViewById(R.id.hn_container_layout);//列表项点击区域
            coverImage = itemView.findViewById(R.id.lists_cover_image);//封面图
            statusIcon = itemView.findViewById(R.id.hn_status_icon);//状态标识【即将开拍】 【正在拍卖】【已结束】

            vrContainer = itemView.findViewById(R.id.hn_vr_container);
            vrIcon = itemView.findViewById(R.id.hn_vr_icon);//vr标识
            videoIcon = itemView.findViewById(R.id.hn_video_icon);//视频标识

            regionText = itemView.findViewById(R.id.hn_region_text);//板块名
            mansionText = itemView.findViewById(R.id.hn_mansion_text);//豪宅标识

            discountText = itemView.findViewById(R.id.lists_discount_text);
            tagText1 = itemView.findViewById(R.id.hn_tag_text1);
            tagText2 = itemView.findViewById(R.id.hn_tag_text2);
            tagText3 = itemView.findViewById(R.id.hn_tag_text3);
            stageText = itemView.findViewById(R.id.hn_stage_text);

            areaText = itemView.findViewById(R.id.hn_area_text);//建筑面积
            areaDivider = itemView.findViewById(R.id.hn_area_divider);

            faceText = itemView.findViewById(R.id.hn_face_text);//朝向
            layoutText = itemView.findViewById(R.id.hn_layout_text);//居室厅卫

            priceLabelText = itemView.findViewById(R.id.hn_price_label_text);//价格标题
            priceText = itemView.findViewById(R.id.hn_price_text);//价格
            marketPriceValue = itemView.findViewById(R.id.hn_market_price_value);
            marketPriceText = itemView.findViewById(R.id.hn_market_price_text);//市场价

            timeLabel = itemView.findViewById(R.id.hn_time_label);//时间
            timeValue = itemView.findViewById(R.id.hn_time_value);//时间值

            cardLayout = itemView.findViewById(R.id.hn_card_layout);//提醒卡片
            remindIcon = itemView.findViewById(R.id.hn_remind_icon);//卡片图标
            remindText = itemView.findViewById(R.id.hn_remind_text);//提醒文字

            bottomDivider = itemView.findViewById(R.id.hn_bottom_divider);
        }

        public static LinearLayoutCompat getContainer(HouseViewHolder holder){
            return holder.containerLayout;
        }

        public static RoundedImageView getCoverImage(HouseViewHolder holder){
            return holder.coverImage;
        }

        public static AppCompatImageView getStatusIcon(HouseViewHolder holder){
            return holder.statusIcon;
        }

        public static AppCompatTextView getRegionText(HouseViewHolder holder){
            return holder.regionText;
        }

        public static AppCompatTextView getMansionText(HouseViewHolder holder){
            return holder.mansionText;
        }

        public static AppCompatTextView getDiscountText(HouseViewHolder holder){
            return holder.discountText;
        }

        public static AppCompatTextView getTagText1(HouseViewHolder holder){
            return holder.tagText1;
        }

        public static AppCompatTextView getTagText2(HouseViewHolder holder){
            return holder.tagText2;
        }

        public static AppCompatTextView getTagText3(HouseViewHolder holder){
            return holder.tagText3;
        }

        public static AppCompatTextView getStageText(HouseViewHolder holder){
            return holder.stageText;
        }

        public static FrameLayout getVrContainer(HouseViewHolder holder){
            return holder.vrContainer;
        }

        public static AppCompatImageView getVrIcon(HouseViewHolder holder){
            return holder.vrIcon;
        }

        public static AppCompatImageView getVideoIcon(HouseViewHolder holder){
            return holder.videoIcon;
        }

        public static AppCompatTextView getAreaText(HouseViewHolder holder){
            return holder.areaText;
        }//建筑面积

        public static View getAreaDivider(HouseViewHolder holder){
            return holder.areaDivider;
        }

        public static AppCompatTextView getFaceText(HouseViewHolder holder){
            return holder.faceText;
        }//朝向
        public static AppCompatTextView getLayoutText(HouseViewHolder holder){
            return holder.layoutText;
        }//居室厅卫

        public static AppCompatTextView getPriceLabelText(HouseViewHolder holder){
            return holder.priceLabelText;
        }//价格标题

        public static AppCompatTextView getPriceText(HouseViewHolder holder){
            return holder.priceText;
        }

        public static AppCompatTextView getMarketPriceValue(HouseViewHolder holder){
            return holder.marketPriceValue;
        }

        public static AppCompatTextView getMarketPriceText(HouseViewHolder holder){
            return holder.marketPriceText;
        }//市场价价格

        public static NoDefaultPaddingTextView getTimeLabel(HouseViewHolder holder){
            return holder.timeLabel;
        }//时间tag

        public static NoDefaultPaddingTextView getTimeValue(HouseViewHolder holder){
            return holder.timeValue;
        }//时间值

        public static LinearLayoutCompat getCardLayout(HouseViewHolder holder){
            return holder.cardLayout;
        }

        public static AppCompatImageView getRemindIcon(HouseViewHolder holder){
            return holder.remindIcon;
        } //卡片图标
        public static AppCompatTextView getRemindText(HouseViewHolder holder){
            return holder.remindText;
        }//提醒文字

        public static View getBottomDivider(HouseViewHolder holder){
            return holder.bottomDivider;
        }
    }

    /**
     * Wraps the single recommendation view, which is filled with the adapter's recommendBean on
     * bind.
     */
    public static class RecommendViewHolder extends RecyclerView.ViewHolder{
        public HouseListRecommendView recommendView;

        public RecommendViewHolder(@NonNull View view){
            super(view);

            recommendView = view.findViewById(R.id.house_list_recommend_view);
        }

        public static HouseListRecommendView getRecommendView(RecommendViewHolder holder){
            return holder.recommendView;
        }
    }

    /**
     * Wraps the single quick-filter view that onBindViewHolder fills with the shared quickBeans.
     */
    public static class QuickViewHolder extends RecyclerView.ViewHolder{

        public HouseListQuickView quickView;

        public QuickViewHolder(@NonNull View view){
            super(view);

            quickView = view.findViewById(R.id.house_list_quick_view);
        }

        public static HouseListQuickView getQuickView(QuickViewHolder holder){
            return holder.quickView;
        }
    }

    //******************************点击回调*******************************************

    public HouseItemListener listener;

    /**
     * Gives static access to an adapter's listener, which is null until setListener is called.
     */
    public static HouseItemListener getListener(HouseListAdapter10 adapter){
        return adapter.listener;
    }

    /**
     * The three callbacks cover the three click paths: a house row, the reminder card of a row
     * whose condition is below 3, and a non-null quick-filter item.
     */
    public interface HouseItemListener{
        void onHouseSelected(HouseBean.ListBean bean);

        void onActionSelected(HouseBean.ListBean bean);

        void onQuickSelected(HouseListQuickBean item);
    }

    /**
     * Until this is called, house and card taps do nothing, because onHouseClick and onActionClick
     * both check the listener for null.
     */
    public void setListener(HouseItemListener listener) {
        this.listener = listener;
    }
}
