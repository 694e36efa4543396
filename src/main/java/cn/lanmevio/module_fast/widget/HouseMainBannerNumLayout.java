/*
 * Forces this linear layout to a 435:180 width-to-height ratio. Its onMeasure derives the height
 * from the width instead of from its content.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public class HouseMainBannerNumLayout extends LinearLayoutCompat {

    public HouseMainBannerNumLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HouseMainBannerNumLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width spec the measured width is 0, so the derived height is 0 as
        // well.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // For a width of 1080, 194400 / 435 = 446.9 is truncated to 446 pixels. Children are then
        // measured against these two EXACTLY specs.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize * 180 / 435, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
