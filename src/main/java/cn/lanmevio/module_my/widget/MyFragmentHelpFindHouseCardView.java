/*
 * Linear layout for a card whose height is fixed to 65/168 of its width. Its children are then
 * measured inside that exact size.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * 帮你找房 卡片
 */
public class MyFragmentHelpFindHouseCardView extends LinearLayoutCompat {
    public MyFragmentHelpFindHouseCardView(@NonNull Context context) {
        super(context);
    }

    public MyFragmentHelpFindHouseCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFragmentHelpFindHouseCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int newWidth = getMeasuredWidth();
        // Division truncates, so width 168 gives 65 and width 1080 gives 417. Passing EXACTLY
        // specs to super makes LinearLayoutCompat lay out the children in this computed box and
        // ignore the parent's height constraint.
        int newHeight = newWidth * 65 / 168;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
