/*
 * Stands in for AAChartCore's chart model (com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartModel),
 * which no registry serves: keeps the settings the app gives it, for AAChartView to draw.
 */
package com.github.AAChartModel.AAChartCore.AAChartCreator;

/**
 * Unlike AAChartCore's model, which starts with defaults, each field here is null until set, and
 * few of its settings exist.
 */
public class AAChartModel {
    public String chartType;
    public Boolean dataLabelsEnabled;
    public Boolean clickEventEnabled;
    public Boolean touchEventEnabled;
    public Boolean legendEnabled;
    public Object[] colorsTheme;
    public AASeriesElement[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean enabled) {
        dataLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel clickEventEnabled(Boolean enabled) {
        clickEventEnabled = enabled;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean enabled) {
        touchEventEnabled = enabled;
        return this;
    }

    public AAChartModel legendEnabled(Boolean enabled) {
        legendEnabled = enabled;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colors) {
        colorsTheme = colors;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
