/*
 * Shows three tappable opportunity images and sends all three to one argument-free callback after
 * logging a separate analytics event for each. The view is its own click handler: onClick tells
 * the images apart by view id, logs with the stored context, and then calls ChanceClickListener
 * only if one has been set.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.common.view.RoundedImageView;

import unnamed.AnalyticsUtils;
import unnamed.R;

/**
 * @description: 不良资产-快标-首页-投资机遇组件
 */
public class BadAssetsHomeInvestmentView extends ConstraintLayout implements View.OnClickListener {
    public RoundedImageView chanceImage1;
    public RoundedImageView chanceImage2;
    public RoundedImageView chanceImage3;
    public ChanceClickListener clickListener;
    /**
     * Assigned in each constructor before initView, so onClick always has it for the analytics
     * call.
     */
    public Context context;

    public BadAssetsHomeInvestmentView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public BadAssetsHomeInvestmentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public BadAssetsHomeInvestmentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public void initView(Context context){
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_fast_view_bad_assets_home_investment, this, true);
        chanceImage1 = contentView.findViewById(R.id.module_fast_home_investment_image_1);
        chanceImage2 = contentView.findViewById(R.id.module_fast_home_investment_image_2);
        chanceImage3 = contentView.findViewById(R.id.module_fast_home_investment_image_3);

        // All three images share this view as their listener, so any added image also needs its
        // own id branch in onClick or its taps are ignored.
        chanceImage1.setOnClickListener(this);
        chanceImage2.setOnClickListener(this);
        chanceImage3.setOnClickListener(this);
    }

    public void setOnViewClickListener(ChanceClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.module_fast_home_investment_image_1) {
            // Logging happens before the null check, so taps are tracked even when no listener is
            // set.
            AnalyticsUtils.trackEvent(context,"assets_home_chance1", "不良资产机遇左");
            if (clickListener == null) return;
            clickListener.onChanceClick();
        } else if (viewId == R.id.module_fast_home_investment_image_2) {
            AnalyticsUtils.trackEvent(context,"assets_home_chance2", "不良资产机遇右上");
            if (clickListener == null) return;
            clickListener.onChanceClick();
        } else if (viewId == R.id.module_fast_home_investment_image_3) {
            AnalyticsUtils.trackEvent(context,"assets_home_chance2", "不良资产机遇右下");
            if (clickListener == null) return;
            clickListener.onChanceClick();
        }
    }

    /**
     * The callback carries no argument, so a host cannot tell which of the three images was
     * tapped.
     */
    public interface ChanceClickListener {
        void onChanceClick();
    }
}
