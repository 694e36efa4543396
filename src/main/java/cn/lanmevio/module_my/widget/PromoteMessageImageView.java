/*
 * Sizes an image view so its height follows its width at 123/331, whatever height the parent
 * offers.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PromoteMessageImageView extends AppCompatImageView {
    public PromoteMessageImageView(@NonNull Context context) {
        super(context);
    }

    public PromoteMessageImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PromoteMessageImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED; this
        // pass only fixes the width read below.
        this.setMeasuredDimension(
                // set width
                View.getDefaultSize(0, widthMeasureSpec),
                // set height
                View.getDefaultSize(0, heightMeasureSpec)
        );

        // The height uses integer division, which truncates: a width of 1080 gives 132840 / 331 =
        // 401.
        int width = this.getMeasuredWidth();

        // keep a fixed 331:123 aspect ratio
        int heightSpec = MeasureSpec.makeMeasureSpec(width * 123 / 331, MeasureSpec.EXACTLY);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        // Both specs are EXACTLY, so the image view's own measuring keeps exactly these sizes.
        super.onMeasure(widthSpec, heightSpec);
    }
}
