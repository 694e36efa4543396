/*
 * Background image view that sizes itself from its width alone, so its height tracks the width at
 * a fixed ratio.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ToScoreDialogTopbgView extends AppCompatImageView {
    public ToScoreDialogTopbgView(Context context) {
        super(context);
    }

    public ToScoreDialogTopbgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToScoreDialogTopbgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Height follows the measured width at a fixed 885:364 ratio
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the parent's width matters. setMeasuredDimension just records it, and an
        // UNSPECIFIED width yields 0 and so a 0 height.
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        this.setMeasuredDimension(width, height);
        width = this.getMeasuredWidth();
        // Truncating division: width 1080 gives 1080*364/885 = 444, and both sizes then go to the
        // image view as EXACTLY.
        height = width * 364 / 885;
        int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec1);
    }
}
