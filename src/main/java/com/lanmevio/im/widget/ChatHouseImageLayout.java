/*
 * Frame layout that keeps a fixed 245:164 width-to-height ratio. It takes its width from the
 * parent's constraints and forces its own height, and its children's measure specs, to match.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * 245*164
 */
public class ChatHouseImageLayout extends FrameLayout {

    public Context context;

    public ChatHouseImageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public ChatHouseImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }
    public final void initView() {
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from getDefaultSize with a zero minimum, and the height is width*164/245
        // using integer division. For example, a width of 490 gives 328, and a width of 100 gives
        // 66.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 164 / 245, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
