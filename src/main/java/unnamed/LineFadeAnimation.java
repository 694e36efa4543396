/*
 * Holds one line segment and animates its paint alpha. The constructor turns the endpoints into
 * offsets from the midpoint, and draw uses those offsets. applyTransformation interpolates alpha
 * while the Animation runs, and startFade sets the alpha range and starts it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineFadeAnimation extends Animation {
    public final Paint paint = new Paint();
    public PointF startPoint;
    public PointF endPoint;
    public PointF center;
    public float startAlpha = 1f;
    public float endAlpha = 0.4f;
    public float offset;
    public int index;

    public LineFadeAnimation(int index, PointF start, PointF end, int color, int strokeWidth) {
        this.index = index;
        // 计算线段的中点
        this.center = new PointF(
                (start.x + end.x) / 2,
                (start.y + end.y) / 2
        );

        // 将线段的两个端点转换为相对于中点的坐标
        this.startPoint = new PointF(start.x - center.x, start.y - center.y);
        // Start (0,0) and end (10,4) give center (5,2) and offsets (-5,-2) and (5,2), so draw
        // lands in place only with the canvas origin at center.
        this.endPoint = new PointF(end.x - center.x, end.y - center.y);

        setColor(color);
        setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void draw(Canvas canvas) {
        // 绘制线段时，使用相对于中点的坐标
        canvas.drawLine(
                startPoint.x,
                startPoint.y,
                endPoint.x,
                endPoint.y,
                paint
        );
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // With the defaults 1 and 0.4, interpolatedTime 0.5 gives 0.7, which applyAlpha turns into
        // 178.
        float newAlpha = startAlpha + (endAlpha - startAlpha) * interpolatedTime;
        applyAlpha(newAlpha);
    }

    public void randomizeOffset(int maxOffset) {
        // offset is maxOffset minus nextInt(maxOffset), so it ranges from 1 to maxOffset; nextInt
        // throws for a maxOffset of 0 or below.
        offset = -new Random().nextInt(maxOffset) + maxOffset;
    }

    public void applyAlpha(float alpha) {
        paint.setAlpha((int) (alpha * 255));
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void startFade(float fromAlpha, float toAlpha) {
        startAlpha = fromAlpha;
        endAlpha = toAlpha;
        start();
    }
}
