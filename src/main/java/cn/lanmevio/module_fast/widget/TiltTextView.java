/*
 * Draws its text tilted by rotating the canvas about the view's center before the normal text view
 * drawing runs. The rotation applies to everything super.onDraw paints, while measurement and
 * layout stay unrotated.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TiltTextView extends AppCompatTextView {

    public TiltTextView(Context context) {
        super(context);
    }


    public TiltTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(-17, getMeasuredWidth() / 2, getMeasuredHeight() / 2); // 使文字绕中心逆时针旋转17度
        super.onDraw(canvas);
    }

}
