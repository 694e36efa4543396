/*
 * Sizes a frame so its height is 1140/375 of its width, about three times as tall as it is wide,
 * regardless of the height its parent offers.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * @description: 不良资产-快标-产品介绍-内容布局
 */
public class BadAssetsIntroduceContentLayout extends FrameLayout {
    public Context context;

    public BadAssetsIntroduceContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public BadAssetsIntroduceContentLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    public final void initLayout(){

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is settled first from the incoming spec so the height can be derived from it;
        // super.onMeasure then measures the children against exact specs.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // For a 1080 px width: 1080 * 1140 / 375 = 3283 px after truncation.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 1140 / 375, MeasureSpec.EXACTLY);
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
