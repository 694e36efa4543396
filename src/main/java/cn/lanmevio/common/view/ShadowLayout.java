/*
 * Draws a rounded-rectangle drop shadow behind the child views by rendering it into a bitmap the
 * size of the view and installing that bitmap as the background. The constructors read the sl_
 * attributes and reserve padding of shadow radius plus offset on each enabled side, so children
 * sit inside the area the shadow surrounds. The bitmap is rebuilt on a size change, by default
 * every time, or on the next layout after invalidateShadow marks it dirty. Both paths clear the
 * dirty flag, so one layout pass does not build it twice.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.lanmevio.hhfp.R;

public class ShadowLayout extends FrameLayout {
    public int shadowColor;
    public float shadowRadius;
    public float cornerRadius;
    public float shadowDx;
    public float shadowDy;
    public boolean paddingLeftEnabled;
    public boolean paddingRightEnabled;
    public boolean paddingTopEnabled;
    public boolean paddingBottomEnabled;
    /**
     * When true, the default, every size change rebuilds the bitmap; when false, a resize rebuilds
     * only if there is no background yet or the shadow is dirty.
     */
    public boolean invalidateShadowOnSizeChanged = true;
    /**
     * Set by invalidateShadow and cleared by whichever of onSizeChanged or onLayout next sees a
     * positive size and rebuilds.
     */
    public boolean shadowDirty = false;

    public void setInvalidateShadowOnSizeChanged(boolean invalidateOnSizeChanged) {
        this.invalidateShadowOnSizeChanged = invalidateOnSizeChanged;
    }

    /**
     * Reports zero so the shadow BitmapDrawable, whose intrinsic size is the last view size, does
     * not become a minimum size that keeps the view from shrinking.
     */
    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    /**
     * Width and height are the view size and must be positive for Bitmap.createBitmap. fillColor
     * paints the rectangle itself, and updateShadowBackground passes 0, a fully transparent color.
     */
    public final Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius, float dx, float dy, int shadowColor, int fillColor) {
        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Shrink the rect by the shadow radius and offsets so the shadow fits inside the bitmap
        RectF shadowRect = new RectF(shadowRadius, shadowRadius, shadowWidth - shadowRadius, shadowHeight - shadowRadius);
        // Either sign insets top and bottom by |dy|. Example: a 100x60 bitmap with radius 10, dx 4
        // and dy -2 starts at (10,10,90,50), then becomes top 12, bottom 48, left 14, right 86, so
        // the shadow reaches right 86+4+10=100 and top 12-2-10=0.
        if (dy > 0.0F) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0.0F) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0.0F) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0.0F) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // Layout editor previews skip the shadow layer and draw only the filled rect.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }

    public final TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleable) {
        return context.obtainStyledAttributes(attrs, styleable, 0, 0);
    }

    /**
     * Absent attributes, including every attribute when the AttributeSet is null, give all padding
     * flags true, dimensions 0 and the common_default_shadow color. recycle sits in finally, so it
     * runs even if a read throws.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = this.obtainAttributes(context, attrs, R.styleable.ShadowLayout);
        if (a != null) {
            try {
                this.paddingLeftEnabled = a.getBoolean(R.styleable.ShadowLayout_sl_paddingLeft, true);
                this.paddingRightEnabled = a.getBoolean(R.styleable.ShadowLayout_sl_paddingRight, true);
                this.paddingBottomEnabled = a.getBoolean(R.styleable.ShadowLayout_sl_paddingBottom, true);
                this.paddingTopEnabled = a.getBoolean(R.styleable.ShadowLayout_sl_paddingTop, true);
                this.cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 0.0F);
                this.shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, 0.0F);
                this.shadowDx = a.getDimension(R.styleable.ShadowLayout_sl_dx, 0.0F);
                this.shadowDy = a.getDimension(R.styleable.ShadowLayout_sl_dy, 0.0F);
                this.shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, this.getResources().getColor(R.color.common_default_shadow));
            } finally {
                a.recycle();
            }

        }
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        this.readAttributes(context, attrs);
        // Padding is truncated to int per axis; shadowRadius 6.5 and shadowDx -3 give xPadding 9.
        // A side whose flag is false gets 0.
        int xPadding = (int) (this.shadowRadius + Math.abs(this.shadowDx));
        int yPadding = (int) (this.shadowRadius + Math.abs(this.shadowDy));
        this.setPadding(this.paddingLeftEnabled ? xPadding : 0, this.paddingTopEnabled ? yPadding : 0, this.paddingRightEnabled ? xPadding : 0, this.paddingBottomEnabled ? yPadding : 0);
    }

    /**
     * The bitmap is not built here; the requested layout reaches onLayout, which rebuilds once the
     * view has a positive size.
     */
    public void invalidateShadow() {
        this.shadowDirty = true;
        this.requestLayout();
        this.invalidate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A zero width or height would make createBitmap fail, so the flag stays set until a later
        // layout with a real size.
        if (this.shadowDirty && r - l > 0 && b - t > 0) {
            this.shadowDirty = false;
            this.updateShadowBackground(r - l, b - t);
        }

    }

    public final void updateShadowBackground(int width, int height) {
        Bitmap bmp = this.createShadowBitmap(width, height, this.cornerRadius, this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor, 0);
        this.setBackground(new BitmapDrawable(this.getResources(), bmp));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A null background covers the first real size. View.layout calls onSizeChanged before
        // onLayout, so clearing shadowDirty here stops onLayout from rebuilding in the same pass.
        if (w > 0 && h > 0 && (this.getBackground() == null || this.invalidateShadowOnSizeChanged || this.shadowDirty)) {
            this.shadowDirty = false;
            this.updateShadowBackground(w, h);
        }

    }

    public ShadowLayout(Context context) {
        super(context);
        this.initAttributes(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }
}
