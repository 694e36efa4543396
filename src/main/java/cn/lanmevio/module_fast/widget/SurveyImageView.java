/*
 * Sizes an image view to a fixed width-to-height ratio of 94 to 71. It takes the width from the
 * parent's constraint, derives the height from it, and then runs the normal image view measure
 * with both dimensions fixed.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SurveyImageView extends AppCompatImageView {
    public SurveyImageView(Context context) {
        super(context);
    }

    public SurveyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurveyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 gives the spec size under EXACTLY or AT_MOST and 0 under
        // UNSPECIFIED, so an unconstrained width yields 0 for both dimensions.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        // Integer division truncates: a 940-pixel width gives 710, and 100 gives 75.
        int childHeightSize = childWidthSize * 71 / 94;

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
