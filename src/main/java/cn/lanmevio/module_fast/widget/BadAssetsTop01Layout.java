/*
 * A constraint layout with a height of 81/375 of its width that pushes its content below the
 * status bar by setting the status-bar height as top padding at construction. The padding lies
 * inside the ratio-derived height, so the children get less room as the status bar grows.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * @description: 不良资产-快标-首页-顶部布局容器组件(宽度:高度 375:81，预留状态栏高度)
 */
public class BadAssetsTop01Layout extends ConstraintLayout {
    public Context context;
    public int statusBarHeight;

    public BadAssetsTop01Layout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initStatusBarPadding();
    }

    public BadAssetsTop01Layout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initStatusBarPadding();
    }

    private void initStatusBarPadding() {
        statusBarHeight = getStatusBarHeight();
        // Replaces any top padding set in XML while keeping the other three sides.
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    private int getStatusBarHeight() {
        Resources res = getContext().getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, so the padding falls
        // back to 0.
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // For a 1080 px width: 87480 / 375 = 233 px in total, with the top padding included.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 81 / 375, MeasureSpec.EXACTLY);
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
