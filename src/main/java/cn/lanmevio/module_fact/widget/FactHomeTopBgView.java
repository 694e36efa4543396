/*
 * Frame that keeps its children in a 375:120 width-to-height box, with the height derived from the
 * width the parent offers.
 */
package cn.lanmevio.module_fact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FactHomeTopBgView extends FrameLayout {

    public Context context;

    public FactHomeTopBgView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FactHomeTopBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FactHomeTopBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's height is ignored; height = width * 120 / 375 truncated, e.g. 1080 becomes
        // 345, and an unspecified width gives 0 for both.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        int height = getMeasuredWidth() * 120 / 375;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
