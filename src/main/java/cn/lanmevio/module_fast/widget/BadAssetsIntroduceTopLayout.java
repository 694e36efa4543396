/*
 * Sizes a frame to a height of 186/375 of its width, ignoring the parent's height spec.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * @description: 不良资产-快标-产品介绍-顶部布局
 */
public class BadAssetsIntroduceTopLayout extends FrameLayout {
    public Context context;

    public BadAssetsIntroduceTopLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public BadAssetsIntroduceTopLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    public final void initLayout(){

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first setMeasuredDimension only makes the width readable; super.onMeasure with the
        // two EXACTLY specs then measures the children and sets the final size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // Example: a 1080 px width gives 1080 * 186 / 375 = 535 px, with the fraction dropped.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 186 / 375, MeasureSpec.EXACTLY);
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
