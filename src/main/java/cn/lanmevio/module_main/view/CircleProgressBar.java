/*
 * Draws a circular progress indicator: a full track circle, with an arc stroked over it that
 * starts at the top and grows clockwise in proportion to progress over maxProgress. The
 * constructors build the paints from color resources, and onMeasure records the view size. On its
 * first draw, onDraw turns that size into the arc bounds and then paints. setProgress stores a new
 * value and asks for a redraw.
 */
package cn.lanmevio.module_main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.content.ContextCompat;
import cn.lanmevio.hhfp.R;

/**
 * 自定化 圆形进度bar
 */
public class CircleProgressBar extends View  {

    public Paint backgroundPaint;  // 背景圆的画笔
    public Paint progressPaint;    // 进度圆的画笔
    public Paint textPaint;        // 文字的画笔
    public RectF arcRect;          // 圆的矩形边界
    public float strokeWidth = 10.0f;  // 画笔宽度
    public float radius = 60f;        // 圆的半径
    public float progress = 0;         // 当前进度
    public int maxProgress = 100;      // 最大进度
    public int viewWidth;
    public int viewHeight;
    public Context context;

    public CircleProgressBar(Context context) {
        super(context);
        // Must be set before initPaints, which reads it to resolve the paint colors.
        this.context = context;
        initPaints();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    /**
     * Both stroke paints take the value strokeWidth has at this moment.
     */
    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.start_circle_progress_track));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setColor(ContextCompat.getColor(context,R.color.start_circle_progress));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context,R.color.start_circle_progress_text));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(36);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Built only once, on the first draw, from the size onMeasure recorded, as a square centered
     * in the view. With a 130 by 130 view and radius 60, left = (130 - 120) / 2 = 5, so the square
     * spans 5..125 and half of the 10px stroke fits inside the edge.
     */
    public final void initArcRect() {
        if (arcRect == null) {
            arcRect = new RectF();
            int left = (viewWidth - (int) (radius * 2)) / 2;
            int top = (viewHeight - (int) (radius * 2)) / 2;
            arcRect.set(left, top, left + (int) (radius * 2), top + (int) (radius * 2));
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        initArcRect();
        // Maps the fraction of maxProgress to degrees: progress 25 of 100 gives 90. Because
        // progress is a float, the division is not truncated.
        float sweepAngle = (progress / maxProgress) * 360;

        // 绘制背景圆
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, backgroundPaint);

        // 绘制进度圆
        canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureSize(widthMeasureSpec);
        viewHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Keeps the parent's size only for EXACTLY. For AT_MOST and UNSPECIFIED it returns the
     * diameter plus one stroke width, which is 60 * 2 + 10 = 130 with the defaults.
     */
    public int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int realSize = size;

        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                realSize = (int) (radius * 2 + strokeWidth);
                break;
            case MeasureSpec.EXACTLY:
                break;
        }
        return realSize;
    }

    /**
     * The value is stored as given, not limited to maxProgress. invalidate schedules onDraw, which
     * works out the sweep again.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
