/*
 * Draws a rounded rectangle over the drawable's bounds, filled with a vertical gradient that runs
 * from topColor at the top to white at whiteStartFraction of the height and stays white below
 * that, with an optional stroke along the same outline. draw() rebuilds the outline path and the
 * gradient shader lazily, only when their dirty flags are set. onBoundsChange sets both flags, and
 * setCornerRadius and setStrokeWidth set pathDirty. Setters that change a value call
 * invalidateSelf to ask for a redraw. Alpha and color filter are applied to both paints.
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

public class TopToBottomGradientDrawable2 extends Drawable {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rectF = new RectF();
    private int topColor;
    /**
     * Fraction of the height at which the fill becomes pure white; the constructor rejects values
     * outside 0..1.
     */
    private float whiteStartFraction;
    private float cornerRadius = 0;
    private float strokeWidth = 0;
    private int strokeColor = Color.BLACK;
    /**
     * Both flags start true, so the first non-empty draw builds the path and the shader.
     */
    private boolean shaderDirty = true;
    private boolean pathDirty = true;

    /**
     * @param topColor           上半顶部的颜色
     * @param whiteStartFraction 白色开始的位置，取值为0.0-1.0之间，表示白色开始占整个高度的比例
     */
    public TopToBottomGradientDrawable2(int topColor, float whiteStartFraction) {
        this.topColor = topColor;
        this.whiteStartFraction = whiteStartFraction;
        // An out-of-range fraction throws, so no instance is created with it; 0 makes the whole
        // fill white and 1 spreads the gradient over the full height.
        if (whiteStartFraction < 0 || whiteStartFraction > 1) {
            throw new IllegalArgumentException("whiteStartFraction must be between 0.0 and 1.0");
        }
        // strokePaint keeps Paint's default black color, which matches the initial strokeColor,
        // until setStrokeColor changes it.
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // With empty bounds nothing is drawn and both dirty flags stay set, so the next draw with
        // real bounds builds everything.
        if (bounds.isEmpty()) {
            return;
        }

        if (pathDirty) {
            rectF.set(bounds);
            path.reset();
            // The outline uses the bounds in canvas coordinates, so it lines up with the gradient,
            // which also uses bounds.top and bounds.bottom.
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
            path.close();
            pathDirty = false;
        }

        if (shaderDirty) {
            int height = bounds.height();
            // If the height is zero the flag stays true and the shader is built on a later draw.
            if (height > 0) {
                // Example: whiteStartFraction 0.25 with bounds from top 0 to bottom 400 blends
                // topColor into white over y 0..100, and the fill stays white from 100 to 400.
                int[] colors = new int[]{topColor, Color.WHITE, Color.WHITE};
                float[] positions = new float[]{0f, whiteStartFraction, 1f};
                // The gradient runs from bounds.top to bounds.bottom in canvas coordinates. CLAMP
                // repeats topColor above the top and white below the bottom.
                LinearGradient gradient = new LinearGradient(
                        0, bounds.top, 0, bounds.bottom,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP
                );
                fillPaint.setShader(gradient);
                shaderDirty = false;
            }
        }

        canvas.drawPath(path, fillPaint);

        // The stroke is drawn only when its width is above 0.01. It is centred on the path, so
        // half of it falls outside the bounds.
        if (strokeWidth > 0.01f) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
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
        // Reported as translucent whatever the colors, because the fill can include transparency.
        return PixelFormat.TRANSLUCENT;
    }

    public void setCornerRadius(float cornerRadius) {
        // Equal values skip the rebuild and the invalidate.
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            pathDirty = true;
            invalidateSelf();
        }
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setStrokeColor(int strokeColor) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            strokePaint.setColor(strokeColor);
            invalidateSelf();
        }
    }

    public void setStrokeWidth(float width) {
        if (this.strokeWidth != width) {
            this.strokeWidth = width;
            strokePaint.setStrokeWidth(width);
            pathDirty = true;
            invalidateSelf();
        }
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
