/*
 * Image view whose height is always derived from its measured width at a fixed 345:84 ratio, both
 * set as exact specs before the normal measure runs.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class BadAssetsListBannerView extends AppCompatImageView {


    public BadAssetsListBannerView(Context context) {
        super(context);
    }

    public BadAssetsListBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadAssetsListBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size for AT_MOST and EXACTLY but 0 for UNSPECIFIED, so the
        // width can be 0 and the height then becomes 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // 高度按 345:84 的宽高比计算
        int h = childWidthSize * 84 / 345;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
