/*
 * Image view that sizes itself to a 75:12 width-to-height ratio: it keeps the width offered by its
 * parent and derives the height from that width.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class NewHouseDetailsLookCarView extends AppCompatImageView {
    public NewHouseDetailsLookCarView(Context context) {
        super(context);
    }

    public NewHouseDetailsLookCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewHouseDetailsLookCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec's size for AT_MOST and EXACTLY, and 0 for UNSPECIFIED,
        // so the measured width is the parent's offer.
        int widthSpec = getDefaultSize(0, widthMeasureSpec);
        int heightSpec = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(widthSpec, heightSpec);
        int measureWidth = getMeasuredWidth();
        // Integer math ignores the parent's height: a 750 px width gives 12 * 750 / 75 = 120 px,
        // and both sizes are then passed to the image view as exact specs.
        int measureHeight = 12 * measureWidth / 75;
        int widthMeasure = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY);
        int heightMeasure = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasure, heightMeasure);
    }
}
