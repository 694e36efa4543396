/*
 * An ImageView whose height follows its width: onMeasure takes the width spec size, ignores the
 * height spec and divides by ratio. setRatio stores a new ratio, logs it and requests a new layout
 * so the height is recomputed.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.Logger;

public class RatioImageView extends AppCompatImageView {

    public float ratio = 1.7323233f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {super(context, attrs);}

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates: a width of 1000 gives a height of 577.
        setMeasuredDimension(specSize, (int) (specSize / ratio));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        Logger.i("比例", ratio + "");
        requestLayout();
    }

}
