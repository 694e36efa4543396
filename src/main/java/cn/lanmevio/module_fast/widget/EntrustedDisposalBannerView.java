/*
 * Image view whose height is fixed at 76/335 of the width its parent offers, and which is measured
 * at exactly that size.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EntrustedDisposalBannerView extends AppCompatImageView {

    public EntrustedDisposalBannerView(Context context) {
        super(context);
    }

    public EntrustedDisposalBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntrustedDisposalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
        int measuredWidth = getMeasuredWidth();
        int thisWidth = measuredWidth;
        // 共宽高比 670x152=335x76
        int thisHeight = thisWidth * 76 / 335;
        int widthMeasureSpecChild = MeasureSpec.makeMeasureSpec(thisWidth, MeasureSpec.EXACTLY);
        int heightMeasureSpecChild = MeasureSpec.makeMeasureSpec(thisHeight, MeasureSpec.EXACTLY);
        // With both specs EXACTLY, ImageView's own measuring keeps this size whatever the
        // drawable's dimensions.
        super.onMeasure(widthMeasureSpecChild, heightMeasureSpecChild);
    }
}
