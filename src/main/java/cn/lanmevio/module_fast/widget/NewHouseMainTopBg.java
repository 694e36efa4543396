/*
 * Frame layout that forces its height to 230/375 of the width it is given, so the top background
 * keeps a fixed aspect ratio on any screen width.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * 首页 顶部背景
 */
public class NewHouseMainTopBg extends FrameLayout {

    public Context context;

    public NewHouseMainTopBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public NewHouseMainTopBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int heightSize = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

        widthSize = getMeasuredWidth();

        // Width 1080 gives 230 * 1080 / 375 = 662.4, truncated to 662; the result is then passed
        // to super as an EXACTLY spec so the children are measured against it.
        heightSize = 230 * widthSize / 375;
        int mode = MeasureSpec.EXACTLY;

        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, mode));
    }

}
