/*
 * An app bar whose height is always 165/375 of its width, measured as an exact size before the
 * AppBarLayout's own measuring runs.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class HouseTertiaryAppBarLayout extends AppBarLayout {
    public HouseTertiaryAppBarLayout(Context context) {
        super(context);
    }

    public HouseTertiaryAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // 高度按宽度 165:375 的比例计算
        int screenWidth = getMeasuredWidth();
        // Integer division truncates: a width of 1080 gives 178200 / 375 = 475.2, so 475; an
        // UNSPECIFIED width spec gives 0 for both sizes.
        int pb = screenWidth * 165 / 375;

        int widthSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(pb, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);

    }
}
