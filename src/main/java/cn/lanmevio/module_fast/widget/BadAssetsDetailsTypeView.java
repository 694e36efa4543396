/*
 * Measures a full-width image whose height is fixed at 31/375 of its width, so the picture keeps
 * that aspect ratio at any screen width.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BadAssetsDetailsTypeView extends AppCompatImageView {
    public BadAssetsDetailsTypeView(Context context) {
        super(context);
    }


    /**
     * The width comes from the parent's spec, and is 0 if that spec is UNSPECIFIED. For a width of
     * 1080, the height is 1080 * 31 / 375 = 33480 / 375 = 89 after integer division.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int viewWidth = getMeasuredWidth();

        // Set the height according to the aspect ratio
        int viewHeight = viewWidth * 31 / 375;

        // Width is kept, height follows from the ratio
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);

        // Remeasurement
        super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public BadAssetsDetailsTypeView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with a defStyleAttr of 0.
        this(context, attrs, 0);
    }

    public BadAssetsDetailsTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
