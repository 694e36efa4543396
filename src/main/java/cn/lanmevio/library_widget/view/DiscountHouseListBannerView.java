/*
 * An image view whose height always follows its width at a 44:375 ratio, so the banner keeps the
 * same shape at any screen width.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * <p>Description  : 减价排序列表头部。<p>
 */

public class DiscountHouseListBannerView extends androidx.appcompat.widget.AppCompatImageView {

    public DiscountHouseListBannerView(Context context) {
        super(context);
    }

    public DiscountHouseListBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscountHouseListBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // Integer arithmetic truncates: a 1080 px width gives 1080 * 44 / 375 = 126 px. An
        // unspecified width spec makes getDefaultSize return 0, which gives a 0 height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 44 / 375, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
