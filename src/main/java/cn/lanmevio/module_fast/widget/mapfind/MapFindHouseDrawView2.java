/*
 * Draws freehand closed strokes that stay on screen. Touching down restarts currentPath, moving
 * adds smoothed quadratic segments past a 4 px threshold, and lifting closes the stroke to its
 * start and swaps in a fresh Path. Each finished Path stays in paths, so onDraw repaints every
 * earlier stroke plus the one in progress. Nothing is reported to other code.
 */
package cn.lanmevio.module_fast.widget.mapfind;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

/**
 * Desc: 绘制路径view
 */
public class MapFindHouseDrawView2 extends View {
    /**
     * Minimum move of 4 px on either axis before a segment is added.
     */
    public static final float MOVE_THRESHOLD = 4.0F;
    public Context context;
    /**
     * Gains one Path per finished stroke and is never cleared, so strokes pile up for the life of
     * the view.
     */
    public LinkedList<Path> paths = new LinkedList<>();
    public Paint paint;
    public float lastX, lastY;
    public float startX, startY;
    public float endX, endY;
    public Canvas canvas;

    public Path currentPath;

    public MapFindHouseDrawView2(@NonNull Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public MapFindHouseDrawView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public final void initPaint(){
        // 抗锯齿
        paint = new Paint();
        paint.setAntiAlias(true);
        // 防抖
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        // 设置画笔风格
        paint.setStyle(Paint.Style.STROKE);
        // 设置圆角
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 设置画笔笔触的样式,ROUND表示圆形笔触
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 画笔宽度
        paint.setStrokeWidth(6);

        canvas = new Canvas();

        currentPath = new Path();
        paths.add(currentPath);
    }

    public final void startPath(float x, float y) {
        startX = x;
        startY = y;
        lastX = x;
        lastY = y;

        // Clears an unfinished stroke, for example after a gesture that ended without ACTION_UP,
        // since only finishPath replaces currentPath.
        currentPath.reset();
        currentPath.moveTo(x, y);

        invalidate();
    }

    public final void extendPath(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        if (dx >= MOVE_THRESHOLD || dy >= MOVE_THRESHOLD) {
            // The previous point is the control and the midpoint is the end. From a last point of
            // (10,10), a touch at (14,10) has dx 4, meets the threshold, and ends the curve at
            // (12,10).
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }

        invalidate();
    }

    public final void finishPath(float x, float y) {
        endX = x;
        endY = y;

        // Closes the stroke back to the touch-down point before it is kept.
        currentPath.lineTo(startX, startY);
        canvas.drawPath(currentPath, paint);

        // The finished Path was added to paths when it was created and stays there. A new empty
        // Path becomes currentPath and joins the list.
        currentPath = new Path();
        paths.add(currentPath);

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(currentPath, paint);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startPath(x, y);
                break;

            case MotionEvent.ACTION_MOVE:
                extendPath(x, y);
                break;

            case MotionEvent.ACTION_UP:
                finishPath(x, y);
                break;
        }

        return true;
    }
}
