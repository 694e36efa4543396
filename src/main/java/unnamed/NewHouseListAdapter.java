/*
 * Shows a list of new-house listings. appendItems or setItems fill listBeans, onCreateViewHolder
 * inflates one row layout, and onBindViewHolder copies each bean's fields into that row, choosing
 * tags, colours and visibilities from the bean's numeric codes. Clicks on the follow icon, the
 * banner and the row are passed to the optional NewHouseItemListener, and a row click first marks
 * that bean read. updateFollowState and markItemRead change beans in place and then notify the
 * RecyclerView, so the change shows on the next bind. listBeans is the one list that every method
 * reads and writes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.library_widget.view.NewHouseListBannerView;

import java.util.ArrayList;
import java.util.List;

public class NewHouseListAdapter extends RecyclerView.Adapter<NewHouseListAdapter.NewHouseViewHolder> {

    public Context context;
    /**
     * Backs every row. It starts empty, appendItems adds to it and setItems swaps in the caller's
     * list, and getItemCount reports its current size.
     */
    public List<NewHouseBean.ListBean> listBeans;
    /**
     * Optional. While it is null, each click handler returns at once, so a row click then also
     * skips marking the row read.
     */
    public NewHouseItemListener listener;

    /**
     * collectIds sets this to a fresh list and clearSelectedIds resets it to null.
     */
    public List<Integer> selectedIds;


    public NewHouseListAdapter(Context context) {
        this.context = context;
        listBeans = new ArrayList<>();
    }


    /**
     * A null argument is ignored. Otherwise the new rows go at the end and every row is redrawn:
     * 10 rows plus 5 new ones gives 15, with positions 10 to 14 new.
     */
    public void appendItems(List<NewHouseBean.ListBean> lists) {
        if (lists == null) {
            return;
        }
        this.listBeans.addAll(lists);
        notifyDataSetChanged();
    }


    public void clearSelectedIds() {
        this.selectedIds = null;
    }

    /**
     * Gathers the id of every non-null bean in list order, stores the new list in selectedIds and
     * returns it. Beans with ids 7, null and 9 give [7, 9].
     */
    public List<Integer> collectIds() {
        if (listBeans == null) {
            return null;
        }
        this.selectedIds = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            NewHouseBean.ListBean bean = listBeans.get(i);
            if (bean == null) {
                continue;
            }
            selectedIds.add(bean.id);
        }
        return selectedIds;
    }

    /**
     * 绑定 view
     *
     * @param newHouseViewHolder {@link NewHouseViewHolder} 对象
     * @param i                  items index
     */
    @Override
    public void onBindViewHolder(NewHouseViewHolder newHouseViewHolder, int i) {

        final NewHouseBean.ListBean bean = listBeans.get(i);

        // A null bean returns before any view is touched, so the recycled holder keeps whatever
        // its previous row showed.
        if (bean == null) {
            return;
        }

        // RecyclerView reuses holders. Each check here and below therefore sets both the shown and
        // the hidden state, because a view left untouched would keep the last row's state.
        if (bean.isShowLike) {
            newHouseViewHolder.getLikeTag().setVisibility(View.VISIBLE);
            newHouseViewHolder.getLikeTag().setText(bean.likeName);
        } else {
            newHouseViewHolder.getLikeTag().setVisibility(View.GONE);
        }


        // Only adapter position 6, the seventh row, shows the banner, whatever that row's bean
        // holds. Every other position hides it.
        if (i == 6) {
            newHouseViewHolder.getBannerView().setVisibility(View.VISIBLE);
        } else {
            newHouseViewHolder.getBannerView().setVisibility(View.GONE);
        }


        if (bean.goneLine) {
            newHouseViewHolder.getDivider().setVisibility(View.GONE);
        } else {
            newHouseViewHolder.getDivider().setVisibility(View.VISIBLE);
        }


        ImageLoader.loadImage(context, newHouseViewHolder.getCoverImage(), bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // Any positive is_discount shows the discount badge. The same test further down also swaps
        // the room area for the discount count.
        if (bean.is_discount > 0) {
            newHouseViewHolder.getDiscountTag().setVisibility(View.VISIBLE);
        } else {
            newHouseViewHolder.getDiscountTag().setVisibility(View.GONE);
        }


        // The tag text comes from property_type_name, while its colour comes from the separate
        // numeric property_type checked below.
        newHouseViewHolder.getPropertyTypeTag().setText(bean.property_type_name);

        // Only property_type 1 to 6 set a background. Any other value clears the background.
        if (bean.property_type == 1) {
            newHouseViewHolder.getPropertyTypeTag().setBackgroundResource(R.drawable.lists_tag_blue);
        } else if (bean.property_type == 2) {
            newHouseViewHolder.getPropertyTypeTag().setBackgroundResource(R.drawable.lists_tag_green);
        } else if (bean.property_type == 3) {
            newHouseViewHolder.getPropertyTypeTag().setBackgroundResource(R.drawable.lists_tag_orange);
        } else if (bean.property_type == 4) {
            newHouseViewHolder.getPropertyTypeTag().setBackgroundResource(R.drawable.lists_tag_gray);
        } else if (bean.property_type == 5) {
            // Types 5 and 6 reuse the blue and green tags of types 1 and 2.
            newHouseViewHolder.getPropertyTypeTag().setBackgroundResource(R.drawable.lists_tag_blue);
        } else if (bean.property_type == 6) {
            newHouseViewHolder.getPropertyTypeTag().setBackgroundResource(R.drawable.lists_tag_green);
        } else {
            newHouseViewHolder.getPropertyTypeTag().setBackgroundResource(0);
        }

        //标题部分
        newHouseViewHolder.getTitleText().setText(bean.title);
        //判断是否已读
        if (bean.is_read == 1) {
            // Only is_read equal to 1 picks the read title colour, and markItemRead is what sets
            // it to 1. Any other value, 0 included, uses the normal colour.
            newHouseViewHolder.getTitleText().setTextColor(ContextCompat.getColor(context, R.color.lists_title_read));
        } else {
            newHouseViewHolder.getTitleText().setTextColor(ContextCompat.getColor(context, R.color.lists_title));
        }
        // Only is_follow equal to 1 shows the followed icon. updateFollowState writes this field.
        if (bean.is_follow == 1) {
            newHouseViewHolder.getFollowIcon().setImageResource(R.drawable.lists_ic_followed);
        } else {
            newHouseViewHolder.getFollowIcon().setImageResource(R.drawable.lists_ic_unfollowed);
        }
        // The text comes from sell_state_name, while the background follows the separate
        // sell_state code.
        newHouseViewHolder.getSellStateText().setText(bean.sell_state_name);
        // Only sell_state 1 to 3 set a background. Other values clear it.
        if (bean.sell_state == 1) {
            newHouseViewHolder.getSellStateText().setBackgroundResource(R.drawable.lists_tag_green);
        } else if (bean.sell_state == 2) {
            newHouseViewHolder.getSellStateText().setBackgroundResource(R.drawable.lists_tag_orange);
        } else if (bean.sell_state == 3) {
            newHouseViewHolder.getSellStateText().setBackgroundResource(R.drawable.lists_tag_gray);
        } else {
            newHouseViewHolder.getSellStateText().setBackgroundResource(0);
        }

        String avg_price_str = bean.reference_avg_price_app;
        // A null or empty price, or the literal "--", counts as no price. It hides the label and
        // shows the pending-price text at its own size, while any other string is shown as given.
        if (TextUtils.isEmpty(avg_price_str) || "--".equals(avg_price_str)) {
            newHouseViewHolder.getAvgPriceLabel().setVisibility(View.GONE);
            newHouseViewHolder.getAvgPriceText().setText("售价待定");
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX. Using the default sp
            // unit would scale the size a second time.
            newHouseViewHolder.getAvgPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_avg_price_pending));
        } else {
            // The label beside the price appears only when there is a real price.
            newHouseViewHolder.getAvgPriceLabel().setVisibility(View.VISIBLE);
            newHouseViewHolder.getAvgPriceText().setText(bean.reference_avg_price_app);
            newHouseViewHolder.getAvgPriceText().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_avg_price));
        }

        newHouseViewHolder.getRegionText().setText(bean.region_1_name + " " + bean.region_2_name);
        // A build_area of 89 shows as 89㎡.
        newHouseViewHolder.getBuildAreaText().setText(bean.build_area + "㎡");


        // The bottom line shows one of three things: the discount count when is_discount is
        // positive, otherwise the room string if it is non-empty, otherwise up to three tags. Each
        // case sets the visibility of the discount layout, the room layout and the room text, so a
        // recycled row does not show two of them at once.
        if (bean.is_discount > 0) {
            newHouseViewHolder.getRoomIcon().setImageResource(R.drawable.lists_ic_discount);
            newHouseViewHolder.getDiscountLayout().setVisibility(View.VISIBLE);
            newHouseViewHolder.getRoomLayout().setVisibility(View.GONE);
            newHouseViewHolder.getRoomText().setVisibility(View.GONE);
            // An is_discount of 3 shows the text 3.
            newHouseViewHolder.getDiscountText().setText(String.valueOf(bean.is_discount));
        } else {
            String roomStr = bean.getRoomStr();
            // An empty or null room string falls back to the tag row, using the tag icon.
            if (TextUtils.isEmpty(roomStr)) {
                newHouseViewHolder.getRoomIcon().setImageResource(R.drawable.lists_ic_tag);
                newHouseViewHolder.getDiscountLayout().setVisibility(View.GONE);
                newHouseViewHolder.getRoomLayout().setVisibility(View.VISIBLE);
                newHouseViewHolder.getRoomText().setVisibility(View.GONE);
                List<NewHouseBean.ListBean.TagNamesBean> tag_names = bean.tag_names;
                // Tag slots fill in list order. A null entry hides its own slot instead of moving
                // later tags left, so [A, null, C] shows A and C with the middle slot hidden.
                if (tag_names != null && tag_names.size() > 0) {
                    if (tag_names.size() == 1) {
                        NewHouseBean.ListBean.TagNamesBean bean1 = tag_names.get(0);
                        if (bean1 == null) {
                            newHouseViewHolder.getTagText1().setVisibility(View.GONE);
                        } else {
                            newHouseViewHolder.getTagText1().setVisibility(View.VISIBLE);
                            newHouseViewHolder.getTagText1().setText(bean1.tag_name);
                        }
                        newHouseViewHolder.getTagText2().setVisibility(View.GONE);
                        newHouseViewHolder.getTagText3().setVisibility(View.GONE);
                    } else if (tag_names.size() == 2) {
                        NewHouseBean.ListBean.TagNamesBean bean1 = tag_names.get(0);
                        if (bean1 == null) {
                            newHouseViewHolder.getTagText1().setVisibility(View.GONE);
                        } else {
                            newHouseViewHolder.getTagText1().setVisibility(View.VISIBLE);
                            newHouseViewHolder.getTagText1().setText(bean1.tag_name);
                        }
                        NewHouseBean.ListBean.TagNamesBean bean2 = tag_names.get(1);
                        if (bean2 == null) {
                            newHouseViewHolder.getTagText2().setVisibility(View.GONE);
                        } else {
                            newHouseViewHolder.getTagText2().setVisibility(View.VISIBLE);
                            newHouseViewHolder.getTagText2().setText(bean2.tag_name);
                        }
                        newHouseViewHolder.getTagText3().setVisibility(View.GONE);
                    } else {
                        // Three or more tags: only indices 0 to 2 are shown, and any beyond that
                        // are ignored.
                        NewHouseBean.ListBean.TagNamesBean bean1 = tag_names.get(0);
                        if (bean1 == null) {
                            newHouseViewHolder.getTagText1().setVisibility(View.GONE);
                        } else {
                            newHouseViewHolder.getTagText1().setVisibility(View.VISIBLE);
                            newHouseViewHolder.getTagText1().setText(bean1.tag_name);
                        }
                        NewHouseBean.ListBean.TagNamesBean bean2 = tag_names.get(1);
                        if (bean2 == null) {
                            newHouseViewHolder.getTagText2().setVisibility(View.GONE);
                        } else {
                            newHouseViewHolder.getTagText2().setVisibility(View.VISIBLE);
                            newHouseViewHolder.getTagText2().setText(bean2.tag_name);
                        }
                        NewHouseBean.ListBean.TagNamesBean bean3 = tag_names.get(2);
                        if (bean3 == null) {
                            newHouseViewHolder.getTagText3().setVisibility(View.GONE);
                        } else {
                            newHouseViewHolder.getTagText3().setVisibility(View.VISIBLE);
                            newHouseViewHolder.getTagText3().setText(bean3.tag_name);
                        }
                    }
                } else {
                    // A null or empty tag_names hides all three slots.
                    newHouseViewHolder.getTagText1().setVisibility(View.GONE);
                    newHouseViewHolder.getTagText2().setVisibility(View.GONE);
                    newHouseViewHolder.getTagText3().setVisibility(View.GONE);
                }
            } else {
                // A non-empty room string takes the whole line, with the room icon, and the
                // discount and tag layouts are hidden.
                newHouseViewHolder.getRoomIcon().setImageResource(R.drawable.lists_ic_room);
                newHouseViewHolder.getDiscountLayout().setVisibility(View.GONE);
                newHouseViewHolder.getRoomLayout().setVisibility(View.GONE);
                newHouseViewHolder.getRoomText().setVisibility(View.VISIBLE);
                newHouseViewHolder.getRoomText().setText(roomStr);
            }
        }


        // Each bind sets a new click listener, replacing the one left from the holder's previous
        // row, so a click reports the bean bound most recently.
        newHouseViewHolder.getFollowIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener == null) {
                    return;
                }

                listener.onFollowClick(bean);
            }
        });


        // Banner clicks carry no bean. The banner itself is shown only at position 6.
        newHouseViewHolder.getBannerView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener == null) {
                    return;
                }

                listener.onBannerClick();
            }
        });


        newHouseViewHolder.getItemLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener == null) {
                    return;
                }

                // Marking the row read comes before onItemClick, so the bean already has is_read 1
                // when the listener receives it. The position i is the one this row had when it
                // was bound.
                markItemRead(i);
                listener.onItemClick(bean);
            }
        });
    }


    /**
     * 创建 ViewHolder
     *
     * @return {@link NewHouseViewHolder}
     */
    @NonNull
    @Override
    public NewHouseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_house_list, viewGroup, false);
        return new NewHouseViewHolder(layout);
    }


    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Looks up each row view once per inflated layout, so later binds reuse these references
     * instead of searching the view tree again. As a non-static inner class, each holder also
     * keeps a reference to its adapter.
     */
    public class NewHouseViewHolder extends RecyclerView.ViewHolder {

        public LinearLayoutCompat itemLayout;
        public AppCompatTextView likeTag;

        public RoundedImageView coverImage;
        public AppCompatTextView propertyTypeTag;
        public AppCompatTextView titleText;
        public AppCompatTextView sellStateText;
        public AppCompatImageView discountTag;
        public AppCompatTextView avgPriceText;
        public AppCompatTextView avgPriceLabel;
        public AppCompatTextView regionText;
        public AppCompatTextView buildAreaText;

        public AppCompatImageView roomIcon;
        public LinearLayoutCompat roomLayout;
        public AppCompatTextView tagText1;
        public AppCompatTextView tagText2;
        public AppCompatTextView tagText3;

        public LinearLayoutCompat discountLayout;
        public AppCompatTextView discountText;
        public AppCompatTextView roomText;

        public AppCompatImageView followIcon;

        public NewHouseListBannerView bannerView;
        public View divider;


        public NewHouseViewHolder(View v) {
            super(v);

            itemLayout = v.findViewById(R.id.nh_item_layout);

            likeTag = v.findViewById(R.id.nh_like);
            coverImage = v.findViewById(R.id.nh_cover);
            discountTag = v.findViewById(R.id.nh_discount_tag);
            propertyTypeTag = v.findViewById(R.id.nh_property_type);
            titleText = v.findViewById(R.id.nh_title);
            sellStateText = v.findViewById(R.id.nh_sell_state);

            avgPriceText = v.findViewById(R.id.nh_avg_price);
            avgPriceLabel = v.findViewById(R.id.nh_avg_price_label);

            regionText = v.findViewById(R.id.nh_region);
            buildAreaText = v.findViewById(R.id.nh_build_area);
            roomIcon = v.findViewById(R.id.nh_room_icon);

            roomLayout = v.findViewById(R.id.nh_room_layout);

            tagText1 = v.findViewById(R.id.nh_tag_1);
            tagText2 = v.findViewById(R.id.nh_tag_2);
            tagText3 = v.findViewById(R.id.nh_tag_3);


            discountLayout = v.findViewById(R.id.nh_discount_layout);

            discountText = v.findViewById(R.id.nh_discount);
            roomText = v.findViewById(R.id.nh_room);

            followIcon = v.findViewById(R.id.nh_follow);
            bannerView = v.findViewById(R.id.nh_banner_view);

            divider = v.findViewById(R.id.nh_divider);
        }

        public LinearLayoutCompat getItemLayout() {
            return itemLayout;
        }

        public AppCompatTextView getLikeTag() {
            return likeTag;
        }

        public RoundedImageView getCoverImage() {
            return coverImage;
        }

        public AppCompatTextView getPropertyTypeTag() {
            return propertyTypeTag;
        }

        public AppCompatTextView getTitleText() {
            return titleText;
        }

        public AppCompatTextView getSellStateText() {
            return sellStateText;
        }

        public AppCompatImageView getDiscountTag() {
            return discountTag;
        }

        public AppCompatTextView getAvgPriceText() {
            return avgPriceText;
        }

        public AppCompatTextView getAvgPriceLabel() {
            return avgPriceLabel;
        }

        public AppCompatTextView getRegionText() {
            return regionText;
        }

        public AppCompatTextView getBuildAreaText() {
            return buildAreaText;
        }

        public AppCompatImageView getRoomIcon() {
            return roomIcon;
        }

        public LinearLayoutCompat getRoomLayout() {
            return roomLayout;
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

        public LinearLayoutCompat getDiscountLayout() {
            return discountLayout;
        }

        public AppCompatTextView getDiscountText() {
            return discountText;
        }

        public AppCompatTextView getRoomText() {
            return roomText;
        }

        public AppCompatImageView getFollowIcon() {
            return followIcon;
        }

        public NewHouseListBannerView getBannerView() {
            return bannerView;
        }

        public View getDivider() {
            return divider;
        }

    }

    /**
     * The handlers read this field when a click happens, not when the row is bound, so a listener
     * set later still receives clicks on rows already on screen.
     */
    public void setListener(NewHouseItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the three kinds of click. The item and follow callbacks get the bean of the clicked
     * row.
     */
    public interface NewHouseItemListener {

        void onBannerClick();

        void onItemClick(NewHouseBean.ListBean bean);

        void onFollowClick(NewHouseBean.ListBean bean);

    }


    /**
     * Stores the caller's list object itself, not a copy, so later appendItems calls add into that
     * same list. A null argument is ignored and the old rows stay.
     */
    public void setItems(List<NewHouseBean.ListBean> items) {
        if (items == null) {
            return;
        }
        this.listBeans = items;
        notifyDataSetChanged();
    }


    // 更新 数据
    public void updateFollowState(int id, int isFollow) {

        // An id of 0 returns without a redraw. Otherwise only the first bean with that id changes,
        // and the whole list is redrawn even when no bean matched.
        if (id == 0) {
            return;
        }

        if (listBeans == null) {
            return;
        }


        for (int i = 0; i < listBeans.size(); i++) {
            NewHouseBean.ListBean bean = listBeans.get(i);
            if (bean == null) {
                continue;
            }
            if (id != bean.id) {
                continue;
            }
            listBeans.get(i).is_follow = isFollow;
            break;
        }


        notifyDataSetChanged();
    }


    /**
     * Sets is_read to 1 and redraws only that row, which the title colour check in
     * onBindViewHolder then picks up.
     */
    private void markItemRead(int position) {
        if (listBeans == null) {
            return;
        }

        // A position past the end, such as 5 in a list of 5 rows, returns without any change.
        if (listBeans.size() <= position) {
            return;
        }
        NewHouseBean.ListBean item = listBeans.get(position);
        if (item == null) {
            return;
        }
        listBeans.get(position).is_read = 1;
        notifyItemChanged(position);
    }
}
