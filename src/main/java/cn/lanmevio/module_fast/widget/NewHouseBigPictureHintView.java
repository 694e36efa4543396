/*
 * A text view whose height is always 14/30 of the width its parent allows, given as exact specs to
 * the normal text measurement, whatever height the layout asks for.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NewHouseBigPictureHintView extends AppCompatTextView {

    public NewHouseBigPictureHintView(Context context) {
        super(context);
    }

    public NewHouseBigPictureHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewHouseBigPictureHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 ignores the text's own size; it uses the spec size,
        // or 0 when the spec is UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // 高度按宽度 14:30 的比例计算
        int parentWidth = getMeasuredWidth();
        // For example, a width of 300 gives 4200 / 30 = 140, and 1080 gives 504; other widths
        // truncate toward zero.
        int pb = parentWidth *14/ 30;

        int widthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(pb, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);

    }
}
