/*
 * Image view whose height is always derived from its width at a 21:225 ratio, so the picture keeps
 * one shape whatever height the parent offers.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 顶部提示视图
 */
public class NewHouseDetailsTopHintView extends AppCompatImageView {

    public NewHouseDetailsTopHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NewHouseDetailsTopHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewHouseDetailsTopHintView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec's size for AT_MOST and EXACTLY, but 0 for UNSPECIFIED,
        // so an unbounded width also yields a zero height.
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int heightSize = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

        widthSize = getMeasuredWidth();

        // Integer division truncates, for example width 1080 gives 21 * 1080 / 225 = 100.8, stored
        // as 100.
        heightSize = 21 * widthSize / 225;
        int mode = MeasureSpec.EXACTLY;

        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, mode));
    }
}
