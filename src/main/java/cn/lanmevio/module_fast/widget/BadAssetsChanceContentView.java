/*
 * A horizontal-or-vertical linear container whose height always follows its width in a fixed 31:75
 * ratio.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

public class BadAssetsChanceContentView extends LinearLayoutCompat {

    public BadAssetsChanceContentView(Context context) {
        super(context);
    }

    public BadAssetsChanceContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadAssetsChanceContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the parent spec, and an UNSPECIFIED width yields 0 for both sides.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        //高度按比例 31/75
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 31 / 75, MeasureSpec.EXACTLY);
        // Worked example: width 1080 gives 1080 * 31 / 75 = 446 after integer division, and
        // children are measured inside that exact box.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
