/*
 * Lets the user trace a closed shape with one finger and reports it. Touching down starts a
 * stroke; moving extends it with smoothed curves and records sampled points while tracking their
 * bounding box; lifting closes the stroke back to its start. If at least four points were recorded
 * and a listener is set, onDrawFinished receives the points and two corners of the box. Points and
 * bounds are reset at each stroke start and whenever the view becomes visible, and the listener
 * also hears every visibility change.
 */
package cn.lanmevio.module_fast.widget.mapfind;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

import java.util.LinkedList;

/**
 * Desc: 绘制路径view
 */
public class MapFindHouseDrawView extends View {
    /**
     * Minimum move in pixels along either axis before a new point is taken, so jitter under 15 px
     * adds nothing.
     */
    public static final float MOVE_THRESHOLD = 15.0F;
    public Context context;
    /**
     * Holds only currentPath, added once in initPaint, and onDraw draws every entry.
     */
    public LinkedList<Path> paths = new LinkedList<>();
    public Paint paint;
    public float lastX, lastY;
    public float startX, startY;
    /**
     * Bounding box of the recorded points. 0 marks an unset bound, as updateBounds shows.
     */
    public float maxX, maxY;
    public float minX, minY;
    public OnDrawListener listener;
    /**
     * Recorded stroke points. They are cleared when a stroke starts and when the view becomes visible again.
     */
    public LinkedList<Point> points = new LinkedList<>();

    public Path currentPath;

    public MapFindHouseDrawView(@NonNull Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public MapFindHouseDrawView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public void setOnViewListener(OnDrawListener listener){
        this.listener = listener;
    }

    /**
     * The stored point is truncated to int pixels, while the bounds are updated from the unrounded
     * floats.
     */
    public final void addPoint(float x, float y){
        Point point = new Point();
        point.set((int) x, (int) y);
        points.add(point);

        updateBounds(x, y);
    }

    public final void initPaint(){
        // 抗锯齿
        paint = new Paint();
        paint.setAntiAlias(true);
        // 防抖
        paint.setDither(true);
        paint.setColor(ContextCompat.getColor(context, R.color.map_draw_line));
        // 设置画笔风格
        paint.setStyle(Paint.Style.STROKE);
        // 设置圆角
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 设置画笔笔触的样式,ROUND表示圆形笔触
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 画笔宽度
        paint.setStrokeWidth(14);

        // A single Path is reused for every stroke; it is drawn through paths and emptied by
        // finishPath.
        currentPath = new Path();
        paths.add(currentPath);
    }

    public final void startPath(float x, float y) {
        startX = x;
        startY = y;
        lastX = x;
        lastY = y;

        currentPath.moveTo(x, y);

        invalidate();

        // The bounds go back to 0, the unset marker, so the addPoint below sets all four from the
        // touch-down point.
        maxX = 0;
        maxY = 0;
        minX = 0;
        minY = 0;
        points.clear();

        addPoint(lastX, lastY);
    }

    public final void extendPath(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        if (dx >= MOVE_THRESHOLD || dy >= MOVE_THRESHOLD) {
            // Smooths the stroke by using the previous point as the control and the midpoint as
            // the end. From (100,100), a touch at (120,104) has dx 20 and curves to (110,102). A
            // touch at (105,110) has dx 5 and dy 10 and is skipped.
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;

            addPoint(lastX, lastY);
        }

        // Redraws on every move event, whether or not a point was accepted.
        invalidate();
    }

    public final void finishPath(float x, float y) {
        // Closes the shape with a straight line back to the touch-down point.
        currentPath.lineTo(startX, startY);
        invalidate();
        // invalidate only schedules a redraw, and reset empties the path before that redraw runs,
        // so the traced line leaves the screen once the finger lifts.
        currentPath.reset();

        // Fewer than four recorded points, as from a tap or a short stroke, produce no callback.
        if(points == null || points.size() < 4){
            return;
        }
        if(listener == null){
            return;
        }
        // 绘制区域的左下角和右上角
        Point bottomLeft = new Point();
        // View y grows downward, so bottom-left pairs minX with maxY. Points spanning x 100..300
        // and y 50..200 give bottomLeft (100,200) and topRight (300,50).
        bottomLeft.set((int) minX, (int) maxY);
        Point topRight = new Point();
        topRight.set((int) maxX, (int) minY);

        listener.onDrawFinished(points, bottomLeft, topRight);
    }

    /**
     * A bound equal to 0 counts as unset and takes the new value outright; otherwise a bound only
     * widens. After a reset, the point (80,40) sets both x bounds to 80 and both y bounds to 40. A
     * later (60,90) moves minX to 60 and maxY to 90.
     */
    public final void updateBounds(float x, float y){
        if(x > maxX || maxX == 0){
            maxX = x;
        }
        if(x < minX || minX == 0){
            minX = x;
        }
        if(y > maxY || maxY == 0){
            maxY = y;
        }
        if(y < minY || minY == 0){
            minY = y;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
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

        // Returning true claims the gesture, so MOVE and UP keep arriving after DOWN.
        return true;
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Becoming visible discards earlier bounds and points, so they cannot reach the next
        // onDrawFinished.
        if(isVisible){
            maxX = 0;
            maxY = 0;
            minX = 0;
            minY = 0;
            // If points is null, the method returns here before the listener is told.
            if(points == null){
                return;
            }
            points.clear();
        }
        // The listener hears both visible and hidden transitions.
        if(listener == null){
            return;
        }
        listener.onVisibilityChanged(isVisible);
    }

    public interface OnDrawListener {
        void onDrawFinished(LinkedList<Point> points, Point bottomLeft, Point topRight);
        void onVisibilityChanged(boolean isVisible);
    }
}
