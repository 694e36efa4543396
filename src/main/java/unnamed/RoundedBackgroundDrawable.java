/*
 * Keeps the stroke width and colour in fields so either setter can reapply both with setStroke.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 圆角浅色背景：给定颜色按 alpha（0~1）变淡后铺满、四角全圆，可加描边
 */
public class RoundedBackgroundDrawable extends GradientDrawable {

    public RoundedBackgroundDrawable(int color, float alpha) {
        // For example, alpha 0.5 gives round(127.5) = 128.
        setColor(Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color)));
        setCornerRadius(1000f);
    }

    public float strokeWidth;
    public int strokeColor;

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        // Width is rounded to whole pixels, and until setStrokeColor runs the colour is 0, fully
        // transparent.
        setStroke(Math.round(strokeWidth), strokeColor);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        setStroke(Math.round(strokeWidth), strokeColor);
    }
}
