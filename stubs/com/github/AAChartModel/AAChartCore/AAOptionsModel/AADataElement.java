/*
 * Stands in for AAChartCore's data point (com.github.AAChartModel.AAChartCore.AAOptionsModel.AADataElement),
 * which no registry serves: a named value with its own labels.
 */
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AADataElement {
    public String name;
    public Number y;
    public AADataLabels dataLabels;

    public AADataElement name(String name) {
        this.name = name;
        return this;
    }

    public AADataElement y(Number y) {
        this.y = y;
        return this;
    }

    public AADataElement dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }
}
