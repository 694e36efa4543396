/*
 * Image view whose height always follows its width at a 1125:876 ratio, with the width taken from
 * what the parent offers.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PageTopImageView extends AppCompatImageView {
    public PageTopImageView(Context context) {
        super(context);
    }

    /**
     * Uses 0 as defStyleAttr when inflated from XML attributes, by delegating to the
     * three-argument constructor.
     */
    public PageTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The derived height is truncated by integer division. For example, a width of 1080 gives 1080
     * × 876 / 1125 = 840.96, so the height is 840.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a default of 0 turns an unspecified width spec into a width of 0,
        // and therefore a height of 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // width 计算宽度
        int width = getMeasuredWidth();
        // newHeight 根据UI图换算出来的高度，(UI图框是1125 * 876)
        int newHeight = width * 876/ 1125;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // The EXACTLY specs make the superclass measure at precisely this width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
