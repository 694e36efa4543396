/*
 * Stands in for Baidu location SDK's listener (com.baidu.location.BDAbstractLocationListener), which no registry
 * serves.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
