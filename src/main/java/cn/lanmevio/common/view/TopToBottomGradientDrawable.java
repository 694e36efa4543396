/*
 * Draws a rounded rectangle filled with a vertical gradient that fades from topColor to white at
 * whiteStartFraction of the height and stays white below that point, with an optional stroke inset
 * inside the edge. The paths and the shader are cached: setters and onBoundsChange only mark them
 * dirty and invalidate, and draw() rebuilds whatever is dirty before painting. The stroke path is
 * built and drawn only when the stroke width exceeds 0.01.
 */
package cn.lanmevio.common.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TopToBottomGradientDrawable extends Drawable {
    private final Paint fillPaint; // 填充渐变画笔
    private final Paint strokePaint; // 描边画笔
    private final Path fillPath; // 填充路径
    private final Path strokePath; // 描边路径
    private final RectF rectF; // 填充区域矩形
    private final RectF strokeRectF; // 描边区域矩形

    private float cornerRadius = 0; // 圆角半径
    private float strokeWidth = 0; // 描边宽度
    private int strokeColor = Color.BLACK; // 描边颜色

    private boolean shaderDirty = true; // 渐变着色器是否需要更新
    private boolean pathDirty = true; // 路径是否需要更新

    // 渐变参数
    private int topColor; // 顶部颜色
    private float whiteStartFraction; // 白色起始位置比例 (0.0-1.0)

    /**
     * Throws IllegalArgumentException for a fraction outside 0.0 to 1.0. Both ends are accepted: 0
     * gives a fill that is white from the top, and 1 spreads the gradient over the full height.
     */
    public TopToBottomGradientDrawable(int topColor, float whiteStartFraction) {
        this.topColor = topColor;
        this.whiteStartFraction = whiteStartFraction;

        // 验证参数
        if (whiteStartFraction < 0 || whiteStartFraction > 1) {
            throw new IllegalArgumentException("whiteStartFraction must be between 0.0 and 1.0");
        }

        // 初始化画笔和对象
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);

        fillPath = new Path();
        strokePath = new Path();
        rectF = new RectF();
        strokeRectF = new RectF();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        // Empty bounds draw nothing and leave the dirty flags set for the next draw.
        if (bounds.isEmpty()) return;

        // 更新路径（仅在需要时）
        if (pathDirty) {
            // The fill covers the whole bounds, and its corners use the same radius in x and y.
            rectF.set(bounds);
            fillPath.reset();
            fillPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);

            if (strokeWidth > 0.01f) { // 避免极小宽度导致的计算问题
                final float halfStroke = strokeWidth / 2;
                // The stroke is centered on its path, so insetting by half the width keeps it
                // inside the bounds. For example, bounds from 0 to 100 with width 4 give a path
                // from 2 to 98.
                strokeRectF.set(
                        bounds.left + halfStroke,
                        bounds.top + halfStroke,
                        bounds.right - halfStroke,
                        bounds.bottom - halfStroke
                );

                // The path is reset before the size check, so a rectangle that is too small leaves
                // an empty path rather than a stale one.
                strokePath.reset();
                // 防止矩形过小导致的问题
                if (strokeRectF.width() > 0 && strokeRectF.height() > 0) {
                    // The stroke radius shrinks by half the width so the stroke follows the curve
                    // of the fill. With radius 10 and width 4 it becomes 8, and it never drops
                    // below 0.
                    float strokeRadius = Math.max(0, cornerRadius - halfStroke);
                    strokePath.addRoundRect(strokeRectF, strokeRadius, strokeRadius, Path.Direction.CW);
                }
            }
            pathDirty = false;
        }

        // 更新两段式渐变着色器（仅在需要时）
        if (shaderDirty) {
            // The gradient runs from the bounds top to the bounds bottom. With height 200 and
            // fraction 0.25, the fill is pure white from 50 below the top down.
            int height = bounds.height();
            if (height > 0) {
                int[] colors = {topColor, Color.WHITE, Color.WHITE};
                // 关键点：0-A：颜色到白色渐变，A-1：纯白色
                float[] positions = {0.0f, whiteStartFraction, 1.0f};

                // The gradient uses absolute y coordinates taken from the bounds, which is why a
                // change of bounds has to rebuild it.
                LinearGradient gradient = new LinearGradient(
                        0, bounds.top,
                        0, bounds.bottom,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP
                );
                fillPaint.setShader(gradient);
                shaderDirty = false;
            }
        }

        // 绘制填充和描边
        canvas.drawPath(fillPath, fillPaint);
        // This uses the same threshold as the path build, so the stroke path is drawn only after
        // it has been built for this width.
        if (strokeWidth > 0.01f) {
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    // 设置圆角半径
    public void setCornerRadius(float radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            pathDirty = true;
            invalidateSelf();
        }
    }

    // 设置描边宽度
    public void setStrokeWidth(float width) {
        if (strokeWidth != width) {
            strokeWidth = width;
            // The paint width has to match this value, because the inset and the stroke radius are
            // derived from it.
            strokePaint.setStrokeWidth(width);
            pathDirty = true;
            invalidateSelf();
        }
    }

    // 设置描边颜色
    public void setStrokeColor(int color) {
        // A color change only affects the paint, so no path rebuild is needed.
        if (strokeColor != color) {
            strokeColor = color;
            strokePaint.setColor(color);
            invalidateSelf();
        }
    }

    // 获取当前圆角半径
    public float getCornerRadius() {
        return cornerRadius;
    }

    // 获取当前描边宽度
    public float getStrokeWidth() {
        return strokeWidth;
    }

    // 获取当前描边颜色
    public int getStrokeColor() {
        return strokeColor;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Both caches depend on the bounds, so both are marked dirty, and draw() rebuilds them on
        // its next call.
        shaderDirty = true;
        pathDirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels and the
        // alpha can be lowered.
        return PixelFormat.TRANSLUCENT;
    }
}
