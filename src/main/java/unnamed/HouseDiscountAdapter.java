/*
 * Binds a list of DiscountHouseBean entries to rows inflated from item_discount_house, one bean
 * per row. Callers fill beans through setItems, which replaces the list, or addItems, which
 * appends to it; both refresh every row, and getItemCount reads the same list. onBindViewHolder
 * reads one bean to fill the cover, title, info line, up to five advantage tags, the price views,
 * divider, banner, deadline and like text, and it sets click handlers that forward to the
 * DiscountHouseListener when one is set. collectIdCodes gathers the id_code of each non-null bean
 * into idCodes, and clearIdCodes sets idCodes back to null.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.view.DiscountHouseListBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row state lives only in the beans list, so a change to a bean appears on screen only after its
 * row is rebound, which is what markRead does through notifyItemChanged.
 */
public class HouseDiscountAdapter extends RecyclerView.Adapter<HouseDiscountAdapter.DiscountHouseViewHolder> {

    /**
     * Used for image loading, colors and dimensions while binding; row views are inflated from the
     * parent's context instead.
     */
    public Context context;
    /**
     * Starts as an empty list, but setItems stores the caller's list object itself, so addItems
     * then appends into that same object.
     */
    public List<DiscountHouseBean> beans;
    /**
     * Null until collectIdCodes runs, and null again after clearIdCodes.
     */
    public List<String> idCodes;
    /**
     * May stay null; both click paths then return without doing anything.
     */
    public DiscountHouseListener listener;

    public HouseDiscountAdapter(Context context) {
        this.context = context;
        beans = new ArrayList<>();
    }

    /**
     * Registered on the banner in onBindViewHolder; the clicked view is not passed on, so the
     * listener learns that a banner was clicked but not which row it was on.
     */
    private void onBannerClicked(View v) {
        if (listener == null) return;
        listener.onBannerClick();
    }

    /**
     * Sets is_read to 1 and rebinds only that row, so the title switches to the lists_title_read
     * color. Returns with no change when position is at or past the end, or when the bean there is
     * null.
     */
    private void markRead(int position){
        if (beans == null) return;
        if (beans.size() <=  position) return;
        DiscountHouseBean discountHouseBean = beans.get(position);
        if (discountHouseBean == null) return;
        beans.get(position).is_read = 1;
        notifyItemChanged(position);
    }

    /**
     * A null list is ignored, while an empty list still refreshes every row. The full refresh also
     * rebinds the row that used to be last, so its hidden divider becomes visible again.
     */
    public void addItems(List<DiscountHouseBean> data) {
        if (data == null) return;
        beans.addAll(data);
        notifyDataSetChanged();
    }

    public void clearIdCodes() {
        idCodes = null;
    }

    /**
     * Builds a new list on each call and stores it in idCodes before returning that same object.
     * Order follows beans, null beans are skipped, and duplicate or null id_code values are kept;
     * for beans [A, null, B] the result is [A.id_code, B.id_code].
     */
    public List<String> collectIdCodes() {
        if (beans == null) return null;
        idCodes = new ArrayList<>();
        for (int i = 0; i <beans.size(); i++) {
            DiscountHouseBean bean = beans.get(i);
            if (bean != null){
                idCodes.add(bean.id_code);
            }
        }
        return idCodes;
    }

    /**
     * Receives the bean captured when the row was bound; the view argument is not passed to the
     * listener.
     */
    public final void onItemClicked(DiscountHouseBean b, View v) {
        if (listener == null) return;
        listener.onItemClick(b);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(DiscountHouseViewHolder holder, int position) {
        // A null entry still counts in getItemCount, but it binds nothing and sets no click
        // handler.
        final DiscountHouseBean bean = beans.get(position);
        if (bean == null) return;
        ImageLoader.loadImage(context, DiscountHouseViewHolder.getImage(holder), bean.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // A positive discount shows as the number followed by 万, so 5 becomes "5万"; zero or a
        // negative value hides the tag.
        if (bean.discount > 0) {
            DiscountHouseViewHolder.getDiscountText(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getDiscountText(holder).setText(bean.discount + "万");
        } else {
            DiscountHouseViewHolder.getDiscountText(holder).setVisibility(View.GONE);
        }
        // Builds the info line as "district circle | room_text | floor_area㎡". For district "A",
        // circle "B", room_text "3室" and floor_area "89", it yields "A B | 3室 | 89㎡". With no
        // community or address, the line starts with " | ".
        StringBuffer buffer = new StringBuffer();
        DiscountHouseBean.CommunityBean communityBean = bean.community;
        if (communityBean != null) {
            DiscountHouseBean.CommunityBean.AddressBean addressBean = communityBean.address;
            if (addressBean != null) {
                buffer.append(addressBean.district);
                buffer.append(" ");
                buffer.append(addressBean.circle);
            }
        }
        DiscountHouseViewHolder.getTitle(holder).setText(bean.title);
        if (!TextUtils.isEmpty(bean.room_text)) {
            buffer.append(" | ");
            buffer.append(bean.room_text);
        }
        if (!TextUtils.isEmpty(bean.floor_area)) {
            buffer.append(" | ");
            buffer.append(bean.floor_area);
            buffer.append("㎡");
        }
        DiscountHouseViewHolder.getInfo(holder).setText(buffer.toString());
        // Both colors are set explicitly because holders are reused, and a read color would
        // otherwise carry over to an unread bean.
        if (bean.is_read == 1){
            DiscountHouseViewHolder.getTitle(holder).setTextColor(ContextCompat.getColor(context, R.color.lists_title_read));
        } else{
            DiscountHouseViewHolder.getTitle(holder).setTextColor(ContextCompat.getColor(context, R.color.lists_title));
        }
        // For sizes 0 to 5, each branch sets all five tags: the first n become visible with
        // advantages[0..n-1], and the rest become GONE. This keeps a recycled row from showing
        // tags left over from an earlier bean.
        List<String> advantages = bean.getAdvantagesDisplay();
        if (advantages == null || advantages.size() == 0) {
            DiscountHouseViewHolder.getAdvantage1(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage2(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage3(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage4(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage5(holder).setVisibility(View.GONE);
        } else if (advantages.size() == 1) {
            DiscountHouseViewHolder.getAdvantage1(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage1(holder).setText(advantages.get(0));
            DiscountHouseViewHolder.getAdvantage2(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage3(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage4(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage5(holder).setVisibility(View.GONE);
        } else if (advantages.size() == 2) {
            DiscountHouseViewHolder.getAdvantage1(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage1(holder).setText(advantages.get(0));
            DiscountHouseViewHolder.getAdvantage2(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage2(holder).setText(advantages.get(1));
            DiscountHouseViewHolder.getAdvantage3(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage4(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage5(holder).setVisibility(View.GONE);
        } else if (advantages.size() == 3) {
            DiscountHouseViewHolder.getAdvantage1(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage1(holder).setText(advantages.get(0));
            DiscountHouseViewHolder.getAdvantage2(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage2(holder).setText(advantages.get(1));
            DiscountHouseViewHolder.getAdvantage3(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage3(holder).setText(advantages.get(2));
            DiscountHouseViewHolder.getAdvantage4(holder).setVisibility(View.GONE);
            DiscountHouseViewHolder.getAdvantage5(holder).setVisibility(View.GONE);
        } else if (advantages.size() == 4) {
            DiscountHouseViewHolder.getAdvantage1(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage1(holder).setText(advantages.get(0));
            DiscountHouseViewHolder.getAdvantage2(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage2(holder).setText(advantages.get(1));
            DiscountHouseViewHolder.getAdvantage3(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage3(holder).setText(advantages.get(2));
            DiscountHouseViewHolder.getAdvantage4(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage4(holder).setText(advantages.get(3));
            DiscountHouseViewHolder.getAdvantage5(holder).setVisibility(View.GONE);
        } else if (advantages.size() == 5) {
            DiscountHouseViewHolder.getAdvantage1(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage1(holder).setText(advantages.get(0));
            DiscountHouseViewHolder.getAdvantage2(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage2(holder).setText(advantages.get(1));
            DiscountHouseViewHolder.getAdvantage3(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage3(holder).setText(advantages.get(2));
            DiscountHouseViewHolder.getAdvantage4(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage4(holder).setText(advantages.get(3));
            DiscountHouseViewHolder.getAdvantage5(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getAdvantage5(holder).setText(advantages.get(4));
        }
        // Which price views show depends on which of sale_price and market_price is non-empty.
        // Text size depends on the length of the price strings.
        String priceStr = bean.sale_price;
        String marketPriceStr = bean.market_price;
        if (!TextUtils.isEmpty(priceStr) && !TextUtils.isEmpty(marketPriceStr)) {
            DiscountHouseViewHolder.getPriceSymbol(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getSalePrice(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getPriceUnit(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getMarketPrice(holder).setVisibility(View.VISIBLE);
            // Uses the combined length of both strings. For example, "120" and "135.5" give 8, so
            // the sale price is large and the others are normal size. A total of 11 or 12 makes
            // all four normal, 13 to 21 makes all four small, and anything over 21 makes them the
            // smallest size.
            int priceLength = priceStr.length() + marketPriceStr.length();
            if (priceLength <= 10) {
                DiscountHouseViewHolder.getPriceSymbol(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                DiscountHouseViewHolder.getSalePrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_large));
                DiscountHouseViewHolder.getPriceUnit(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                DiscountHouseViewHolder.getMarketPrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
            } else if (priceLength > 10 && priceLength <= 12) {
                DiscountHouseViewHolder.getPriceSymbol(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                DiscountHouseViewHolder.getSalePrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                DiscountHouseViewHolder.getPriceUnit(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                DiscountHouseViewHolder.getMarketPrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
            } else if (priceLength > 12 && priceLength <= 21) {
                DiscountHouseViewHolder.getPriceSymbol(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_small));
                DiscountHouseViewHolder.getSalePrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_small));
                DiscountHouseViewHolder.getPriceUnit(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_small));
                DiscountHouseViewHolder.getMarketPrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_small));
            } else {
                DiscountHouseViewHolder.getPriceSymbol(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_smallest));
                DiscountHouseViewHolder.getSalePrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_smallest));
                DiscountHouseViewHolder.getPriceUnit(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_smallest));
                DiscountHouseViewHolder.getMarketPrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_smallest));
            }
        }else {
            // Only a sale price is present, so the market price is hidden; the sale price is large
            // only when its own length is at most 10.
            if (!TextUtils.isEmpty(priceStr)){
                DiscountHouseViewHolder.getPriceSymbol(holder).setVisibility(View.VISIBLE);
                DiscountHouseViewHolder.getSalePrice(holder).setVisibility(View.VISIBLE);
                DiscountHouseViewHolder.getPriceUnit(holder).setVisibility(View.VISIBLE);
                DiscountHouseViewHolder.getMarketPrice(holder).setVisibility(View.GONE);
                if (priceStr.length() <= 10) {
                    DiscountHouseViewHolder.getPriceSymbol(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getSalePrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_large));
                    DiscountHouseViewHolder.getPriceUnit(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getMarketPrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                } else {
                    DiscountHouseViewHolder.getPriceSymbol(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getSalePrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getPriceUnit(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getMarketPrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                }
            }else if (!TextUtils.isEmpty(marketPriceStr)){
                // Only a market price is present, so symbol, sale price and unit are hidden. Sizes
                // are still set on all four views, chosen by the market price's own length.
                DiscountHouseViewHolder.getPriceSymbol(holder).setVisibility(View.GONE);
                DiscountHouseViewHolder.getSalePrice(holder).setVisibility(View.GONE);
                DiscountHouseViewHolder.getPriceUnit(holder).setVisibility(View.GONE);
                DiscountHouseViewHolder.getMarketPrice(holder).setVisibility(View.VISIBLE);
                if (marketPriceStr.length() <= 10) {
                    DiscountHouseViewHolder.getPriceSymbol(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getSalePrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text_large));
                    DiscountHouseViewHolder.getPriceUnit(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getMarketPrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                } else {
                    DiscountHouseViewHolder.getPriceSymbol(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getSalePrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getPriceUnit(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                    DiscountHouseViewHolder.getMarketPrice(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_text));
                }
            }
            else {
                // Neither price is present, so all four price views are hidden.
                DiscountHouseViewHolder.getPriceSymbol(holder).setVisibility(View.GONE);
                DiscountHouseViewHolder.getSalePrice(holder).setVisibility(View.GONE);
                DiscountHouseViewHolder.getPriceUnit(holder).setVisibility(View.GONE);
                DiscountHouseViewHolder.getMarketPrice(holder).setVisibility(View.GONE);
            }
        }
        // This runs after every branch above. The unit is also hidden when the sale price is
        // exactly "面议", and is shown again only when a sale price is present.
        if ("面议".equals(priceStr)) {
            DiscountHouseViewHolder.getPriceUnit(holder).setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(priceStr)) {
            DiscountHouseViewHolder.getPriceUnit(holder).setVisibility(View.VISIBLE);
        }
        // Set on every bind, even when the view is hidden, so a recycled row never keeps an
        // earlier bean's sale price.
        DiscountHouseViewHolder.getSalePrice(holder).setText(priceStr);
        // "面议" is shown as 市场价面议 with no unit; any other value gets 万 added, so "135" becomes
        // "市场价135万".
        if ("面议".equals(marketPriceStr)) {
            DiscountHouseViewHolder.getMarketPrice(holder).setText("市场价"+marketPriceStr);
        } else {
            DiscountHouseViewHolder.getMarketPrice(holder).setText("市场价"+marketPriceStr + "万");
        }
        // The last row never shows a divider, and a bean with isShowLine true also hides it.
        // Because the last-row test uses the current size, rows must be rebound when the list
        // grows, which the full refresh in addItems and setItems does.
        if (position == beans.size() - 1) {
            DiscountHouseViewHolder.getDivider(holder).setVisibility(View.GONE);
        } else if (bean.isShowLine) {
            DiscountHouseViewHolder.getDivider(holder).setVisibility(View.GONE);
        } else {
            DiscountHouseViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
        }
        // The click handler is attached only when the banner is shown; a hidden banner is GONE and
        // so takes no clicks.
        if (bean.isShowBanner) {//需要显示banner
            DiscountHouseViewHolder.getBanner(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getBanner(holder).setOnClickListener(this::onBannerClicked);
        } else {
            DiscountHouseViewHolder.getBanner(holder).setVisibility(View.GONE);
        }
        //设置截止时间
        DiscountHouseViewHolder.getDeadline(holder).setText("截止日期：" + bean.end_date);
        //设置猜你喜欢
        if (bean.isShowLike) {
            DiscountHouseViewHolder.getLikeText(holder).setVisibility(View.VISIBLE);
            DiscountHouseViewHolder.getLikeText(holder).setText(bean.likeName);
        } else {
            DiscountHouseViewHolder.getLikeText(holder).setVisibility(View.GONE);
        }
        // The lambda captures this bind's bean, and each bind replaces the handler, so a recycled
        // row reports the bean it is currently showing.
        DiscountHouseViewHolder.getRoot(holder).setOnClickListener(v -> onItemClicked(bean, v));
    }

    @NonNull
    @Override
    public DiscountHouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; viewType is
        // ignored since every row uses one layout.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_house, parent, false);
        return new DiscountHouseViewHolder(v);
    }

    /**
     * Both click paths read this field at click time, so setting or replacing the listener also
     * affects rows that are already bound.
     */
    public void setListener(DiscountHouseListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list object becomes
     * beans and every row is rebound.
     */
    public void setItems(List<DiscountHouseBean> beans) {
        if (beans == null) return;
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Receives row and banner clicks forwarded from the handlers set in onBindViewHolder.
     */
    public interface DiscountHouseListener {

        void onBannerClick();

        void onItemClick(DiscountHouseBean b);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Every view is
     * looked up once by id in the constructor and then reused across binds.
     */
    public class DiscountHouseViewHolder extends RecyclerView.ViewHolder {

        public LinearLayoutCompat root;
        public RoundedImageView image;
        public AppCompatTextView discountText;
        public AppCompatTextView title;
        public AppCompatTextView advantage1;
        public AppCompatTextView advantage2;
        public AppCompatTextView advantage3;
        public AppCompatTextView advantage4;
        public AppCompatTextView advantage5;
        public AppCompatTextView info;
        public AppCompatTextView priceSymbol;
        public AppCompatTextView salePrice;
        public AppCompatTextView priceUnit;
        public AppCompatTextView marketPrice;
        public DiscountHouseListBannerView banner;
        public View divider;
        public AppCompatTextView deadline;
        public AppCompatTextView likeText;

        public DiscountHouseViewHolder(View v) {
            super(v);
            root = v.findViewById(R.id.lists_item_root);
            image = v.findViewById(R.id.lists_cover_image);
            discountText = v.findViewById(R.id.lists_discount_text);
            title = v.findViewById(R.id.lists_title_text);
            advantage1 = v.findViewById(R.id.lists_advantage_1);
            advantage2 = v.findViewById(R.id.lists_advantage_2);
            advantage3 = v.findViewById(R.id.lists_advantage_3);
            advantage4 = v.findViewById(R.id.lists_advantage_4);
            advantage5 = v.findViewById(R.id.lists_advantage_5);
            info = v.findViewById(R.id.lists_info_text);
            priceSymbol = v.findViewById(R.id.lists_price_symbol);
            salePrice = v.findViewById(R.id.lists_sale_price);
            priceUnit = v.findViewById(R.id.lists_price_unit);
            marketPrice = v.findViewById(R.id.lists_market_price);
            banner = v.findViewById(R.id.lists_banner_view);
            divider = v.findViewById(R.id.lists_divider_line);
            deadline = v.findViewById(R.id.lists_deadline_text);
            likeText = v.findViewById(R.id.lists_like_text);
        }

        /**
         * The static accessors each return one field of the given holder; onBindViewHolder reaches
         * every row view through them.
         */
        public static RoundedImageView getImage(DiscountHouseViewHolder inst) {
            return inst.image;
        }

        public static AppCompatTextView getDiscountText(DiscountHouseViewHolder inst) {
            return inst.discountText;
        }

        public static AppCompatTextView getSalePrice(DiscountHouseViewHolder inst) {
            return inst.salePrice;
        }

        public static AppCompatTextView getPriceUnit(DiscountHouseViewHolder inst) {
            return inst.priceUnit;
        }

        public static AppCompatTextView getMarketPrice(DiscountHouseViewHolder inst) {
            return inst.marketPrice;
        }

        public static View getDivider(DiscountHouseViewHolder inst) {
            return inst.divider;
        }

        public static DiscountHouseListBannerView getBanner(DiscountHouseViewHolder inst) {
            return inst.banner;
        }

        public static AppCompatTextView getDeadline(DiscountHouseViewHolder inst) {
            return inst.deadline;
        }

        public static AppCompatTextView getLikeText(DiscountHouseViewHolder inst) {
            return inst.likeText;
        }

        public static LinearLayoutCompat getRoot(DiscountHouseViewHolder inst) {
            return inst.root;
        }

        public static AppCompatTextView getTitle(DiscountHouseViewHolder inst) {
            return inst.title;
        }

        public static AppCompatTextView getInfo(DiscountHouseViewHolder inst) {
            return inst.info;
        }

        public static AppCompatTextView getAdvantage1(DiscountHouseViewHolder inst) {
            return inst.advantage1;
        }

        public static AppCompatTextView getAdvantage2(DiscountHouseViewHolder inst) {
            return inst.advantage2;
        }

        public static AppCompatTextView getAdvantage3(DiscountHouseViewHolder inst) {
            return inst.advantage3;
        }

        public static AppCompatTextView getAdvantage4(DiscountHouseViewHolder inst) {
            return inst.advantage4;
        }

        public static AppCompatTextView getAdvantage5(DiscountHouseViewHolder inst) {
            return inst.advantage5;
        }

        public static AppCompatTextView getPriceSymbol(DiscountHouseViewHolder inst) {
            return inst.priceSymbol;
        }
    }
}
