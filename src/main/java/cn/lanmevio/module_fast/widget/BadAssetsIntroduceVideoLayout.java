/*
 * Keeps a frame at a 230:129 width-to-height ratio by deriving its height from the measured width
 * on every measure pass.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * @description: 不良资产-快标-产品介绍-视频布局(播放器宽高比是 230 / 129)
 */
public class BadAssetsIntroduceVideoLayout extends FrameLayout {
    public Context context;

    public BadAssetsIntroduceVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public BadAssetsIntroduceVideoLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    public final void initLayout(){

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width spec, the default of 0 is used, which collapses the height to
        // 0 as well.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // A 1080 px width yields 1080 * 129 / 230 = 605 px of height after integer truncation.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 129 / 230, MeasureSpec.EXACTLY);
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
