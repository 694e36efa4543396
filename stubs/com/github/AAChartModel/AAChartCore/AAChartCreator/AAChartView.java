/*
 * Stands in for AAChartCore's chart view (com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartView, a
 * web view running a chart script), which no registry serves: keeps the model it is given and draws a pie
 * (a ring when the series has an inner size) of the first series' points in the model's colours.
 */
package com.github.AAChartModel.AAChartCore.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AADataElement;

public class AAChartView extends View {

    public AAChartModel chartModel;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.chartModel = chartModel;
        invalidate();
    }

    /** The value of each point of the first series, in order. */
    public double[] values() {
        if (chartModel == null || chartModel.series == null || chartModel.series.length == 0 || chartModel.series[0].data == null) {
            return new double[0];
        }
        Object[] data = chartModel.series[0].data;
        double[] values = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            Object point = data[i];
            if (point instanceof AADataElement && ((AADataElement) point).y != null) {
                values[i] = ((AADataElement) point).y.doubleValue();
            } else if (point instanceof Object[] && ((Object[]) point).length > 1 && ((Object[]) point)[1] instanceof Number) {
                values[i] = ((Number) ((Object[]) point)[1]).doubleValue();
            } else if (point instanceof Number) {
                values[i] = ((Number) point).doubleValue();
            }
        }
        return values;
    }

    /**
     * Draws a pie from the first series whatever chartType says, and ignores labels, legend and
     * touch settings, where the library renders the model's own chart type.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        double[] values = values();
        double total = 0;
        for (double value : values) {
            total += value;
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            Object[] colors = chartModel.colorsTheme;
            paint.setColor(colors != null && colors.length > 0 ? Color.parseColor(String.valueOf(colors[i % colors.length])) : Color.GRAY);
            float sweep = (float) (values[i] / total * 360);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        // Any innerSize gives the same hole, radius size / 4 against the pie's size / 2, while the
        // library sizes the hole from the value, such as "50%".
        if (chartModel.series[0].innerSize != null) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 4, paint);
        }
    }
}
