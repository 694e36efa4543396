/*
 * Banner whose height is always half its measured width. Both sizes are forced into exact specs
 * before the banner measures itself.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youth.banner.Banner;

/**
 * 首页 - Banner
 */
public class HomeBannerView extends Banner {
    public HomeBannerView(@NonNull Context context) {
        super(context);
    }

    public HomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widMeasureSize = getDefaultSize(0, widthMeasureSpec);
        int heightMeasureSize = getDefaultSize(0, heightMeasureSpec);
        // Takes the width the parent offers. The height from this pass is replaced by the computed
        // half width below.
        setMeasuredDimension(widMeasureSize, heightMeasureSize);

        int width = getMeasuredWidth();
        // Integer division rounds down: a width of 1080 gives 540, and 1081 also gives 540.
        int height = width / 2;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        // The banner and its pages are then measured at exactly width × width/2.
        super.onMeasure(childWidthSpec, childHeightSpec);
    }
}
