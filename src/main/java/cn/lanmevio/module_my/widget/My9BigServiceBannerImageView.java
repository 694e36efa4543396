/*
 * Image view whose height follows its width at 65:343, so the banner keeps its proportions on any
 * screen width.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class My9BigServiceBannerImageView extends AppCompatImageView {
    public My9BigServiceBannerImageView(@NonNull Context context) {
        super(context);
    }

    public My9BigServiceBannerImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public My9BigServiceBannerImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST and returns 0 for
        // UNSPECIFIED, so an unbounded width gives a zero height.
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int newWidth = getMeasuredWidth();
        // Integer division truncates, so a width of 343 gives 65 and a width of 1080 gives 204.
        // The parent's height spec is replaced by this exact value before super measures the
        // image.
        int newHeight = newWidth * 65 / 343;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
