/*
 * Sizes a title bar to a 375:82 width-to-height ratio and reserves space for the system status
 * bar. At construction it reads the platform status_bar_height dimension and sets it as the top
 * padding. onMeasure then fixes the height from the width, so the padding comes out of that fixed
 * height instead of being added to it.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class HouseMainTitleLayout extends ConstraintLayout {

    public Context context;
    /**
     * Status bar height in pixels, or 0 when the platform dimension is not found.
     */
    public int statusBarHeight;

    public HouseMainTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HouseMainTitleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        statusBarHeight = getStatusBarHeight();
        // This replaces any top padding from the layout XML, while left, right and bottom padding
        // are kept.
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    private int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        // getIdentifier returns 0 when no such resource exists, and the check below then leaves
        // the height at 0.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // For a width of 1080 the height is 88560 / 375 = 236.16, truncated to 236 pixels. The
        // status bar padding is taken from within those 236 pixels, so the content area shrinks as
        // the status bar grows.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize * 82 / 375, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
