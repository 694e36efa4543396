/*
 * Text view that draws a diagonal line over its text after the normal text rendering. The line
 * uses a paint built once in initPaint, from default constants or XML attributes. Two setters
 * change the paint's colour and stroke width and trigger a redraw.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.R;

public class StrikethroughTextView extends AppCompatTextView {

    public Paint strikePaint;
    public static final int DEFAULT_STRIKE_COLOR = 0xFF000000;
    public static final float DEFAULT_STRIKE_WIDTH = 2;

    public StrikethroughTextView(Context context) {
        super(context);
        initPaint(null, 0);
    }
    public StrikethroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs, 0);
    }

    public StrikethroughTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(attrs, defStyle);
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initPaint(AttributeSet attrs, int defStyle) {
        int strikeColor = DEFAULT_STRIKE_COLOR;
        // The 2dp default is converted to pixels; a strikethroughWidth attribute replaces it with
        // a dimension already in pixels.
        float strikeWidth = dpToPx(DEFAULT_STRIKE_WIDTH);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StrikethroughTextView, defStyle, 0);
            strikeColor = a.getColor(R.styleable.StrikethroughTextView_strikethroughColor, DEFAULT_STRIKE_COLOR);
            strikeWidth = a.getDimension(R.styleable.StrikethroughTextView_strikethroughWidth, strikeWidth);
            a.recycle();
        }
        strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strikePaint.setColor(strikeColor);
        strikePaint.setStrokeWidth(strikeWidth);
        strikePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence text = getText();
        if (text == null || text.length() == 0 || getVisibility() != VISIBLE) {
            return;
        }
        // The width is the advance of the whole text as a single run, so line breaks, padding and
        // gravity are not counted.
        String textStr = text.toString();
        float textWidth = getPaint().measureText(textStr);
        float lineStartX = 0;
        float lineEndX = textWidth;
        float textSize = getTextSize();
        // The line runs from (0, textSize/3) to (textWidth, textSize) in view coordinates, so a
        // 30px text size draws from y 10 down to y 30.
        float lineY = textSize / 3f;

        canvas.drawLine(lineStartX, lineY, lineEndX, textSize, strikePaint);
    }

    public void setStrikethroughColor(@ColorInt int color) {
        // The check matters because strikePaint is only assigned once initPaint has run.
        if (strikePaint != null) {
            strikePaint.setColor(color);
            invalidate();
        }
    }

    public void setStrikethroughWidth(float width) {
        // The width is applied in pixels as given, with no dp conversion, unlike the default.
        if (strikePaint != null) {
            strikePaint.setStrokeWidth(width);
            invalidate();
        }
    }
}
