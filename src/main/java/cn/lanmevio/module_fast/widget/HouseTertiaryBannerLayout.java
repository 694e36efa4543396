/*
 * Frames a banner whose height is always 84/375 of its width, passing exact width and height specs
 * to FrameLayout so its children are measured against that size.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class HouseTertiaryBannerLayout extends FrameLayout {
    public HouseTertiaryBannerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HouseTertiaryBannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // 高度按宽度 84:375 的比例计算
        int screenWidth = getMeasuredWidth();
        // Multiplying first and then dividing as integers truncates: a width of 1080 gives 90720 /
        // 375 = 241.92, so 241; a width of 0 gives 0.
        int pb = screenWidth * 84 / 375;

        int widthSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(pb, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);

    }
}
