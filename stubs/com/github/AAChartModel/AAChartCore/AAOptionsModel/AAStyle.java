/*
 * Stands in for AAChartCore's text style (com.github.AAChartModel.AAChartCore.AAOptionsModel.AAStyle),
 * which no registry serves.
 */
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AAStyle {
    public String color;
    public Number fontSize;

    public AAStyle color(String color) {
        this.color = color;
        return this;
    }

    public AAStyle fontSize(Number fontSize) {
        this.fontSize = fontSize;
        return this;
    }
}
