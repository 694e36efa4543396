/*
 * Image view whose height is derived from its width at a fixed 90:335 ratio, both then passed on
 * as exact sizes.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }


    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getDefaultSize with 0 yields the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED, in
     * which case the height is 0 as well.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //重新获取宽高
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        //得到宽度
        int width = getMeasuredWidth();
        //根据宽度设置高度
        //根据固定的图片分辨率来指定高度
        int height = width * 90 / 335;
        //设置固定大小
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Integer division truncates: width 1080 gives 97200 / 335, so a height of 290.
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthSpec, heightSpec);
    }
}
