/*
 * Stands in for Baidu map SDK's overlay options (com.baidu.mapapi.map.OverlayOptions), which no registry serves:
 * what every overlay has, its extra data and layer, set by the subclasses' builders.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    Bundle extraInfo;
    int zIndex;

    abstract Overlay createOverlay();
}
