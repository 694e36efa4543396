/*
 * Sizes a FrameLayout so its height always follows its width, whatever height the parent offers.
 * onMeasure takes the offered width, derives the height from it and re-measures the children with
 * both sizes forced to EXACTLY. Both constructors keep the Context and then call init.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class BadAssetsTopBanner01Layout extends FrameLayout {

    public Context context;

    public BadAssetsTopBanner01Layout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BadAssetsTopBanner01Layout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {

    }

    // Height is fixed at 48/345 of the measured width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec's size for AT_MOST and EXACTLY but 0 for UNSPECIFIED, so
        // in a parent that leaves the width unspecified the width, and with it the height, becomes
        // 0.
        int width = FrameLayout.getDefaultSize(0, widthMeasureSpec);
        int height = FrameLayout.getDefaultSize(0, heightMeasureSpec);
        // This measured size is set only so getMeasuredWidth can be read below; super.onMeasure
        // sets the final size.
        setMeasuredDimension(width,height);
        int childWidthSize = getMeasuredWidth();
        // Integer division truncates, so a 1080 px width gives 1080 * 48 / 345 = 150 px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 48 /345, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
