/*
 * Stands in for AAChartCore's series (com.github.AAChartModel.AAChartCore.AAChartCreator.AASeriesElement),
 * which no registry serves: a series' name, look and data points.
 */
package com.github.AAChartModel.AAChartCore.AAChartCreator;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AADataLabels;

public class AASeriesElement {
    public String name;
    public String innerSize;
    public Number size;
    public Number borderWidth;
    public Boolean allowPointSelect;
    public AADataLabels dataLabels;
    /** Each point: a number, an AADataElement, or {name, value[, colour]}. */
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement innerSize(String innerSize) {
        this.innerSize = innerSize;
        return this;
    }

    public AASeriesElement size(Number size) {
        this.size = size;
        return this;
    }

    public AASeriesElement borderWidth(Number borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public AASeriesElement allowPointSelect(Boolean allow) {
        allowPointSelect = allow;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
