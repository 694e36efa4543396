/*
 * Gives a frame a height of 8/11 of its width, taking the width from the parent's spec and
 * overriding any height the parent requested.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * @description: 不良资产-快标-首页-服务介绍容器布局(宽度:高度 11:8)
 */
public class BadAssetsServiceContentCenterLayout extends FrameLayout {
    public Context context;

    public BadAssetsServiceContentCenterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public BadAssetsServiceContentCenterLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    public final void initLayout(){

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // A 330 px width divides evenly to 240 px; a 1080 px width gives 8640 / 11 = 785 px,
        // truncated.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 8 / 11, MeasureSpec.EXACTLY);
        // Passing the width back as EXACTLY makes the children measure against the same width used
        // for the ratio.
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
