/*
 * Stands in for Baidu map SDK's map (com.baidu.mapapi.map.BaiduMap), which no registry serves: keeps the
 * overlays, the info windows (shown as views in the MapView) and the camera; no tiles are drawn.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    final List<Overlay> overlays = new ArrayList<>();
    final List<InfoWindow> infoWindows = new ArrayList<>();
    private final MapView mapView;
    private MapStatus status = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    OnMapClickListener clickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindows.add(window);
        mapView.showWindows(infoWindows);
    }

    public void showInfoWindows(List<InfoWindow> windows) {
        infoWindows.clear();
        infoWindows.addAll(windows);
        mapView.showWindows(infoWindows);
    }

    public void hideInfoWindow() {
        infoWindows.clear();
        mapView.showWindows(infoWindows);
    }

    public List<InfoWindow> getAllInfoWindows() {
        return Collections.unmodifiableList(infoWindows);
    }

    /** Removes every overlay and info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null) {
            status = update.status;
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }
}
