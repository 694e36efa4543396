/*
 * An image view used as a banner, whose height always follows its width in a fixed 78:375 ratio.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BadAssetsDetailsBannerView extends AppCompatImageView {

    public BadAssetsDetailsBannerView(Context context) {
        super(context);
    }

    public BadAssetsDetailsBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadAssetsDetailsBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the parent spec, and an UNSPECIFIED width yields 0 for both sides.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        //高度按比例 78/375
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 78 / 375, MeasureSpec.EXACTLY);
        // Worked example: width 1080 gives 1080 * 78 / 375 = 224 after integer division, and width
        // 375 gives 78.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
