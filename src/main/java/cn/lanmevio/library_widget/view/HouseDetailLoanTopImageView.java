/*
 * Image view whose height is always 99/343 of its width, whatever height the layout asks for.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HouseDetailLoanTopImageView extends AppCompatImageView {

    public HouseDetailLoanTopImageView(Context context) {
        super(context);
    }

    public HouseDetailLoanTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseDetailLoanTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures with default sizing only to find the width the parent allows.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int parentWidth = getMeasuredWidth();//父布局的宽度

        // Integer math truncates. For example, a width of 343 px gives 99 px, and a width of 1080
        // px gives 106920 / 343 = 311 px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth * 99 / 343, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
