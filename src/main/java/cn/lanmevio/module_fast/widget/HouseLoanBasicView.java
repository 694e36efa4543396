/*
 * Shows the basic price and layout facts of a loan listing from a HouseLoanBean. The layout is
 * inflated once at construction and six text views are cached; bind copies bean fields into them.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.HouseLoanBean;

public class HouseLoanBasicView extends LinearLayoutCompat {

    public Context context;
    public AppCompatTextView titleText;
    public AppCompatTextView priceText;
    public AppCompatTextView marketPriceText;
    public AppCompatTextView houseTypeText;
    public AppCompatTextView faceText;
    public AppCompatTextView areaText;

    public HouseLoanBasicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseLoanBasicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates straight into this view, so the lookups below find children of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_house_loan_basic, this, true);

        titleText = view.findViewById(R.id.tv_loan_house_title);
        priceText = view.findViewById(R.id.tv_loan_house_price);
        marketPriceText = view.findViewById(R.id.tv_loan_house_market_price);
        houseTypeText = view.findViewById(R.id.tv_loan_house_type);
        faceText = view.findViewById(R.id.tv_loan_house_face);
        areaText = view.findViewById(R.id.tv_loan_house_area);

    }

    /**
     * A null bean returns at once, leaving whatever text an earlier bind set, or the layout's
     * initial text if bind was never called.
     */
    public void bind(HouseLoanBean bean) {
        if (bean == null) {
            return;
        }
        // The title is the region name and the listing title joined by one space, for example a
        // region "A" and title "B" give "A B".
        String houseName = bean.region_1_name + " " + bean.title;
        titleText.setText(houseName);
        // Each of the other fields goes into its own view unchanged, with no units or formatting
        // added here.
        priceText.setText(bean.begin_price_wan);
        marketPriceText.setText(bean.market_price_wan);
        houseTypeText.setText(bean.huxing);
        faceText.setText(bean.face);
        areaText.setText(bean.area_super);
    }
}
