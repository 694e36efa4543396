/*
 * Stands in for AAChartCore's data labels (com.github.AAChartModel.AAChartCore.AAOptionsModel.AADataLabels),
 * which no registry serves: whether and how a point's label shows.
 */
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

/**
 * Holds only a subset of AAChartCore's label options; each stays null until its setter is called.
 */
public class AADataLabels {
    public Boolean enabled;
    public Boolean useHTML;
    public Boolean softConnector;
    public Number distance;
    public Number x;
    public Number y;
    public String color;
    public String format;
    public AAStyle style;

    public AADataLabels enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AADataLabels useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AADataLabels softConnector(Boolean softConnector) {
        this.softConnector = softConnector;
        return this;
    }

    public AADataLabels distance(Number distance) {
        this.distance = distance;
        return this;
    }

    public AADataLabels x(Number x) {
        this.x = x;
        return this;
    }

    public AADataLabels y(Number y) {
        this.y = y;
        return this;
    }

    public AADataLabels color(String color) {
        this.color = color;
        return this;
    }

    public AADataLabels format(String format) {
        this.format = format;
        return this;
    }

    public AADataLabels style(AAStyle style) {
        this.style = style;
        return this;
    }
}
