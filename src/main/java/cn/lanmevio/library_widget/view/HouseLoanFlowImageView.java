/*
 * Image view that sizes itself from the width its parent offers, in two steps. It first records a
 * provisional size from the specs. It then hands an exact width and a derived exact height to the
 * image view's own measuring.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HouseLoanFlowImageView extends AppCompatImageView {
    public HouseLoanFlowImageView(Context context) {
        super(context);
    }

    public HouseLoanFlowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseLoanFlowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // Height follows the measured width at a fixed 696:343 ratio.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns 0 under an UNSPECIFIED spec, so an unconstrained width also gives
        // zero height.
        int selfWidth = getDefaultSize(0, widthMeasureSpec);
        int selfHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(selfWidth, selfHeight);
        selfWidth = getMeasuredWidth();
        // Integer math truncates: a width of 343 gives 696, and 1080 gives 751680 / 343 = 2191.
        int selfHeightSpec = MeasureSpec.makeMeasureSpec(selfWidth * 696 / 343, MeasureSpec.EXACTLY);
        // Both specs are EXACTLY, so the parent's height spec is ignored and the derived size is
        // final.
        super.onMeasure(MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY), selfHeightSpec);
    }
}
