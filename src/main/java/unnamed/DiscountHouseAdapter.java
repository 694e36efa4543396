/*
 * Shows DiscountHouseBean rows in a list adapter whose items are held by BaseListAdapter and read
 * through getItems(). onCreateViewHolder inflates the row layout, and the view holder looks up its
 * child views once. onBindViewHolder then fills those views from the bean at the given position.
 * It sets visibility on each branch it handles, because a holder can be bound again for another
 * row. Clicks on a row's container, its root view and its banner go through private handlers to an
 * optional DiscountHouseListener. setItems and appendItems refresh all rows after changing the
 * list, while removeItemById and markAsRead change single entries.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.view.DiscountHouseListBannerView;

import java.util.List;

public class DiscountHouseAdapter extends BaseListAdapter<DiscountHouseBean, DiscountHouseAdapter.DiscountHouseViewHolder> {
    /**
     * Receives row events: onItemClick gets the bound bean, onFollowClick only its id_code, and
     * onBannerClick no data.
     */
    public interface DiscountHouseListener {
        void onItemClick(DiscountHouseBean discountHouseBean);
        void onFollowClick(String id_code);
        void onBannerClick();
    }
    /**
     * Optional; while it is null, the click handlers below return without doing anything.
     */
    public DiscountHouseListener listener;
    /**
     * Used in onBindViewHolder for image loading, colors and dimension lookups.
     */
    public Context context;

    public DiscountHouseAdapter(Context context) {
        this.context = context;
    }

    /**
     * notifyDataSetChanged after the base class replaces the list rebinds every row, which also
     * reapplies the last-row divider rule.
     */
    @Override
    public void setItems(List<DiscountHouseBean> list) {
        super.setItems(list);
        notifyDataSetChanged();
    }

    /**
     * A full refresh instead of an insert notification, so the row that used to be last is rebound
     * and shows its divider again.
     */
    @Override
    public void appendItems(List<DiscountHouseBean> list) {
        super.appendItems(list);
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty, so onBindViewHolder is never called while getItems() is null.
     */
    @Override
    public int getItemCount() {
        List<DiscountHouseBean> list = getItems();
        if (list == null) return 0;
        return list.size();
    }

    /**
     * 通过该房源id删除某项
     * @param id 房源id
     */
    public void removeItemById(String id) {
        // Scans from the start and removes only the first bean whose id_code equals id. Null beans
        // are skipped, and an empty id or a null list changes nothing. Breaking right after
        // removeItem also stops the loop from reading indexes that have just shifted.
        if (TextUtils.isEmpty(id)) return;
        List<DiscountHouseBean> list = getItems();
        if (list == null) return;

        for (int i = 0; i < list.size(); i ++) {
            DiscountHouseBean bean = list.get(i);
            if (bean == null) continue;
            if (id.equals(bean.id_code)) {
                removeItem(i);
                break;
            }
        }
    }

    /**
     * Fills one row. getItems() is non-null here because getItemCount reports 0 for a null list. A
     * null bean at the position returns before any view is touched.
     */
    @Override
    public void onBindViewHolder(DiscountHouseViewHolder holder, int position){
        final DiscountHouseBean bean = getItems().get(position);
        if (bean == null) return;

        // The same placeholder drawable is passed for both image arguments.
        ImageLoader.load(context, holder.getCoverImage(), bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // Only a positive discount shows the tag, written with the 万 suffix: discount 5 gives
        // "5万". A value of 0 or below hides it.
        if(bean.discount > 0) {
            holder.getDiscountTag().setVisibility(View.VISIBLE);
            holder.getDiscountTag().setText(bean.discount+"万");
        } else {
            holder.getDiscountTag().setVisibility(View.GONE);
        }

        // The info line joins district and circle with a space, then appends each non-empty room
        // text and floor area after " | ". With district A, circle B, room 3室 and area 89 it reads
        // "A B | 3室 | 89㎡". Without community or address data it starts with " | ".
        StringBuffer addressStringBuffer = new StringBuffer();
        if(bean.community!=null && bean.community.address!=null){
            DiscountHouseBean.CommunityBean.AddressBean address = bean.community.address;
            addressStringBuffer.append( address.district).append(" ").append(address.circle);
        }
        holder.getTitle().setText(bean.title);
        if (!TextUtils.isEmpty(bean.room_text)){
            addressStringBuffer.append(" | ").append(bean.room_text);
        }
        if(!TextUtils.isEmpty(bean.floor_area)){
            addressStringBuffer.append(" | ").append(bean.floor_area).append("㎡");
        }
        holder.getAddressText().setText(addressStringBuffer.toString());

        // Only is_read equal to 1 uses the read title color; every other value gets the normal
        // color. markAsRead sets this value to 1.
        if(bean.is_read == 1){
            holder.getTitle().setTextColor(ContextCompat.getColor(context, R.color.lists_title_read));
        }else{
            holder.getTitle().setTextColor(ContextCompat.getColor(context, R.color.lists_title));
        }

        //补充数据显示
        List<String> advantagesDisplay = bean.getAdvantagesDisplay();
        // Shows one advantage view per entry, in order, and hides the rest. Each handled list
        // size, 0 through 5, sets all five views, so a reused holder keeps no tags from an earlier
        // row. With three entries, views 1 to 3 show them and views 4 and 5 are hidden.
        if (advantagesDisplay == null || advantagesDisplay.size() == 0){
            holder.getAdvantage1().setVisibility(View.GONE);
            holder.getAdvantage2().setVisibility(View.GONE);
            holder.getAdvantage3().setVisibility(View.GONE);
            holder.getAdvantage4().setVisibility(View.GONE);
            holder.getAdvantage5().setVisibility(View.GONE);
        }else {
            if (advantagesDisplay.size() == 1){
                holder.getAdvantage1().setVisibility(View.VISIBLE);
                holder.getAdvantage1().setText(advantagesDisplay.get(0));

                holder.getAdvantage2().setVisibility(View.GONE);
                holder.getAdvantage3().setVisibility(View.GONE);
                holder.getAdvantage4().setVisibility(View.GONE);
                holder.getAdvantage5().setVisibility(View.GONE);
            }else if (advantagesDisplay.size() == 2){
                holder.getAdvantage1().setVisibility(View.VISIBLE);
                holder.getAdvantage1().setText(advantagesDisplay.get(0));

                holder.getAdvantage2().setVisibility(View.VISIBLE);
                holder.getAdvantage2().setText(advantagesDisplay.get(1));

                holder.getAdvantage3().setVisibility(View.GONE);
                holder.getAdvantage4().setVisibility(View.GONE);
                holder.getAdvantage5().setVisibility(View.GONE);
            }else if (advantagesDisplay.size() == 3){
                holder.getAdvantage1().setVisibility(View.VISIBLE);
                holder.getAdvantage1().setText(advantagesDisplay.get(0));

                holder.getAdvantage2().setVisibility(View.VISIBLE);
                holder.getAdvantage2().setText(advantagesDisplay.get(1));

                holder.getAdvantage3().setVisibility(View.VISIBLE);
                holder.getAdvantage3().setText(advantagesDisplay.get(2));

                holder.getAdvantage4().setVisibility(View.GONE);
                holder.getAdvantage5().setVisibility(View.GONE);
            }else if (advantagesDisplay.size() == 4){
                holder.getAdvantage1().setVisibility(View.VISIBLE);
                holder.getAdvantage1().setText(advantagesDisplay.get(0));

                holder.getAdvantage2().setVisibility(View.VISIBLE);
                holder.getAdvantage2().setText(advantagesDisplay.get(1));

                holder.getAdvantage3().setVisibility(View.VISIBLE);
                holder.getAdvantage3().setText(advantagesDisplay.get(2));

                holder.getAdvantage4().setVisibility(View.VISIBLE);
                holder.getAdvantage4().setText(advantagesDisplay.get(3));

                holder.getAdvantage5().setVisibility(View.GONE);
            }else if (advantagesDisplay.size() == 5){
                holder.getAdvantage1().setVisibility(View.VISIBLE);
                holder.getAdvantage1().setText(advantagesDisplay.get(0));

                holder.getAdvantage2().setVisibility(View.VISIBLE);
                holder.getAdvantage2().setText(advantagesDisplay.get(1));

                holder.getAdvantage3().setVisibility(View.VISIBLE);
                holder.getAdvantage3().setText(advantagesDisplay.get(2));

                holder.getAdvantage4().setVisibility(View.VISIBLE);
                holder.getAdvantage4().setText(advantagesDisplay.get(3));

                holder.getAdvantage5().setVisibility(View.VISIBLE);
                holder.getAdvantage5().setText(advantagesDisplay.get(4));
            }
        }

        // Four cases follow: no prices, market price only, sale price only, and both. Text sizes
        // depend on string length so that longer prices fit the row.
        String sale_price = bean.sale_price;
        String market_price = bean.market_price;

        // TextUtils.isEmpty treats null and "" alike, so a missing price and an empty string hide
        // the same views.
        if(TextUtils.isEmpty(sale_price) && TextUtils.isEmpty(market_price)) {
            holder.getSalePriceSymbol().setVisibility(View.GONE);
            holder.getSalePrice().setVisibility(View.GONE);
            holder.getSalePriceUnit().setVisibility(View.GONE);
            holder.getMarketPrice().setVisibility(View.GONE);
        } else {
            // market_price is non-empty here, since the first check ruled out both being empty.
            // Only the market price view is shown. A market price of up to 10 characters gives the
            // sale price view the large size; a longer one keeps all four views at the regular
            // size.
            if (TextUtils.isEmpty(sale_price)) { //没有售价
                holder.getSalePriceSymbol().setVisibility(View.GONE);
                holder.getSalePrice().setVisibility(View.GONE);
                holder.getSalePriceUnit().setVisibility(View.GONE);
                holder.getMarketPrice().setVisibility(View.VISIBLE);

                if (market_price.length() <= 10){
                    holder.getSalePriceSymbol().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    holder.getSalePrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_large));
                    holder.getSalePriceUnit().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    holder.getMarketPrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                }else {
                    holder.getSalePriceSymbol().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    holder.getSalePrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    holder.getSalePriceUnit().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    holder.getMarketPrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                }
            } else {
                // Only the sale price group is shown. A sale price of 10 characters or less uses
                // the large size for the price itself; a longer one uses the regular size for all
                // four views.
                if (TextUtils.isEmpty(market_price)) { //没有市场价
                    holder.getSalePriceSymbol().setVisibility(View.VISIBLE);
                    holder.getSalePrice().setVisibility(View.VISIBLE);
                    holder.getSalePriceUnit().setVisibility(View.VISIBLE);
                    holder.getMarketPrice().setVisibility(View.GONE);

                    if (sale_price.length() <= 10){
                        holder.getSalePriceSymbol().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getSalePrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_large));
                        holder.getSalePriceUnit().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getMarketPrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    }else {
                        holder.getSalePriceSymbol().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getSalePrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getSalePriceUnit().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getMarketPrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    }
                } else {
                    holder.getSalePriceSymbol().setVisibility(View.VISIBLE);
                    holder.getSalePrice().setVisibility(View.VISIBLE);
                    holder.getSalePriceUnit().setVisibility(View.VISIBLE);
                    holder.getMarketPrice().setVisibility(View.VISIBLE);

                    // The size is chosen by the combined length of both strings. Up to 10 gives
                    // the sale price the large size, 11 to 12 gives all views the regular size, 13
                    // to 21 the small size, and above 21 the smallest. Sale 350 plus market 420 is
                    // 6 characters, so large; 1234567 plus 12345678 is 15, so small.
                    int priceLength = sale_price.length();
                    priceLength = priceLength + market_price.length();
                    if (priceLength <= 10){
                        holder.getSalePriceSymbol().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getSalePrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_large));
                        holder.getSalePriceUnit().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getMarketPrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    }else if (priceLength > 10 && priceLength <= 12){
                        holder.getSalePriceSymbol().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getSalePrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getSalePriceUnit().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                        holder.getMarketPrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    }else if (priceLength > 12 && priceLength <= 21){
                        holder.getSalePriceSymbol().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_small));
                        holder.getSalePrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_small));
                        holder.getSalePriceUnit().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_small));
                        holder.getMarketPrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_small));
                    }else {
                        holder.getSalePriceSymbol().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_smallest));
                        holder.getSalePrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_smallest));
                        holder.getSalePriceUnit().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_smallest));
                        holder.getMarketPrice().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_smallest));
                    }
                }
            }
        }

        // This runs after the price block. The unit is also hidden when the sale price is the
        // literal 面议, and is shown again only when a sale price is present.
        if("面议".equals(sale_price)){
            holder.getSalePriceUnit().setVisibility(View.GONE);
        }else if(!TextUtils.isEmpty(sale_price)){
            holder.getSalePriceUnit().setVisibility(View.VISIBLE);
        }
        // The sale price text is set in every case, even when its view was hidden above.
        holder.getSalePrice().setText(sale_price);
        // The market price gets the 市场价 prefix, and the 万 suffix unless it is 面议: 420 becomes
        // "市场价420万".
        if("面议".equals(market_price)){
            holder.getMarketPrice().setText("市场价"+market_price);
        }else{
            holder.getMarketPrice().setText("市场价"+market_price+"万");
        }

        // The last row never shows a divider. For the other rows, isShowLine set to true hides it
        // and false shows it.
        if (position == getItems().size() - 1){
            holder.getDivider().setVisibility(View.GONE);
        }else if(bean.isShowLine){
            holder.getDivider().setVisibility(View.GONE);
        }else{
            holder.getDivider().setVisibility(View.VISIBLE);
        }

        // The click listener is attached only when the banner is shown.
        if (bean.isShowBanner){
            holder.getBanner().setVisibility(View.VISIBLE);
            holder.getBanner().setOnClickListener(v -> DiscountHouseAdapter.this.onBannerClick(v));
        }else {
            holder.getBanner().setVisibility(View.GONE);
        }

        // end_date is shown as given, after the 截止日期 label.
        holder.getDeadlineText().setText("截止日期："+ bean.end_date);
        if (bean.isShowLike){
            holder.getLikeText().setVisibility(View.VISIBLE);
            holder.getLikeText().setText(bean.likeName);
        }else {
            holder.getLikeText().setVisibility(View.GONE);
        }

        // Both lambdas capture the bean bound here, so a click reports this row's data until the
        // holder is bound again. The container click sends the whole bean; the root view click
        // sends only its id_code through onFollowClick.
        holder.getContainer().setOnClickListener(v -> DiscountHouseAdapter.this.onItemClick(bean, v));
        holder.rootView.setOnClickListener(v -> DiscountHouseAdapter.this.onFollowClick(bean, v));
    }

    /**
     * Forwards only the bean's id_code. The bean must be non-null once a listener is set, because
     * id_code is read from it.
     */
    public final void onFollowClick(DiscountHouseBean bean, View v) {
        if (listener == null) return;
        listener.onFollowClick(bean.id_code);
    }

    private void onBannerClick(View v) {
        if (listener == null) return;
        listener.onBannerClick();
    }

    private void onItemClick(DiscountHouseBean bean, View v) {
        if (listener == null) return;
        listener.onItemClick(bean);
    }

    /**
     * Inflates with attachToRoot false, so the parent supplies only layout parameters. The view is
     * then passed through wrapItemView before the holder is built.
     */
    @NonNull
    @Override
    public DiscountHouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_house, parent, false);
        view = wrapItemView(parent, view);
        return new DiscountHouseViewHolder(view);
    }
    /**
     * 修改某项的数据，使之从未读变为已读
     */
    private void markAsRead(int position){
        // Does nothing for a null list, a position past the end or a null bean. Setting is_read to
        // 1 and then calling notifyItemChanged rebinds only that row, which switches its title to
        // the read color.
        List<DiscountHouseBean> list = getItems();
        if(list==null)return;
        if(list.size()<=position)return;

        DiscountHouseBean discountHouseBean = list.get(position);
        if(discountHouseBean==null)return;
        list.get(position).is_read = 1;
        notifyItemChanged(position);
    }

    /**
     * Looks up every child view once when the holder is created, so binding only calls the getters
     * below. The address line is the view with id lists_info_text.
     */
    public class DiscountHouseViewHolder extends BaseViewHolder{
        private LinearLayoutCompat container;
        private RoundedImageView coverImage;
        private AppCompatTextView discountTag;
        private AppCompatTextView title;
        private AppCompatTextView advantage1;
        private AppCompatTextView advantage2;
        private AppCompatTextView advantage3;
        private AppCompatTextView advantage4;
        private AppCompatTextView advantage5;
        private AppCompatTextView addressText;
        private AppCompatTextView salePriceSymbol;
        private AppCompatTextView salePrice;
        private AppCompatTextView salePriceUnit;
        private AppCompatTextView marketPrice;
        private View divider;
        private DiscountHouseListBannerView banner;
        private AppCompatTextView deadlineText;
        private AppCompatTextView likeText;

        public DiscountHouseViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lists_item_root);
            coverImage = itemView.findViewById(R.id.lists_cover_image);
            discountTag = itemView.findViewById(R.id.lists_discount_text);
            title = itemView.findViewById(R.id.lists_title_text);
            advantage1 = itemView.findViewById(R.id.lists_advantage_1);
            advantage2 = itemView.findViewById(R.id.lists_advantage_2);
            advantage3 = itemView.findViewById(R.id.lists_advantage_3);
            advantage4 = itemView.findViewById(R.id.lists_advantage_4);
            advantage5 = itemView.findViewById(R.id.lists_advantage_5);
            addressText = itemView.findViewById(R.id.lists_info_text);
            salePriceSymbol = itemView.findViewById(R.id.lists_price_symbol);
            salePrice = itemView.findViewById(R.id.lists_sale_price);
            salePriceUnit = itemView.findViewById(R.id.lists_price_unit);
            marketPrice = itemView.findViewById(R.id.lists_market_price);
            banner = itemView.findViewById(R.id.lists_banner_view);
            divider = itemView.findViewById(R.id.lists_divider_line);
            deadlineText = itemView.findViewById(R.id.lists_deadline_text);
            likeText = itemView.findViewById(R.id.lists_like_text);
        }

        public AppCompatTextView getDeadlineText() {
            return deadlineText;
        }

        public AppCompatTextView getLikeText() {
            return likeText;
        }

        public RoundedImageView getCoverImage() {
            return coverImage;
        }

        public AppCompatTextView getDiscountTag() {
            return discountTag;
        }

        public AppCompatTextView getTitle() {
            return title;
        }

        public AppCompatTextView getAdvantage1() {
            return advantage1;
        }

        public AppCompatTextView getAdvantage2() {
            return advantage2;
        }

        public AppCompatTextView getAdvantage3() {
            return advantage3;
        }

        public AppCompatTextView getAdvantage4() {
            return advantage4;
        }

        public AppCompatTextView getAdvantage5() {
            return advantage5;
        }

        public AppCompatTextView getAddressText() {
            return addressText;
        }

        public AppCompatTextView getSalePriceSymbol() {
            return salePriceSymbol;
        }

        public AppCompatTextView getSalePrice() {
            return salePrice;
        }

        public AppCompatTextView getSalePriceUnit() {
            return salePriceUnit;
        }

        public AppCompatTextView getMarketPrice() {
            return marketPrice;
        }

        public DiscountHouseListBannerView getBanner() {
            return banner;
        }

        public LinearLayoutCompat getContainer() {
            return container;
        }

        public View getDivider() {
            return divider;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the click callbacks.
     */
    public void setListener(DiscountHouseListener listener) {
        this.listener = listener;
    }
}
