/*
 * RecyclerView whose height can be capped by a maxHeight layout attribute, read once during
 * construction.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Cap in pixels; 0 or below means no cap. The one-argument constructor reads no attributes, so
     * the cap stays 0 there.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context, attrs);
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // match_parent and wrap_content come back as negative values and leave the list uncapped.
        // A missing attribute keeps the current value of 0.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int height = heightSpec;
        // With a cap, the parent's height spec is replaced entirely by AT_MOST maxHeight, so the
        // list wraps its content up to that many pixels. For example, with maxHeight 600 short
        // content may be 350 tall, but the list never exceeds 600.
        if (maxHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, height);
    }
}
