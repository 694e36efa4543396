/*
 * Placeholder frame whose height follows its width at a 210:375 ratio, so it matches a banner of
 * that shape.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 首页 - BannerV2 占位
 */
public class HomeBannerV2SpaceView extends FrameLayout {
    public HomeBannerV2SpaceView(@NonNull Context context) {
        super(context);
    }

    public HomeBannerV2SpaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass records the size the parent offers: the width spec's size goes into the
        // first argument and the height spec's size into the second.
        int originHeight = getDefaultSize(0, widthMeasureSpec);
        int originWidth = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(originHeight, originWidth);

        int height = getMeasuredWidth();
        // The measured width drives the ratio. For example, 375 px gives 210 px, and 1080 px gives
        // 604 px because integer division drops 0.8.
        int width = height * 210 / 375;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        // Passing EXACTLY specs makes the frame measure its children at, and settle on, these
        // computed sizes.
        super.onMeasure(childWidthSpec, childHeightSpec);
    }
}
