/*
 * Draws a circular progress indicator: a full ring in ringColor, with an arc in progressColor on
 * top that starts at the top and sweeps clockwise by currentProgress/maxProgress of 360 degrees.
 * The three-argument constructor reads colors, stroke width and both progress values from styled
 * attributes. onMeasure records the measured width as viewSize, and onDraw derives the center,
 * radius and arc bounds from viewSize and strokeWidth. The setters store a value and call
 * postInvalidate, so they can be called off the UI thread.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppResources4;

public class RingProgressView extends View {
    public int backgroundColor=0xffffff;
    public int ringColor=0xff00ff00;
    public int progressColor=0xffff0000;
    public int strokeWidth=10;
    public int currentProgress=0;
    public int spareValueOne=0;
    public int spareValueTwo=0;
    public int maxProgress=100;
    public int viewSize;

    public Paint paint;
    public Context context;

    public RingProgressView(Context context) {
        this(context,null);
    }
    /**
     * Rounds half up by adding 0.5 before truncating, so at density 3.0, 10 dp gives 30 px. It
     * reads the context field, so it works only after the constructor has assigned it.
     */
    public final int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = viewSize/2;
        float cy = viewSize/2;
        // The halves are taken in integer math before widening to float, so an odd size loses half
        // a pixel. With viewSize 200 and strokeWidth 10 the radius is 95, which puts the stroke's
        // outer edge on the view edge.
        float redius = viewSize/2 - strokeWidth/2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ringColor);
        canvas.drawCircle(cx, cy, redius, paint);
        // The oval is inset by half the stroke on every side, matching the circle above. It is
        // sized from viewSize, which is the width alone.
        RectF oval = new RectF(strokeWidth/2,strokeWidth/2,viewSize - strokeWidth/2,viewSize - strokeWidth/2);
        paint.setColor(progressColor);
        // -90 starts the arc at twelve o'clock. The sweep is computed in integer math: 25 of 100
        // gives 90 degrees and 1 of 3 gives 120. A maxProgress of 0 throws ArithmeticException.
        canvas.drawArc(oval, -90, (360*currentProgress)/maxProgress, false, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw takes all of its geometry from this width; the measured height is never read.
        viewSize = getMeasuredWidth();
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    public void setCurrentProgress(int CurrentProgress){
        currentProgress=CurrentProgress;
        postInvalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        postInvalidate();
    }

    public RingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before the dpToPx call below, which reads this field.
        this.context=context;
        // Each get call falls back to the field's current value, so absent attributes keep the
        // initializers. strokeWidth is the exception and falls back to 10 dp instead.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources4.Styleable.styleableAttrs);
        ringColor=typedArray.getColor(AppResources4.Styleable.styleableIndex2,ringColor);
        progressColor=typedArray.getColor(AppResources4.Styleable.styleableIndex3,progressColor);
        strokeWidth=(int) typedArray.getDimension(AppResources4.Styleable.styleableIndex4, dpToPx(10));
        currentProgress=typedArray.getInt(AppResources4.Styleable.styleableEmpty,currentProgress);
        maxProgress=typedArray.getColor(AppResources4.Styleable.styleableIndex1,maxProgress);
        // Recycled after the last read, so typedArray must not be used past this point.
        typedArray.recycle();
        paint=new Paint();
        paint.setAntiAlias(true);
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }
}
