/*
 * Forces this frame to a 375:215 width-to-height ratio, taking the width from the parent and
 * deriving the height.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class HouseMainBannerLayout extends FrameLayout {

    public HouseMainBannerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HouseMainBannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The incoming height spec is ignored. For a width of 1080 the height is 232200 / 375 =
        // 619.2, truncated to 619 pixels, and both specs are then passed as EXACTLY to lay out the
        // children.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize * 215 / 375, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
