/*
 * A FrameLayout whose height follows its measured width at a 44:375 ratio, ignoring the parent's
 * height request.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class DiscountHouseDetailsAppointmentLayout extends FrameLayout {

    public Context context;

    public DiscountHouseDetailsAppointmentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DiscountHouseDetailsAppointmentLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public final void init() {
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int modeWith = MeasureSpec.EXACTLY;
        // getDefaultSize with 0 uses the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        // 375x44
        int height = width * 44 / 375;
        // For example, width 1080 gives 1080 * 44 / 375 = 126, with the 0.72 fraction dropped by
        // integer division. Both specs are EXACTLY, so children measure to this box.
        int heightSpec = MeasureSpec.makeMeasureSpec(height, modeWith);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, modeWith);
        super.onMeasure(widthSpec, heightSpec);
    }
}
