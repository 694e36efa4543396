/*
 * Stands in for Baidu map SDK's coordinate types (com.baidu.mapapi.CoordType), which no registry serves.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
