/*
 * Frame layout that sizes its height to 360/375 of its width, so the top background keeps its
 * shape across screen widths. Its children are measured within that size.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyHomeTopBgView extends FrameLayout {

    public Context context;
    public MyHomeTopBgView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MyHomeTopBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyHomeTopBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int newWidth = getMeasuredWidth();
        // Integer division rounds down, so width 375 gives 360 and width 1080 gives 1036. An
        // UNSPECIFIED width spec yields width 0 from getDefaultSize and therefore height 0.
        int newHeight = newWidth * 360 / 375;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
