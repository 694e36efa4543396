/*
 * Pads its top by the status bar height and forces its own height to a fixed share of its measured
 * width, with children measured inside that box. The padding sits inside the fixed height, so
 * content gets what remains below it.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DiscountHouseTitleLayout extends ConstraintLayout {
    public int statusBarHeight;
    public Context context;

    public DiscountHouseTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyStatusBarPadding();
    }

    public DiscountHouseTitleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyStatusBarPadding();
    }

    /**
     * Replaces any top padding from XML with the status bar height and keeps the other three
     * sides.
     */
    private void applyStatusBarPadding() {
        statusBarHeight = getStatusBarHeight();
        int left = this.getPaddingLeft();
        int top = statusBarHeight;
        int right = this.getPaddingRight();
        int bot = this.getPaddingBottom();
        setPadding(left, top, right, bot);
    }
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        Resources res = this.getContext().getResources();
        // getIdentifier returns 0 when the platform dimen is not found. In that case the height
        // stays 0 and no top padding is added.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so
        // an unspecified width makes the whole view 0 by 0.
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
        int measuredWidth = getMeasuredWidth();
        int thisWidth = measuredWidth;
        // 750 x 162 81/375
        int thisHeight = thisWidth * 81 / 375;
        int widthMeasureSpecChild = MeasureSpec.makeMeasureSpec(thisWidth, MeasureSpec.EXACTLY);
        int heightMeasureSpecChild = MeasureSpec.makeMeasureSpec(thisHeight, MeasureSpec.EXACTLY);
        // Measuring again with EXACTLY specs makes the parent's height spec irrelevant and lays
        // children out in the computed box.
        super.onMeasure(widthMeasureSpecChild, heightMeasureSpecChild);
    }
}
