/*
 * Lays out its children in a frame whose height is always 220/375 of its width: it takes its width
 * from the parent's spec and then measures its children against that exact width and the derived
 * exact height.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class HouseScoreTopBgLayout extends FrameLayout {
    public HouseScoreTopBgLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HouseScoreTopBgLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED, so an unspecified width gives a height of 0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // 高度按宽度 220:375 的比例计算
        int parentWidth = getMeasuredWidth();
        // Multiplying before dividing keeps precision, and integer division truncates: a width of
        // 1080 gives 237600 / 375 = 633.6, so 633.
        int pb = parentWidth * 220 / 375;

        int widthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(pb, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);

    }

}
