/*
 * Constraint layout used as a title bar: at construction it sets its top padding to the system
 * status bar height, and when measured it forces its height to 80/375 of its width. Because the
 * height spec is EXACTLY, the status bar padding sits inside that computed height and shrinks the
 * space left for the children.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 首页 标题栏布局
 */
public class NewHouseMainTitleLayout extends ConstraintLayout {

    public Context context;
    /**
     * Status bar height in pixels, cached by applyStatusBarPadding; it is 0 when the platform
     * dimension cannot be found.
     */
    public int statusBarHeight;

    public NewHouseMainTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        applyStatusBarPadding();
    }

    private void applyStatusBarPadding() {
        statusBarHeight = getStatusBarHeight();
        // Only the top padding is replaced; left, right and bottom keep the values from the XML or
        // style.
        setPadding(getPaddingLeft(),
                statusBarHeight,
                getPaddingRight(),
                getPaddingBottom());
    }

    private int getStatusBarHeight() {
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimension exists, and in that case no top padding
        // is added.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public NewHouseMainTitleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        applyStatusBarPadding();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int heightSize = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

        widthSize = getMeasuredWidth();

        // Width 375 gives 80 and width 1080 gives 80 * 1080 / 375 = 230.4, truncated to 230; a
        // zero width from an unspecified spec gives 0.
        heightSize = 80 * widthSize / 375;
        int mode = MeasureSpec.EXACTLY;

        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, mode));
    }
}
