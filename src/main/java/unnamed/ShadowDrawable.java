/*
 * A Drawable that paints a rounded rectangle or a circle with a drop shadow beneath a solid or
 * horizontal-gradient fill. The shadow comes from a transparent paint with a shadow layer.
 * setBounds shrinks the drawn shape by the shadow radius and shifts it against the shadow offset,
 * so the blurred shadow stays inside the drawable's bounds. The static apply helpers build an
 * instance through Builder, switch the view to a software layer, and set the drawable as the
 * view's background.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.annotation.Nullable;

public class ShadowDrawable extends Drawable {

    public static final int SHAPE_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    public Paint fillPaint;
    /**
     * The inset shape rectangle, computed only in setBounds. draw reads it, so bounds must be set
     * before the first draw.
     */
    public RectF bounds;

    /**
     * One entry gives a solid fill, and two or more give a left-to-right gradient. If it is null,
     * fillPaint keeps whatever color it last had.
     */
    public int[] colors;

    public Paint shadowPaint;
    public int shadowDx;
    public int shadowDy;

    public int radius;
    public int shadowRadius;

    /**
     * SHAPE_RECT draws a rounded rectangle, and any other value draws a circle.
     */
    public int shape;

    public int shadowColor;

    /**
     * A white rounded card whose shadow is the given color at the given alpha (0 to 1); corner,
     * shadow radius and shadow color can be set afterwards.
     */
    public ShadowDrawable(int shadowColor, float alpha) {
        // The alpha fraction becomes an 8-bit alpha through Math.round(255 * alpha); for example,
        // 0.3 gives 76.5, which rounds to 77. Shadow radius and offsets start at 0, so no shadow
        // shows until setShadowRadius is called.
        this(SHAPE_RECT, new int[]{Color.WHITE}, 0,
                Color.argb(Math.round(255 * alpha), Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)),
                0, 0, 0);
        this.shadowColor = Color.argb(Math.round(255 * alpha), Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
    }

    public void setCornerRadius(float radius) {
        this.radius = Math.round(radius);
        invalidateSelf();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = Math.round(shadowRadius);
        shadowPaint.setShadowLayer(this.shadowRadius, shadowDx, shadowDy, shadowColor);
        // The inset of the shape depends on shadowRadius, so the current bounds are re-applied to
        // recompute the shape rectangle.
        setBounds(getBounds());
        invalidateSelf();
    }

    /** A solid fill of that color. */
    public void setFillColor(int fillColor) {
        // This replaces the whole array, so any gradient is dropped, and draw clears the shader on
        // its next pass.
        this.colors = new int[]{fillColor};
        invalidateSelf();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // shadowPaint itself is transparent, so the new color only shows once it is put back into
        // the shadow layer.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        invalidateSelf();
    }

    public ShadowDrawable(int shape, int[] colors, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.shadowColor = shadowColor;
        this.shadowDx = dx;
        this.shadowDy = dy;

        this.shadowPaint = new Paint();
        // The shadow paint is transparent, so only its shadow layer is visible; DST_ATOP is set as
        // its transfer mode.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        this.fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (this.colors != null) {
            if (colors.length == 1) {
                fillPaint.setShader(null);
                fillPaint.setColor(colors[0]);
            } else {
                // Both gradient end points share the same y value, so the gradient runs purely
                // horizontally across the shape. It is rebuilt on every draw.
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2f,
                        bounds.right, bounds.height() / 2f,
                        colors, null, Shader.TileMode.CLAMP));
            }
        }
        if (shape == SHAPE_RECT) {
            // The shadow is painted first so that the fill covers it, and both use the same
            // rectangle and corner radius.
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        } else {
            // The circle's diameter is the shorter side of the shape rectangle, centered in it; a
            // 60 by 40 rectangle gives radius 20.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter (below) change only the shadow paint, and the fill is
        // unaffected.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // For bounds (0, 0, 100, 100), shadow radius 18 and dy 4, this gives (18, 14, 82, 78). The
        // shadow is drawn 4 lower and spreads 18, so it reaches from 0 to 100 and exactly fills
        // the bounds.
        bounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy,
                right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }

    public static void applyShadow(View view, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        ShadowDrawable drawable = new Builder()
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        // The view is moved to a software layer before the background is set, so that the paint's
        // shadow layer is drawn around the shape.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    public static void applyShadowWithColor(View view, int color, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        ShadowDrawable drawable = new Builder()
                .setColor2(color)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    public static void applyGradientShadow(View view, int[] colors, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        ShadowDrawable drawable = new Builder()
                .setColors(colors)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    public static void applyShapeShadow(View view, int shape, int color, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        ShadowDrawable drawable = new Builder()
                .setShape(shape)
                .setColor2(color)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * Sets any drawable as the background, using the same software-layer switch as the other
     * helpers.
     */
    public static void applyDrawable(View view, Drawable drawable) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * The defaults are a transparent single-color fill, corner radius 12, shadow radius 18, no
     * offset, a rectangle shape and a preset semi-transparent shadow color.
     */
    public static class Builder {
        public int[] colors = new int[1];
        public int radius = 12;
        public int shadowColor = Color.parseColor("#4d000000");
        public int shadowRadius = 18;
        public int dx = 0;
        public int dy = 0;
        public int shape = ShadowDrawable.SHAPE_RECT;

        public Builder() {
            colors[0] = Color.TRANSPARENT;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setDx(int dx) {
            this.dx = dx;
            return this;
        }

        public Builder setDy(int dy) {
            this.dy = dy;
            return this;
        }

        /**
         * This keeps the caller's array itself. A later setColor2 writes into its first slot, and
         * an earlier setColor2 is lost because the array is replaced.
         */
        public Builder setColors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder setColor2(int color2) {
            // Writes into slot 0 of whichever colors array is current, rather than creating a new
            // array.
            this.colors[0] = color2;
            return this;
        }

        public ShadowDrawable build() {
            // The colors array is handed over without copying, so the drawable and this builder
            // share it.
            return new ShadowDrawable(shape, colors, radius, shadowColor, shadowRadius, dx, dy);
        }
    }

}
