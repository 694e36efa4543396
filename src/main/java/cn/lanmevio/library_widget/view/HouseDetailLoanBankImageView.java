/*
 * Image view whose height is always 26/81 of its width, whatever height the layout asks for.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HouseDetailLoanBankImageView extends AppCompatImageView {

    public HouseDetailLoanBankImageView(Context context) {
        super(context);
    }

    public HouseDetailLoanBankImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseDetailLoanBankImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures with default sizing only to find the width the parent allows.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int parentWidth = getMeasuredWidth();//父布局的宽度

        // Integer math truncates. For example, a width of 810 px gives 810 × 26 / 81 = 260 px, and
        // a width of 1000 px gives 26000 / 81 = 320 px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth * 26 / 81, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);

        // Both specs are now EXACTLY, so the superclass measure keeps exactly this width and
        // height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
