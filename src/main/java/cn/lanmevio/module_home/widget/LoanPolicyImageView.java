/*
 * Image view that measures at a fixed 268:183 width-to-height ratio. The width comes from the
 * parent's measure spec, and the height is derived from that width.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LoanPolicyImageView extends AppCompatImageView {
    public LoanPolicyImageView(Context context) {
        super(context);
    }

    /**
     * Delegates to the three-argument constructor with a defStyleAttr of 0.
     */
    public LoanPolicyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoanPolicyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Integer division truncates the derived height. For example, a width of 1080 gives 1080 × 183
     * / 268 ≈ 737.46, so the height is 737.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default size of 0, an unspecified width spec measures as 0 and so does the
        // derived height.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // width 计算宽度
        int width = getMeasuredWidth();
        // newHeight 根据UI图换算出来的高度，(UI图框是268 * 183)
        int newHeight = width * 183/ 268;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Both specs are EXACTLY, which makes the superclass keep precisely this width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
