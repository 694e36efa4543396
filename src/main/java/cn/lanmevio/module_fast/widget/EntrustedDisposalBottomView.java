/*
 * Image view that sizes its height to 120/335 of the width its parent offers and measures at
 * exactly that size.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EntrustedDisposalBottomView extends AppCompatImageView {

    public EntrustedDisposalBottomView(Context context) {
        super(context);
    }

    public EntrustedDisposalBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntrustedDisposalBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
        int measuredWidth = getMeasuredWidth();
        int thisWidth = measuredWidth;
        // A width of 670 gives 670 * 120 / 335 = 240. Other widths truncate down, and an
        // UNSPECIFIED width makes the view 0 by 0.
        int thisHeight = thisWidth * 120 / 335;
        int widthMeasureSpecChild = MeasureSpec.makeMeasureSpec(thisWidth, MeasureSpec.EXACTLY);
        int heightMeasureSpecChild = MeasureSpec.makeMeasureSpec(thisHeight, MeasureSpec.EXACTLY);
        // Both specs are EXACTLY, so the drawable's own size does not change the result.
        super.onMeasure(widthMeasureSpecChild, heightMeasureSpecChild);
    }
}
