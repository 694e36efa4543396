/*
 * Measures an ImageView to a fixed aspect ratio, ignoring the offered height: the width taken from
 * the spec sets the height, and both are passed to the superclass as EXACTLY specs.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CommunityDetailsServiceView extends AppCompatImageView {

    public CommunityDetailsServiceView(Context context) {
        super(context);
    }

    public CommunityDetailsServiceView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so XML inflation takes the same path as the
        // three-argument constructor.
        this(context, attrs, 0);
    }

    public CommunityDetailsServiceView(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    // Height is fixed at 99/359 of the measured width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Returns 0 for an UNSPECIFIED width spec, which then makes the height 0 too.
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSize = getMeasuredWidth();
        // For example, a 1080 px width gives 106920 / 359 = 297 px after integer truncation.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 99 /
                359, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
