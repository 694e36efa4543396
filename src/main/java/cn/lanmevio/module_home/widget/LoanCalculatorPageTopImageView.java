/*
 * Image view that always measures at a 375:210 width-to-height ratio, taking its width from the
 * parent's offer and deriving its height from that width.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LoanCalculatorPageTopImageView extends AppCompatImageView {
    public LoanCalculatorPageTopImageView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor passes 0 as defStyleAttr, so layouts inflated from XML use no
     * default style attribute.
     */
    public LoanCalculatorPageTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoanCalculatorPageTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Height is worked out from width with integer division, which truncates. For example, a width
     * of 1080 gives 1080 × 210 / 375 = 604.8, which becomes 604.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing 0 as the default size means an unspecified width spec measures as 0, which makes
        // the height 0 as well.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // width 计算宽度
        int width = getMeasuredWidth();
        // newHeight 根据UI图换算出来的高度，(UI图框是 375 * 210)
        int newHeight = width * 210/ 375;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Both specs are EXACTLY here, so the superclass measures the view at exactly this width
        // and the derived height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
