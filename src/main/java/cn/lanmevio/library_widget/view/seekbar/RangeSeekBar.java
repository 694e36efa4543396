/*
 * Draws a track with a highlighted span between two round thumbs and turns touches into values
 * within minValue..maxValue. valueAt maps an x to a value and xOf maps a value back to an x, both
 * keeping one thumb radius of margin at each end. A press picks the nearer thumb, which then
 * follows the finger until release; setProgress moves both thumbs from code. The listener hears
 * start, each change (true from touch, false from setProgress) and stop.
 */
package cn.lanmevio.library_widget.view.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.R;
import unnamed.RangeChangeListener;

/**
 * A bar with two thumbs over a range (app:rsb_min .. app:rsb_max, 0..100 by default): dragging the
 * nearer thumb moves it, the left one never past the right one; the listener hears each change.
 */
public class RangeSeekBar extends View {

    public float minValue = 0;
    public float maxValue = 100;
    public float leftValue = 0;
    public float rightValue = 100;
    public RangeChangeListener listener;
    /**
     * Which thumb the current gesture moves; chosen on ACTION_DOWN and kept through MOVE, UP and
     * CANCEL.
     */
    private boolean leftThumb;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels, e.g. 30 px at density 3.
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
            minValue = a.getFloat(R.styleable.RangeSeekBar_rsb_min, minValue);
            maxValue = a.getFloat(R.styleable.RangeSeekBar_rsb_max, maxValue);
            a.recycle();
        }
        leftValue = minValue;
        rightValue = maxValue;
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the thumbs at these values (kept within the range, left not past right). */
    public void setProgress(float left, float right) {
        leftValue = Math.max(minValue, Math.min(left, maxValue));
        // Clamping left first and then right against left keeps left <= right: on 0..100, (-5,
        // 150) gives 0 and 100, and (60, 40) gives 60 and 60.
        rightValue = Math.max(leftValue, Math.min(right, maxValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    private float valueAt(float x) {
        float width = getWidth() - 2 * thumbRadius;
        // Two radii of margin are taken off the width: a 220 px view with radius 10 has 200 px of
        // travel, so x 110 gives fraction 0.5 and value 50 on 0..100, and any x below 10 clamps to
        // minValue. Before layout the width is 0 and every x maps to minValue.
        float fraction = width <= 0 ? 0 : (x - thumbRadius) / width;
        return minValue + Math.max(0, Math.min(1, fraction)) * (maxValue - minValue);
    }

    private float xOf(float value) {
        return thumbRadius + (value - minValue) / (maxValue - minValue) * (getWidth() - 2 * thumbRadius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb; with thumbs at 20 and 80, a press at 40 picks the
                // left one.
                leftThumb = Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, leftThumb);
                }
                // fall through: the press moves the thumb too
            case MotionEvent.ACTION_MOVE:
                if (leftThumb) {
                    leftValue = Math.min(value, rightValue);
                } else {
                    rightValue = Math.max(value, leftValue);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, leftValue, rightValue, true);
                }
                // Returning true for the press keeps the following MOVE and UP events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, leftThumb);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to three thumb radii, so a whole thumb fits with some margin.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (thumbRadius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(getResources().getColor(R.color.records_divider));
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(getResources().getColor(R.color.records_accent));
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, paint);
        canvas.drawCircle(xOf(leftValue), y, thumbRadius, paint);
        canvas.drawCircle(xOf(rightValue), y, thumbRadius, paint);
    }
}
