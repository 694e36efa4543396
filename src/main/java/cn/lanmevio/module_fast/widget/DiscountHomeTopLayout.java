/*
 * A FrameLayout whose height is derived from its measured width at a 48:75 ratio, whatever height
 * the parent asks for.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class DiscountHomeTopLayout extends FrameLayout {
    public Context context;
    public DiscountHomeTopLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DiscountHomeTopLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public final void init() {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int modeWidth = MeasureSpec.EXACTLY;
        // getDefaultSize with 0 takes the spec's size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so an unconstrained width gives a height of 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();

        // 高为宽的 48/75
        int height = width * 48 / 75;
        // For example, width 750 gives 750 * 48 / 75 = 480, and integer division drops any
        // fraction. Both specs are EXACTLY, so children are measured against exactly this box.
        int heightMeasure = MeasureSpec.makeMeasureSpec(height, modeWidth);
        int widthMeasure = MeasureSpec.makeMeasureSpec(width, modeWidth);
        super.onMeasure(widthMeasure, heightMeasure);
    }
}
