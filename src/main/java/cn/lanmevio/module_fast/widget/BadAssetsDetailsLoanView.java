/*
 * Measures a full-width image whose height is fixed at 44/375 of its width, so the picture keeps
 * that aspect ratio at any screen width.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BadAssetsDetailsLoanView extends AppCompatImageView {
    public BadAssetsDetailsLoanView(Context context) {
        super(context);
    }


    /**
     * The width comes from the parent's spec. getDefaultSize returns 0 when the spec is
     * UNSPECIFIED, which also gives a height of 0. The height uses integer division, so for a
     * width of 1080: 1080 * 44 = 47520, and 47520 / 375 = 126.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int viewWidth = getMeasuredWidth();

        // Set the height according to the aspect ratio
        int viewHeight = viewWidth * 44 / 375;

        // Width is kept, height follows from the ratio
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);

        // Remeasurement
        super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public BadAssetsDetailsLoanView(Context context, AttributeSet attrs) {
        // The two-argument form chains to the three-argument one with a defStyleAttr of 0.
        this(context, attrs, 0);
    }

    public BadAssetsDetailsLoanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
