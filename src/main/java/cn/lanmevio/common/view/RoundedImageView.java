package cn.lanmevio.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片：the rounded image view of com.makeramen:roundedimageview under the name the code uses
 * (corners set in layouts with app:riv_corner_radius, or in code with setCornerRadius).
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
