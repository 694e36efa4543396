/*
 * Draws a row of evenly spaced dashes, horizontal or vertical, using the color, thickness, dash
 * length and gap length read from the DashedLine styleable attributes in the constructor.
 * onMeasure stores the content width and height in fields and sizes the view to one line thickness
 * across the line. onDraw then picks one of the two dash routines by orientation. Each routine
 * steps a translated canvas along the stored length, so a measure pass must run before drawing for
 * the loops to cover the view.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import cn.lanmevio.hhfp.R;

/**
 * @ Des     : 实线 和 虚线
 */

public class DashedLine extends View {

    public static final String TAG = "DashView";
    public static final int DEFAULT_DASH_LENGTH = 100;
    public static final int DEFAULT_GAP_LENGTH = 100;
    public static final int DEFAULT_LINE_WIDTH = 10;
    public static final int DEFAULT_COLOR = 0xff9e9e9e;
    public static final int STYLE_SOLID = 0;//实线
    public static final int ORIENTATION_VERTICAL = 1;//方向 1 竖线 0 横线
    public static final int ORIENTATION_HORIZONTAL = 0;//方向 1 竖线 0 横线
    /**
     * Stroke geometry in pixels. getDimension converts XML units, but the defaults are used as raw
     * pixels: 100 px dash, 100 px gap, 10 px thick.
     */
    public float gapLength;
    public float dashLength;
    public float lineWidth;
    public int lineColor;
    public int orientation;
    /**
     * Set only in onMeasure. Until then they are 0, so each draw loop runs once and draws a single
     * dash.
     */
    public int contentWidth;
    public int contentHeight;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //构造器

    public DashedLine(Context context) {
        this(context, null);
    }

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedLine);
        gapLength = typedArray.getDimension(R.styleable.DashedLine_gapLength, DEFAULT_GAP_LENGTH);
        lineWidth = typedArray.getDimension(R.styleable.DashedLine_lineWidth, DEFAULT_LINE_WIDTH);
        dashLength = typedArray.getDimension(R.styleable.DashedLine_dashLength, DEFAULT_DASH_LENGTH);
        lineColor = typedArray.getColor(R.styleable.DashedLine_lineColor, DEFAULT_COLOR);
        orientation = typedArray.getInteger(R.styleable.DashedLine_orientation, ORIENTATION_HORIZONTAL);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        typedArray.recycle();
    }

    //水平线
    public void drawHorizontalDashes(Canvas canvas) {
        canvas.save();
        float[] pos = {0, 0, dashLength, 0};

        // The stroke is centred on y = 0, so shifting down by half the stroke width keeps the
        // thick line inside the view instead of half clipped above the top edge.
        canvas.translate(0, lineWidth / 2);
        // Each pass draws one dash at the current origin and then moves the origin forward by one
        // dash plus one gap. With the defaults that period is 200 px, so a 600 px content width
        // gives dashes starting at 0, 200, 400 and 600, and the last one is cut off at the view
        // edge.
        for (float i = 0; i <= contentWidth; i += dashLength + gapLength) {
            canvas.drawLines(pos, linePaint);
            canvas.translate(dashLength + gapLength, 0);
        }
        // Restoring undoes the accumulated translations, so later drawing on the same canvas
        // starts from the original origin.
        canvas.restore();
    }

    //垂直线
    public void drawVerticalDashes(Canvas canvas) {
        canvas.save();
        float[] pos = {0, 0, 0, dashLength};
        canvas.translate(lineWidth / 2, 0);
        for (float i = 0; i <= contentHeight; i += dashLength + gapLength) {
            canvas.drawLines(pos, linePaint);
            canvas.translate(0, dashLength + gapLength);
        }
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == ORIENTATION_VERTICAL) {
            drawVerticalDashes(canvas);
        } else {
            drawHorizontalDashes(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取 宽高
        int width = MeasureSpec.getSize(widthMeasureSpec);
        contentWidth = width - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec - getPaddingTop() - getPaddingBottom());
        contentHeight = height;
        // 赋值 高宽
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The cross-axis size is the stroke width truncated to int, so 10.5 px becomes 10.
            setMeasuredDimension(contentWidth, (int) lineWidth);
        } else {
            setMeasuredDimension((int) lineWidth, height);
        }
    }
}
