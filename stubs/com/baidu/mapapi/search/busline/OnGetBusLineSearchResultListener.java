/*
 * Stands in for Baidu map SDK's line search listener
 * (com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener), which no registry serves.
 */
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
