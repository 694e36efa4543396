/*
 * Measures the image as a square whose side is the width the parent allows, so each grid cell
 * comes out as tall as it is wide.
 */
package cn.lanmevio.library_photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 添加照片 ImageView
 */
public class AddImageItemView extends AppCompatImageView {
    public AddImageItemView(Context context) {
        super(context);
    }

    public AddImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With a default size of 0, getDefaultSize gives the spec's size for AT_MOST and EXACTLY
        // modes and 0 for UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(width, height);

        int childWidthSize = getMeasuredWidth();

        // 高度与宽度相同,保持正方形
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        // Reusing the width spec for height discards the parent's height, so a cell offered 300px
        // of width is measured 300 by 300.
        heightMeasureSpec = widthMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
