/*
 * A frame layout whose height is tied to its width by a fixed 44:375 ratio, set in onMeasure; it
 * adds no children or drawing of its own.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * 折扣房产详情页 - 贷款布局
 */
public class DiscountHouseDetailsLoanLayout extends FrameLayout {
    public Context context;

    public DiscountHouseDetailsLoanLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public DiscountHouseDetailsLoanLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    /**
     * 初始化布局
     */
    public final void initLayout() {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the parent's spec. Under an UNSPECIFIED spec getDefaultSize returns
        // 0, so the height becomes 0 as well.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // 高度按宽度的 44/375 计算
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        // Integer division rounds down: a width of 1080 pixels gives 1080 * 44 / 375 = 126 pixels
        // of height. Both specs are EXACTLY, so children are measured against exactly this box.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize * 44 / 375, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
