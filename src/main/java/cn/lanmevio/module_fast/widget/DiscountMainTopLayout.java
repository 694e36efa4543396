/*
 * FrameLayout that takes the width its parent offers, sets its height to 31/75 of it, then
 * measures its children inside that exact box.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class DiscountMainTopLayout extends FrameLayout {
    public Context context;

    public DiscountMainTopLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DiscountMainTopLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
        int measuredWidth = getMeasuredWidth();
        int thisWidth = measuredWidth;
        // 750 x 310 31/75
        int thisHeight = thisWidth * 31 / 75;
        int widthMeasureSpecChild = MeasureSpec.makeMeasureSpec(thisWidth, MeasureSpec.EXACTLY);
        int heightMeasureSpecChild = MeasureSpec.makeMeasureSpec(thisHeight, MeasureSpec.EXACTLY);
        // Both specs are EXACTLY, so the parent's height spec has no effect on the final size.
        super.onMeasure(widthMeasureSpecChild, heightMeasureSpecChild);
    }
}
