/*
 * Text view that, by default, draws and measures its text by the tight glyph bounds, not the usual
 * font metrics and padding, so the box hugs the ink. The useCustomDraw attribute, read once during
 * construction, sends both onMeasure and onDraw back to the stock behavior when false. Both paths
 * call measureTextBounds, which fills the shared textBounds rect that onDraw then shifts.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.hhfp.R;

public class NoDefaultPaddingTextView extends AppCompatTextView {
    /**
     * Only the text size and the current text color are copied into this paint; no other text
     * styling of the view is.
     */
    public final Paint paint = new Paint();
    public final Rect textBounds = new Rect();
    public boolean useCustomDraw = true;

    public NoDefaultPaddingTextView(Context context) {
        this(context, null);
    }

    public NoDefaultPaddingTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDefaultPaddingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoDefaultPaddingTextView);

        // A missing attribute defaults to true, so the tight-bounds drawing is on unless turned
        // off.
        useCustomDraw = typedArray.getBoolean(R.styleable.NoDefaultPaddingTextView_useCustomDraw, true);

        typedArray.recycle();
    }

    // Measures the tight glyph bounds of the current text; empty text yields zero width.
    public final String measureTextBounds() {
        String s = getText().toString();
        int length = s.length();
        paint.setTextSize(getTextSize());
        // Bounds come back relative to the baseline origin, so top is usually negative and left is
        // the side bearing.
        paint.getTextBounds(s, 0, length, textBounds);
        if (length == 0) {
            textBounds.right = textBounds.left;
        }

        return s;
    }


    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (!useCustomDraw) {
            super.onDraw(canvas);
            return;
        }

        // Example bounds: left 2, top -30, right 50, bottom 8.
        String s = measureTextBounds();
        int startDx = textBounds.left;
        int startDy = textBounds.bottom;
        // The offset moves the rect so its top-left sits at 0,0. In the example it becomes 0, 0,
        // 48, 38.
        textBounds.offset(-startDx, -textBounds.top);

        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        // x = -left cancels the side bearing, and y = new bottom minus old bottom = -top puts the
        // glyph top at 0. In the example x is -2 and y is 38 - 8 = 30.
        canvas.drawText(s, -startDx, textBounds.bottom - startDy, paint);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the stock size stays in place when useCustomDraw is false.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!useCustomDraw) {
            return;
        }

        measureTextBounds();
        int width = textBounds.right - textBounds.left;
        int height = textBounds.bottom - textBounds.top;
        // The glyph box replaces the stock size and ignores padding and the parent's specs. In the
        // example it measures 48 by 38.
        setMeasuredDimension(width, height);

    }
}
