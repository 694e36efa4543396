/*
 * A constraint layout whose height is fixed at 1143/810 of its width, so its content keeps one
 * portrait proportion at any width.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * @description: 不良资产-快标-分享内容布局(宽度:高度 810:1143)
 */
public class BadAssetsShareContentView extends ConstraintLayout {

    public BadAssetsShareContentView(Context context) {
        super(context);
    }

    public BadAssetsShareContentView(Context context, AttributeSet attrs) {
        // Delegates with a default style of 0, so both attribute constructors go through the same
        // super call.
        this(context, attrs, 0);
    }

    public BadAssetsShareContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // A 1080 px width gives 1080 * 1143 / 810 = 1524 px exactly.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 1143 / 810, MeasureSpec.EXACTLY);
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
