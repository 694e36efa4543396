/*
 * Shows the discount part of a house score report: a score, a level badge, the starting price with
 * its discount, and the market price. Both constructors call initView, which inflates the layout
 * and looks up every child view once, so bindData can write to them directly. bindData either
 * hides the whole discount layout or fills it from the house bean and the score bean. A tap on the
 * info icon shows an explanatory toast, but only for a logged-in user.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseScoreReportDataBean;

import unnamed.LoginManager;
import unnamed.ToastUtils;

public class HouseScoreDetailsDiscountView extends LinearLayoutCompat implements View.OnClickListener {

    public LinearLayoutCompat discountLayout;
    public AppCompatImageView levelImage;
    public AppCompatTextView totalPriceText;
    public AppCompatTextView discountText;
    public AppCompatTextView marketPriceText;
    public AppCompatTextView priceLabelText;
    public AppCompatTextView discountScoreText;
    public AppCompatTextView beginUnitPriceText;
    public AppCompatTextView marketUnitPriceText;

    public AppCompatImageView infoIconImage;


    public Context context;

    public HouseScoreDetailsDiscountView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseScoreDetailsDiscountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because attachToRoot is true, the inflated children are added under this view and the
        // returned view is this view, so the lookups below search this view's own children.
        View view = inflater.inflate(R.layout.view_house_score_details_discount, this, true);

        discountLayout = view.findViewById(R.id.ll_discount);
        discountScoreText = view.findViewById(R.id.tv_discount_score);
        levelImage = view.findViewById(R.id.iv_discount_level);
        totalPriceText = view.findViewById(R.id.tv_begin_price);
        discountText = view.findViewById(R.id.tv_begin_price_discount);
        beginUnitPriceText = view.findViewById(R.id.tv_begin_unit_price);
        marketPriceText = view.findViewById(R.id.tv_market_price);
        priceLabelText = view.findViewById(R.id.tv_price_label);
        marketUnitPriceText = view.findViewById(R.id.tv_market_unit_price);
        infoIconImage = view.findViewById(R.id.iv_discount_info);
        infoIconImage.setOnClickListener(this);
    }

    public void bindData(HouseScoreReportDataBean.HouseBean info, HouseScoreReportDataBean.AppraisalScoreBean score) {
        // A missing bean, an empty discount or the exact string "0" hides the block and returns
        // early, leaving any text bound earlier in place; the next valid call sets the block back
        // to VISIBLE.
        if (info == null || TextUtils.isEmpty(info.begin_price_discount) || "0".equals(info.begin_price_discount)) {
            // 如果折扣数据不存在，隐藏这个view
            discountLayout.setVisibility(GONE);
            return;
        } else {
            discountLayout.setVisibility(VISIBLE);
        }

        // 绑定数据
        discountScoreText.setText(score.items.discount.sorce);
        if (!TextUtils.isEmpty(score.items.discount.level)) {
            // A level other than "1" to "4" leaves the badge showing whatever image it already
            // had.
            switch (score.items.discount.level) {
                case "1":
                    levelImage.setImageResource(R.drawable.details_ic_score_level_1);
                    break;
                case "2":
                    levelImage.setImageResource(R.drawable.details_ic_score_level_2);
                    break;
                case "3":
                    levelImage.setImageResource(R.drawable.details_ic_score_level_3);
                    break;
                case "4":
                    levelImage.setImageResource(R.drawable.details_ic_score_level_4);
                    break;
            }
        }
        // The price in 万 is shown as given, without the empty check that the unit prices below
        // get.
        totalPriceText.setText(info.begin_price_wan + "万");
        if (TextUtils.isEmpty(info.begin_price_discount) || "0".equals(info.begin_price_discount)) {
            discountText.setVisibility(GONE);
        } else {
            // For example, a discount of "8.5" is shown as "8.5折".
            discountText.setText(info.begin_price_discount + "折");
            discountText.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(info.begin_unit_price)) {
            // An empty unit price shows the placeholder "--" instead of a blank.
            beginUnitPriceText.setText("--");
        } else {
            beginUnitPriceText.setText(info.begin_unit_price);
        }
        marketPriceText.setText(info.market_price_wan + "万");
        if (TextUtils.isEmpty(info.market_unit_price)) {
            marketUnitPriceText.setText("--");
        } else {
            marketUnitPriceText.setText(info.market_unit_price);
        }
    }


    @Override
    public void onClick(View v) {
        // A logged-out user's tap is ignored without any message.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        // The info icon is the only view this class registers as a click source.
        if (v.getId() == R.id.iv_discount_info) {
            ToastUtils.show(context, R.drawable.details_ic_tips, "按照房源上架时的二手房同户型在售均价综合计算，仅供参考", Toast.LENGTH_SHORT);
        }
    }
}
