/*
 * Inflates a fixed layout into a frame and forces the frame to a 167:126 width-to-height shape,
 * taking the width from the parent and deriving the height from it.
 */
package cn.lanmevio.module_fact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import cn.lanmevio.hhfp.R;

public class ConsultBGView extends FrameLayout {
    public ConsultBGView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fact_view_consult_bg, this, true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the spec, or 0 when it is unspecified; height = width * 126 / 167 with
        // integer division, e.g. 1080 gives 814, and both are passed on as EXACTLY so children lay
        // out inside that box.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        int height = getMeasuredWidth() * 126 / 167;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ConsultBGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
