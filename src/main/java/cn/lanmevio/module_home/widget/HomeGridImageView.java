/*
 * Image view forced to a 2:1 width-to-height shape. It takes its width from the spec, sets the
 * height to half of that, and lets the image view measure with those exact sizes.
 */
package cn.lanmevio.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 格子状界面
 */
public class HomeGridImageView extends AppCompatImageView {
    public HomeGridImageView(Context context) {
        super(context);
    }

    public HomeGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originWidth = getDefaultSize(0, widthMeasureSpec);
        int originHeight = getDefaultSize(0, heightMeasureSpec);
        // The first pass stores the offered sizes so getMeasuredWidth can return the parent-given
        // width.
        setMeasuredDimension(originWidth, originHeight);
        int width = getMeasuredWidth();
        // Half the width, rounded down. For example, 720 px gives 360 px and 721 px also gives 360
        // px.
        int height = width / 2;

        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // Exact specs make the image view's own measuring settle on width × width/2.
        super.onMeasure(childWidthSpec, childHeightSpec);
    }
}
