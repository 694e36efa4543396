/*
 * Forces this frame to a 375:81 width-to-height ratio, measuring its children inside that fixed
 * box.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class HouseMainOperationLayout extends FrameLayout {

    public Context context;

    public HouseMainOperationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HouseMainOperationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width from the parent matters; the height spec is used just for this first call
        // and is then replaced.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // For a width of 1080, 87480 / 375 = 233.28 is truncated to 233 pixels. Multiplying before
        // dividing keeps the fraction from becoming 0.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize * 81 / 375, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
