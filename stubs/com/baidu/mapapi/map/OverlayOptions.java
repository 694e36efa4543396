/*
 * Stands in for Baidu map SDK's overlay options (com.baidu.mapapi.map.OverlayOptions), which no registry serves.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
