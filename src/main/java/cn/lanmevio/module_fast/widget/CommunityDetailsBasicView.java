/*
 * Shows the top section of a community page: title, address, a styled average price, estimate,
 * house counts and a few attributes, all filled by bindData from a CommunityDetailsBean. Six child
 * views route their clicks to onClick. Four of them forward to an optional BasicViewListener and
 * are dropped when none is set. The two price hint icons open an explanatory ServiceDialog
 * locally. detailsBean holds the last bound bean so the consult click can pass it on.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.CommunityDetailsBean;

import unnamed.ShadowDrawable;

public class CommunityDetailsBasicView extends LinearLayoutCompat implements
        View.OnClickListener {

    public LinearLayoutCompat containerLayout;
    public AppCompatTextView titleView;
    public AppCompatImageView iconView;
    public LinearLayoutCompat priceLayout;
    public AppCompatTextView addressView;
    public AppCompatTextView priceView;
    public AppCompatTextView estimateView;
    public AppCompatImageView auctionPriceHintIcon;
    public AppCompatImageView marketPriceHintIcon;
    public AppCompatTextView totalHousesView;
    public LinearLayoutCompat onlineListLayout;
    public AppCompatTextView onlineTotalView;
    public LinearLayoutCompat saleLayout;
    public AppCompatTextView blockView;
    public AppCompatTextView buildYearView;
    public AppCompatTextView greenRateView;
    public AppCompatTextView plotRatioView;
    public LinearLayoutCompat consultLayout;

    public Context context;

    /**
     * May be null; every listener-bound click checks it and returns silently.
     */
    public BasicViewListener viewListener;
    /**
     * Null until bindData runs; onConsultClick receives whatever is stored here at click time.
     */
    public CommunityDetailsBean detailsBean;

    public CommunityDetailsBasicView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public CommunityDetailsBasicView(@NonNull Context context,
                                     @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        // With attachToRoot true the inflater returns this view, so the lookups below search the
        // inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_community_details_basic, this,
                true);
        containerLayout = rootView.findViewById(R.id.ll_basic_container);
        // The container's rounded, shadowed background uses colors and dimensions from resources;
        // it can be set only after inflation, because the container exists only then.
        ShadowDrawable shadow = new ShadowDrawable(getResources().getColor(
                R.color.map_shadow), 0.15f);
        shadow.setCornerRadius(getResources().getDimension(R.dimen.map_basic_corner_radius));
        shadow.setShadowRadius(getResources()
                .getDimension(R.dimen.map_basic_shadow_radius));
        shadow.setFillColor(getResources().getColor(R.color.map_white));
        containerLayout.setBackground(shadow);

        titleView = rootView.findViewById(R.id.tv_basic_title);
        iconView = rootView.findViewById(R.id.iv_basic_icon);
        priceLayout = rootView.findViewById(R.id.ll_basic_price);
        addressView = rootView.findViewById(R.id.tv_basic_address);

        priceView = rootView.findViewById(R.id.tv_basic_price);
        estimateView = rootView.findViewById(R.id.tv_basic_estimate);
        auctionPriceHintIcon = rootView.findViewById(R.id.iv_basic_auction_price_hint);
        marketPriceHintIcon = rootView.findViewById(R.id.iv_basic_market_price_hint);
        totalHousesView = rootView.findViewById(R.id.tv_basic_total_houses);

        onlineListLayout = rootView.findViewById(R.id.ll_basic_online_list);
        onlineTotalView = rootView.findViewById(R.id.tv_basic_online_total);

        saleLayout = rootView.findViewById(R.id.ll_basic_sale);
        blockView = rootView.findViewById(R.id.tv_block);
        buildYearView = rootView.findViewById(R.id.tv_basic_build_year);
        greenRateView = rootView.findViewById(R.id.tv_green_rate);
        plotRatioView = rootView.findViewById(R.id.tv_plot_ratio);

        consultLayout = rootView.findViewById(R.id.ll_basic_consult);

        // Title, address, icon and count views get no listener; only these six views reach
        // onClick.
        priceLayout.setOnClickListener(this);
        onlineListLayout.setOnClickListener(this);
        saleLayout.setOnClickListener(this);

        auctionPriceHintIcon.setOnClickListener(this);
        marketPriceHintIcon.setOnClickListener(this);
        consultLayout.setOnClickListener(this);
    }

    /**
     * details must be non-null, because its fields are read without a check. Calling again
     * overwrites every text and replaces detailsBean.
     */
    public void bindData(CommunityDetailsBean details) {
        this.detailsBean = details;
        titleView.setText(details.title);
        addressView.setText(details.address);
        String priceString = String.valueOf(details.attr_trans_price_after);
        // A price without the 元/㎡ unit is shown as plain text. Otherwise the spans treat the last
        // three characters as the unit, which is exactly the length of 元/㎡, so end is at least 3
        // below.
        if (TextUtils.isEmpty(priceString)
                || !priceString.contains("元/㎡")) {
            priceView.setText(priceString);
        } else {
            // 截止位置
            int end = priceString.length();
            // Shorter prices get larger type. For example, 850元/㎡ has length 6, so 850 is shown
            // bold at 27 dp and the unit at 18 dp.
            if (end < 7) {
                SpannableString spannableString = new SpannableString(priceString);
                // 单位 占3位
                spannableString.setSpan(new AbsoluteSizeSpan(27, true), 0
                        , end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The true flag makes these sizes dp rather than pixels.
                spannableString.setSpan(new AbsoluteSizeSpan(18, true)
                        , end - 3, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Only the number is bold; the NORMAL span keeps the unit in the regular weight.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), end - 3, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(spannableString);
            } else if (end < 9) {
                SpannableString spannableString = new SpannableString(priceString);
                // 单位 占3位
                spannableString.setSpan(new AbsoluteSizeSpan(23, true), 0
                        , end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(16, true)
                        , end - 3, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), end - 3, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(spannableString);
            } else {
                // 999999元/㎡
                SpannableString spannableString = new SpannableString(priceString);
                // 单位 占3位
                spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0
                        , end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Nine or more characters get the smallest pair: 20 dp for the number and 14 dp
                // for the unit.
                spannableString.setSpan(new AbsoluteSizeSpan(14, true)
                        , end - 3, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), end - 3, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceView.setText(spannableString);
            }
        }

        estimateView.setText(details.attr_pinggu_price_after);

        // Both counts are shown with the 套 unit appended to the raw number.
        totalHousesView.setText(details.house_total + "套");
        onlineTotalView.setText(details.house_online_total + "套");

        blockView.setText(details.attr_bankuai);
        buildYearView.setText(details.build_year_after);
        greenRateView.setText(details.attr_lvhua_after);
        plotRatioView.setText(details.attr_rongjilv_after);
    }

    /**
     * Replaces any earlier listener; passing null makes the forwarded clicks do nothing.
     */
    public void setOnViewListener(BasicViewListener listener) {
        this.viewListener = listener;
    }

    public interface BasicViewListener {
        void onDetailClick();

        void onPriceClick();

        void onConsultClick(CommunityDetailsBean details);

        void onOnlineClick();

        void onSaleClick();

    }

    /**
     * Dispatches by view id. The price, online, sale and consult clicks need a listener. The two
     * hint icons open a dialog titled auction average price or market average price, which
     * explains how that figure is computed. They work with no listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_basic_price) {
            if (viewListener == null) {
                return;
            }
            viewListener.onPriceClick();
        } else if (v.getId() == R.id.ll_basic_online_list) {
            if (viewListener == null) {
                return;
            }
            viewListener.onOnlineClick();
        } else if (v.getId() == R.id.ll_basic_sale) {
            if (viewListener == null) {
                return;
            }
            viewListener.onSaleClick();
        } else if (v.getId() == R.id.iv_basic_auction_price_hint) {
            ServiceDialog dialog = new ServiceDialog(context);
            dialog.setMessage(
                    "拍卖均价",
                    "该价格按照小区内上拍房源的成交价实时动态计算，单套房源的成交价以最终竞拍结果为准");
            dialog.showDialog();
        } else if (v.getId() == R.id.iv_basic_market_price_hint) {
            ServiceDialog dialog = new ServiceDialog(context);
            dialog.setMessage(
                    "市场均价",
                    "该价格为参考价格，按照小区二手房挂牌均价综合计算，房源最终成交价以竞拍结果为准");
            dialog.showDialog();
        } else if (v.getId() == R.id.ll_basic_consult) {
            if (viewListener == null) {
                return;
            }
            // detailsBean is still null here if consult is tapped before bindData.
            viewListener.onConsultClick(detailsBean);
        }
    }
}
