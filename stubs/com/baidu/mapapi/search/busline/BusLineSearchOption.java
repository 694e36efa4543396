/*
 * Stands in for Baidu map SDK's line search options (com.baidu.mapapi.search.busline.BusLineSearchOption),
 * which no registry serves: the city and the line's uid.
 */
package com.baidu.mapapi.search.busline;

public class BusLineSearchOption {
    String city;
    String uid;

    public BusLineSearchOption city(String city) { this.city = city; return this; }

    public BusLineSearchOption uid(String uid) { this.uid = uid; return this; }
}
