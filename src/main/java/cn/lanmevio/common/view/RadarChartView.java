/*
 * Draws a radar chart for the items list. onSizeChanged must run before onDraw, because it sets
 * the center and the radius from the view size, the text metrics and fixed paddings. onDraw
 * returns at once for a null or empty list. Otherwise it paints gridCount nested polygons from the
 * outside in, one spoke per item, and a bold label with a one-decimal value near each spoke tip.
 * Last, it draws a translucent polygon whose vertices sit at value divided by 10 of the radius.
 * Setters store the new setting, copy it into the paint that holds it and call invalidate.
 */
package cn.lanmevio.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RadarChartView extends View {

    /**
     * One axis of the chart: label and value are drawn at the spoke tip, color paints only the
     * label, and value also sets how far out the data vertex sits.
     */
    public static class DataPoint {
        public String label;
        public float value;
        public int color; // 标签颜色

        public DataPoint(String label, float value) {
            this(label, value, Color.BLACK);
        }

        public DataPoint(String label, float value, int color) {
            this.label = label;
            this.value = value;
            this.color = color;
        }
    }

    // 数据字段
    public List<DataPoint> items = new ArrayList<>();
    public int gridCount = 5;
    public int textColor = Color.BLACK;
    public int gridColor = Color.parseColor("#DEDEDE");
    public int strokeColor = Color.RED;
    public float textSize = 40f;
    public float lineWidth = 3f;

    /**
     * Ring i, counted from 1 at the center, fills with entry i minus 1, so the first entry is the
     * innermost ring; rings beyond the array length fill white.
     */
    public int[] ringColors = {
            Color.parseColor("#DEDEDE"), // 第一层
            Color.parseColor("#E6E6E6"), // 第二层
            Color.parseColor("#F2F2F2"), // 第三层
            Color.parseColor("#F7F7F7"), // 第四层
            Color.parseColor("#FFFFFF")  // 第五层
    };

    // Paint
    public Paint gridPaint;
    public Paint textPaint;
    public Paint polygonPaint;

    // 计算得到的值
    public float radius;
    public PointF center;
    public Path valuePath;

    public int valueColor = Color.parseColor("#FA5119"); // 数字颜色


    public RadarChartView(Context context) {
        super(context);
        initPaints();
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public float dp(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return dipValue * scale;
    }

    public final void initPaints() {
        float density = getResources().getDisplayMetrics().density;

        // 1dp
        float strokeWidth = 1 * density;

        // 网格线画笔
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // gridPaint takes gridColor here and in setGridColor; axis lines use this paint, while ring borders read
        // gridColor again on every draw.
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(strokeWidth);

        // 文本画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // 多边形画笔
        lineWidth = strokeWidth;
        // lineWidth has just been replaced by 1dp, so the 3f default never reaches a paint; at
        // density 3 the ring borders and the value outline are 3 pixels wide.
        polygonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        polygonPaint.setColor(strokeColor);
        polygonPaint.setStyle(Paint.Style.STROKE);
        polygonPaint.setStrokeWidth(lineWidth);

        // 路径
        valuePath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (items == null || items.isEmpty()) {
            return;
        }

        int itemCount = items.size();

        // 绘制分层填充背景
        for (int i = gridCount; i >= 1; i--) {
            // Rings are drawn from the outermost inward so each smaller fill lands on top of the
            // larger one, leaving bands. With radius 200 and gridCount 5, ring 5 has radius 200
            // and ring 1 has radius 40.
            float layerRadius = radius * i / gridCount;
            Path polygonPath = new Path();

            for (int j = 0; j < itemCount; j++) {
                // Subtracting a quarter turn puts item 0 straight up. Because screen y grows
                // downward, the next items follow clockwise, 72 degrees apart for five items.
                float angle = (float) (2 * Math.PI * j / itemCount - Math.PI / 2);
                float x = center.x + layerRadius * (float) Math.cos(angle);
                float y = center.y + layerRadius * (float) Math.sin(angle);

                if (j == 0) {
                    polygonPath.moveTo(x, y);
                } else {
                    polygonPath.lineTo(x, y);
                }
            }
            polygonPath.close();

            // 绘制边框
            Paint polygonBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            polygonBorderPaint.setColor(gridColor);
            polygonBorderPaint.setStyle(Paint.Style.STROKE);
            polygonBorderPaint.setStrokeWidth(lineWidth);
            canvas.drawPath(polygonPath, polygonBorderPaint);

            // 填充颜色
            int fillColor = Color.WHITE;
            if (i <= ringColors.length) {
                fillColor = ringColors[i - 1];
            }

            Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            layerPaint.setColor(fillColor);
            layerPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(polygonPath, layerPaint);
        }

        // 绘制轴线
        for (int i = 0; i < itemCount; i++) {
            float angle = (float) (2 * Math.PI * i / itemCount - Math.PI / 2);
            float x = center.x + radius * (float) Math.cos(angle);
            float y = center.y + radius * (float) Math.sin(angle);
            canvas.drawLine(center.x, center.y, x, y, gridPaint);
        }

// 绘制标签文字 (调整位置)
        for (int i = 0; i < itemCount; i++) {
            float angle = (float) (2 * Math.PI * i / itemCount - Math.PI / 2);
            DataPoint item = items.get(i);

            String label = item.label;
            String value = String.format("%.1f", item.value);


            // 设置标签颜色
            int labelColor = item.color;

            // 测量标签宽度
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setColor(labelColor);
            // The bold label width is kept for right-aligning the left-hand labels and for placing
            // the value after the label.
            float textWidth = textPaint.measureText(label);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setColor(valueColor);
            textPaint.measureText(value);
            float padding = dp( 4 ); // 标签和数字之间的间距

            // 计算文字偏移角度，以更好地对齐
            float offsetAngle = angle;
            float labelRadius = radius ;
            float valueRadius = radius ;
            float offsetLabelX = 0; // 标签在X轴方向的偏移，用于调整位置
            float offsetLabelY = 0; // 标签在Y轴方向的偏移，用于调整位置

            // 计算整体文本位置
            float fullTextX = center.x + labelRadius * (float) Math.cos(offsetAngle);
            // The text anchor starts at the spoke tip on the outermost ring, before any per-index
            // offset.
            float fullTextY = center.y +  valueRadius * (float) Math.sin(offsetAngle);

            // 根据角度调整文本起始位置
            if (i == 0) {
                // Offsets are fixed per index and tuned for five axes; item 5 and later keep zero
                // offsets and draw right at the tip. At density 2, item 0 starts 60 pixels left of
                // and 20 pixels above the top tip.
                offsetLabelX = -dp( 30 );
                offsetLabelY = -dp( 10 );
            } else if (i == 1) {
                offsetLabelX = dp( 10 );
                offsetLabelY = -dp( 2 );
            } else if (i == 2) {
                offsetLabelX = dp( 10 );
                offsetLabelY = dp( 20 );
            } else if (i == 3) {
                offsetLabelX = -dp( 20 );
                offsetLabelY = dp( 20 );
            } else if (i == 4) {
                offsetLabelX = -dp( 40 );
                offsetLabelY = -dp( 2 );
            }

            // 最终标签位置
            float labelX = fullTextX + offsetLabelX;
            float labelY = fullTextY + offsetLabelY;

            // 绘制标签部分
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setColor(labelColor);

            // 如果需要右对齐文本，调整位置
            if (i == 3 || i == 4) {
                // With five items, indices 3 and 4 sit on the left half, so the label is pulled
                // back by its own width to end at the offset point; the value is still drawn to
                // its right, 4dp after the label.
                labelX -= textWidth;
            }

            canvas.drawText(label, labelX, labelY, textPaint);

            // 绘制数字部分
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setColor(valueColor);

            // 数字在标签后面，基于左侧定位
            float valueX = labelX + textWidth + padding;
            canvas.drawText(value, valueX, labelY, textPaint);
        }

        // 重置路径并绘制数值区域
        valuePath.reset();

        // The reused valuePath is cleared before this loop so vertices from earlier draws do not
        // pile up.
        for (int i = 0; i < itemCount; i++) {
            // Values are read on a 0 to 10 scale and clamped: 7.5 gives 0.75 of the radius, 12
            // reaches the outer ring and -3 collapses to the center.
            float v = Math.min(1f, Math.max(0f, items.get(i).value / 10f));
            float pointRadius = radius * v;
            float angle = (float) (2 * Math.PI * i / itemCount - Math.PI / 2);
            float x = center.x + pointRadius * (float) Math.cos(angle);
            float y = center.y + pointRadius * (float) Math.sin(angle);

            if (i == 0) {
                valuePath.moveTo(x, y);
            } else {
                valuePath.lineTo(x, y);
            }
        }
        valuePath.close();

        // 绘制数值填充区域
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.argb(102, 250, 81, 25)); // 60%透明度
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(valuePath, fillPaint);

        // 绘制数值边框
        canvas.drawPath(valuePath, polygonPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        center = new PointF(w / 2f, h / 2f);

        // 计算雷达图半径
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        float topPadding = dp( 10 );
        float bottomPadding = dp( 20 );

        // 根据文本高度和边距计算半径
        float height = h - (topPadding - fontMetrics.ascent) - (bottomPadding + fontMetrics.descent);

        // Ascent is negative, so height removes the paddings plus the text's top and bottom
        // extents. With h 800, density 2, ascent -37 and descent 10, height is 800 - 57 - 50 =
        // 693, giving 346.5 here. A width of 600 gives 280 below, so radius becomes 280.
        float radiusByHeight = height / 2f;
        float horizontalPadding = dp(10);
        float radiusByWidth = (w - 2 * horizontalPadding) / 2f;

        radius = Math.min(radiusByHeight, radiusByWidth);
        radius = Math.max(radius, 20f); // 最小半径
    }

    // 公共API
    public void setData(List<DataPoint> values) {
        // A null list becomes an empty one, so onDraw simply skips drawing. A non-null list is
        // kept as passed, so later changes to it appear on the next draw.
        this.items = values == null ? new ArrayList<DataPoint>() : values;
        invalidate();
    }

    public void setGridCount(int count) {
        this.gridCount = Math.max(1, count);
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setGridColor(int color) {
        this.gridColor = color;
        gridPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        polygonPaint.setColor(color);
        invalidate();
    }

    /**
     * Only the paint and field change; the radius computed with the old size stays until
     * onSizeChanged runs again.
     */
    public void setTextSize(float size) {
        this.textSize = size;
        textPaint.setTextSize(size);
        invalidate();
    }

    /**
     * Sets the value outline and, because onDraw reads lineWidth, the ring borders too; the spokes
     * keep gridPaint's own width.
     */
    public void setLineWidth(float width) {
        this.lineWidth = width;
        polygonPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setValueColor(int color) {
        this.valueColor = color;
        invalidate();
    }

    /**
     * 设置分层填充颜色数组，从内到外
     * @param colors 颜色数组
     */
    public void setRingColors(int... colors) {
        // A null or empty argument keeps the current colors; either way the view is redrawn.
        if (colors != null && colors.length > 0) {
            this.ringColors = colors;
        }
        invalidate();
    }

}
