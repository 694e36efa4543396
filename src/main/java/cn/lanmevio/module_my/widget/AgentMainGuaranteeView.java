/*
 * Image view whose height always follows its width at a ratio of 40 to 303, so it keeps one aspect
 * ratio at any width.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class AgentMainGuaranteeView extends AppCompatImageView {

    public AgentMainGuaranteeView(Context context) {
        super(context);
    }

    public AgentMainGuaranteeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgentMainGuaranteeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the parent's size for exact or at-most specs; an unspecified spec
        // gives 0, so both width and height end up 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        //获取原始的宽
        int width = getMeasuredWidth();
        //高=宽*40/303
        int height = width * 40 / 303;

        int heightMeasureSpeed = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int widthMeasureSpeed = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Both specs are exact, so the superclass must use these sizes rather than the image's own
        // size.
        super.onMeasure(widthMeasureSpeed, heightMeasureSpeed);
    }
}
