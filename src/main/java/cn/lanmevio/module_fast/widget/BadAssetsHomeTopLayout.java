/*
 * Keeps a frame whose height is always 144/225 of the width it is given, whatever height its
 * parent asks for.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * @description: 不良资产-快标-首页-顶部布局(宽度:高度 225:144)
 */
public class BadAssetsHomeTopLayout extends FrameLayout {
    public Context context;

    public BadAssetsHomeTopLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public BadAssetsHomeTopLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initLayout();
    }

    public final void initLayout(){

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a default of 0 takes the spec size for EXACTLY and AT_MOST but 0 for
        // UNSPECIFIED, so a parent that leaves the width unspecified gets a zero-size frame.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // Integer math truncates: a width of 1080 gives 155520 / 225 = 691 px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 144 / 225, MeasureSpec.EXACTLY);
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
