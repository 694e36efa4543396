/*
 * Frame layout that forces its height to 150/375 of its width, so the content background scales
 * with screen width.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * 首页 顶部内容背景
 */
public class NewHouseMainTopContentBg extends FrameLayout {

    public Context context;

    public NewHouseMainTopContentBg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewHouseMainTopContentBg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an UNSPECIFIED width spec getDefaultSize yields 0, so both the width and the
        // derived height become 0.
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int heightSize = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

        widthSize = getMeasuredWidth();

        // Width 1080 gives 150 * 1080 / 375 = 432 exactly; for other widths the integer division
        // drops the fraction.
        heightSize = 150 * widthSize / 375;
        int mode = MeasureSpec.EXACTLY;

        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, mode));
    }
}
