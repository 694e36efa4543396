/*
 * Holds every setting of a GradientShapeDrawable, so drawables made through newDrawable share one
 * configuration, while the copy constructor gives a separate state with its own cloned arrays and
 * padding Rect. The setters change one field, and most of them call updateOpaque, which recomputes
 * the opaque flag from the shape type, radii, layer count, corner radius and colors;
 * setStrokeWidth does not. A color counts as opaque only when its alpha byte is 0xFF.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * {@link GradientShapeDrawable} 的共享状态。
 */
public class GradientShapeState extends Drawable.ConstantState {
    public int[] tempColors;
    public float[] tempPositions;
    /**
     * updateOpaque treats only shape type 0 as possibly opaque; any other value makes opaque
     * false.
     */
    public int shapeType = 0;
    public int strokeWidth = 0;
    public GradientOrientation orientation = GradientOrientation.TOP_TO_BOTTOM;
    /**
     * The default -1 fails the cornerRadius > 0 test in updateOpaque, so that stroke check is
     * skipped until a positive value is set.
     */
    public int cornerRadius = -1;
    public GradientOrientation secondaryOrientation = GradientOrientation.TOP_TO_BOTTOM;
    public int width = -1;
    public int height = -1;
    public int mInnerWidth = -1;
    public int mInnerHeight = -1;
    public float centerXRatio = .5f;
    public float centerYRatio = .5f;
    public float gradientRadiusRatio = .5f;
    public int gravity = Gravity.CENTER;
    public int changingConfigurations;
    public int[] solidColors;
    public int[] strokeColors;
    public float[] gradientPositions;
    public boolean hasSolidColor;
    public boolean hasStrokeColors;
    public int solidColor;
    public int strokeColor;
    public float innerRadiusRatio;
    public float thicknessRatio;
    public float radius;
    public float[] cornerRadii;
    public Rect mPadding;
    public float mInnerRadius;
    public float mThickness;
    public boolean useLevel;
    public boolean mAutoMirror;
    public boolean opaque;
    public int layerCount;
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public GradientShapeState() {
    }

    @SuppressWarnings("CopyConstructorMissesField")
    public GradientShapeState(GradientShapeState source) {
        changingConfigurations = source.changingConfigurations;
        shapeType = source.shapeType;
        strokeWidth = source.strokeWidth;
        orientation = source.orientation;

        if (source.solidColors != null) {
            solidColors = source.solidColors.clone();
        }
        if (source.strokeColors != null) {
            strokeColors = source.strokeColors.clone();
        }
        if (source.gradientPositions != null) {
            gradientPositions = source.gradientPositions.clone();
        }

        hasSolidColor = source.hasSolidColor;
        hasStrokeColors = source.hasStrokeColors;
        solidColor = source.solidColor;
        cornerRadius = source.cornerRadius;
        secondaryOrientation = source.secondaryOrientation;
        strokeColor = source.strokeColor;

        innerRadiusRatio = source.innerRadiusRatio;
        thicknessRatio = source.thicknessRatio;
        radius = source.radius;
        if (source.cornerRadii != null) {
            cornerRadii = source.cornerRadii.clone();
        }

        if (source.mPadding != null) {
            mPadding = new Rect(source.mPadding);
        }

        width = source.width;
        height = source.height;
        mInnerRadius = source.mInnerRadius;
        mThickness = source.mThickness;
        mInnerWidth = source.mInnerWidth;
        mInnerHeight = source.mInnerHeight;
        centerXRatio = source.centerXRatio;
        centerYRatio = source.centerYRatio;
        gradientRadiusRatio = source.gradientRadiusRatio;

        useLevel = source.useLevel;
        mAutoMirror = source.mAutoMirror;
        opaque = source.opaque;

        layerCount = source.layerCount;
        insetLeft = source.insetLeft;
        insetTop = source.insetTop;
        insetRight = source.insetRight;
        gravity = source.gravity;
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    public void setShapeType(int shape) {
        shapeType = shape;

        updateOpaque();
    }

    @Override
    public Drawable newDrawable() {
        // Every drawable made here gets this same state object, so later setter calls show up in
        // all of them; the Resources argument is not used.
        return new GradientShapeDrawable(this);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new GradientShapeDrawable(this);
    }

    public void setRadii(float[] radii) {
        // Stores the caller's array itself, not a copy, so later changes to that array also change
        // the corners.
        cornerRadii = radii;

        if (radii == null) {
            // Convert null array to a 0 radius.
            radius = 0.0f;
        }

        updateOpaque();
    }

    public void setRadius(float radius) {
        // Negative radius becomes 0.
        this.radius = (radius < 0.0f) ? 0.0f : radius;

        // Clear the radii.
        this.cornerRadii = null;

        updateOpaque();
    }

    public void setSolidColor(int solidColor) {
        hasSolidColor = true;
        this.solidColor = solidColor;

        solidColors = null;

        updateOpaque();
    }

    public void setSolidColors(int... colors) {

        // null is treated as the single color 0, whose alpha is 0, so updateOpaque ends with
        // opaque false.
        if (colors == null) {
            solidColor = 0;
            hasSolidColor = true;
            updateOpaque();
            return;
        }

        if (colors.length == 1) {
            hasSolidColor = true;
            solidColor = colors[0];

            solidColors = null;
        } else {
            // Two or more colors, and also an empty array, switch to gradient mode: the
            // single-color flag is cleared and the array is stored as given.
            hasSolidColor = false;
            solidColor = 0;
            solidColors = colors;
        }

        updateOpaque();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setStrokeColors(int... colors) {
        // null reads as the single stroke color 0, but unlike the one-color case, strokeColors is
        // not cleared.
        if (colors == null) {
            strokeColor = 0;
            hasStrokeColors = true;
        } else if (colors.length == 1) {
            hasStrokeColors = true;
            strokeColor = colors[0];
            strokeColors = null;
        } else {
            hasStrokeColors = false;
            strokeColor = 0;
            strokeColors = colors;
        }
        updateOpaque();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;

        updateOpaque();
    }

    /**
     * 方法用来判断一个颜色值是否为不透明颜色
     *
     * @param hasAlphaAndColor 带 alpha 的颜色值
     * @return true为不透明颜色
     */
    public static boolean isOpaqueColor(final int hasAlphaAndColor) {
        // 不透明颜色的alpha值为0xff,即255
        return ((hasAlphaAndColor >> 24) & 0xFF) == 0xFF;
    }

    public final void updateOpaque() {
        if (shapeType != 0) {
            opaque = false;
            return;
        }

        if ((radius > 0) || (cornerRadii != null)) {
            opaque = false;
            return;
        }

        if (layerCount > 0) {
            opaque = false;
            return;
        }

        // A positive cornerRadius with a partly transparent strokeColor is enough to make the
        // shape non-opaque.
        if (cornerRadius > 0 && !isOpaqueColor(strokeColor)) {
            opaque = false;
            return;
        }

        // A single solid color decides alone, and the stroke colors below are never checked:
        // 0xFF336699 gives true, 0x80336699 gives false. isOpaqueColor masks after shifting
        // because >> keeps the sign, so 0xFF336699 >> 24 is -1, and & 0xFF turns that into 0xFF.
        if (hasSolidColor) { // 单色
            opaque = isOpaqueColor(solidColor);
            return;
        }

        final int[] solids = solidColors;
        // In gradient mode one transparent color is enough; if all are opaque, the stroke decides.
        if (solids != null) { // 渐变色
            for (final int color : solids) {
                if (!isOpaqueColor(color)) {
                    opaque = false;
                    return;
                }
            }
        }

        if (hasStrokeColors) {
            opaque = isOpaqueColor(strokeColor);
            return;
        }

        final int[] strokes = this.strokeColors;
        if (strokes != null) {
            for (final int color : strokes) {
                if (!isOpaqueColor(color)) {
                    opaque = false;
                    return;
                }
            }
        }

        // Reached only when no check above found transparency, including when no color was set at
        // all.
        opaque = true;
    }
}
