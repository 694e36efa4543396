/*
 * Shows the basic block of an asset detail page: a state badge, a city-and-title line, a price
 * label, discount and market prices, a rate, a help icon and a detail button. bindData copies
 * fields from a BadAssetsDetailsBean into views that initViews looked up once. For each price that
 * is not the literal 面议, bindData then queues a runnable that redraws the last character at half
 * size. Taps go to the OnDetailViewListener, which is read at tap time, so it may be set before or
 * after bindData.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;

public class BadAssetsDetailsBasicView extends LinearLayoutCompat {

    /**
     * Used to inflate the layout and to resolve the title format string.
     */
    public Context context;
    public OnDetailViewListener listener;

    public AppCompatTextView stateView;
    public AppCompatTextView regionTitleView;
    public AppCompatTextView priceTypeView;
    public AppCompatTextView discountPriceView;
    public AppCompatTextView marketPriceView;
    public AppCompatTextView rateView;
    public AppCompatImageView helpIcon;
    public AppCompatTextView detailButton;

    public BadAssetsDetailsBasicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BadAssetsDetailsBasicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Runs in both constructors; bindData relies on every view field being set here first.
     */
    private void initViews() {
        // With attachToRoot true, the inflated children are added to this layout and root is this
        // view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.view_bad_assets_details_basic, this, true);
        stateView = root.findViewById(R.id.tv_basic_state);
        regionTitleView = root.findViewById(R.id.tv_basic_title);
        priceTypeView = root.findViewById(R.id.tv_basic_price_type);
        discountPriceView = root.findViewById(R.id.tv_basic_discount_price);
        rateView = root.findViewById(R.id.tv_basic_rate);
        helpIcon = root.findViewById(R.id.iv_basic_help);
        detailButton = root.findViewById(R.id.tv_basic_detail);
        marketPriceView = root.findViewById(R.id.tv_basic_market_price);
    }

    public void bindData(BadAssetsDetailsBean inputBean) {
        // A null bean leaves every view as it was.
        if (inputBean == null) {
            return;
        }
        stateView.setText(inputBean.state_name);
        // States 1, 2 and 3 each pick a badge background; any other value hides the badge, even
        // though its text was already set above.
        if (inputBean.state == 1) {
            stateView.setVisibility(VISIBLE);
            stateView.setBackgroundResource(R.drawable.bg_state_disposed);
        } else if (inputBean.state == 2) {
            stateView.setVisibility(VISIBLE);
            stateView.setBackgroundResource(R.drawable.bg_state_promoting);
        } else if (inputBean.state == 3) {
            stateView.setVisibility(VISIBLE);
            stateView.setBackgroundResource(R.drawable.bg_state_other);
        } else {
            stateView.setVisibility(GONE);
        }
        // Two spaces separate city and title before the result is put into the state_title_format
        // string.
        String title = inputBean.region_city + "  " + inputBean.title;
        regionTitleView.setText(context.getString(R.string.state_title_format, title));
        // Types other than 1 and 2 leave priceTypeView with whatever text it already had.
        if (inputBean.type == 1) {
            priceTypeView.setText("折扣价 ");
        } else if (inputBean.type == 2) {
            priceTypeView.setText("意向价 ");
        }
        String discount_price_wan_after = inputBean.discount_price_wan_after;
        if (!TextUtils.isEmpty(discount_price_wan_after)) {
            discountPriceView.setText(discount_price_wan_after);
            // The literal 面议 stays as plain text; any other non-empty value gets its last
            // character shrunk.
            if (!"面议".equals(discount_price_wan_after)) {
                // Posted so that it runs after the current message; the guard inside skips the
                // work if a later bindData has put different text in the view by then.
                discountPriceView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.equals(discountPriceView.getText(), discount_price_wan_after)) {
                            return;
                        }
                        int length = discount_price_wan_after.length();
                        float orginSize = discountPriceView.getTextSize();
                        SpannableString spannableStringBuilder = new SpannableString(discount_price_wan_after);
                        //设置字体大小
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) orginSize, false), 0, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // AbsoluteSizeSpan with dip false takes pixels, the same unit getTextSize
                        // returns. For a 5-character value at 40px, characters 0 to 3 stay at 40px
                        // and character 4 drops to 20px.
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) (orginSize / 2), false), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        discountPriceView.setText(spannableStringBuilder);
                    }
                });
            }
        }
        String market_price_wan_after = inputBean.market_price_wan_after;
        if (!TextUtils.isEmpty(market_price_wan_after)) {
            marketPriceView.setText(market_price_wan_after);
            if (!"面议".equals(market_price_wan_after)) {
                // Same half-size last character as the discount price, with the same stale-text
                // guard.
                marketPriceView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.equals(marketPriceView.getText(), market_price_wan_after)) {
                            return;
                        }
                        int length = market_price_wan_after.length();
                        float orginSize = marketPriceView.getTextSize();
                        SpannableString spannableStringBuilder = new SpannableString(market_price_wan_after);
                        //设置字体大小
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) orginSize, false), 0, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) (orginSize / 2), false), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        marketPriceView.setText(spannableStringBuilder);
                    }
                });
            }
        }
        rateView.setText(inputBean.estimated_rate_after);
        // Both click listeners are re-created on each bind and check the listener field at tap
        // time, so taps do nothing while it is null.
        helpIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onHelpClick();
            }
        });
        detailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onDetailClick();
            }
        });
    }

    public void setOnViewListener(OnDetailViewListener listener) {
        this.listener = listener;
    }

    public interface OnDetailViewListener {
        void onHelpClick();

        void onDetailClick();
    }
}
