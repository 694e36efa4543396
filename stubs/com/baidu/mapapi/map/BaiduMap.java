/*
 * Stands in for Baidu map SDK's map (com.baidu.mapapi.map.BaiduMap), which no registry serves: keeps the
 * overlays, the info windows (shown as views in the MapView) and the camera; no tiles are drawn. Markers are
 * shown as their icons' views in the MapView, where a tap on one goes to the marker click listener; every
 * camera change is reported to the gesture listener's onMapStatusChangeFinish, as the map does when a move
 * ends (an animated move ends after the current task). The projection between the screen and the map is Web Mercator at the camera's zoom.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface onMapGestureListener {
        boolean onMapKneading(Point point, Point point1, MapStatus mapStatus);

        boolean onMapDoubleTouch(Point point, MapStatus mapStatus);

        boolean onMapTwoClick(Point point, Point point1, MapStatus mapStatus);

        boolean onMapOverLooking(Point point, Point point1, MapStatus mapStatus);

        boolean onMapScroll(Point point, Point point1, MapStatus mapStatus);

        boolean onMapFling(MotionEvent motionEvent, float v, float v1, MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    final List<Overlay> overlays = new ArrayList<>();
    final List<InfoWindow> infoWindows = new ArrayList<>();
    private final MapView mapView;
    private MapStatus status = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler main = new Handler(Looper.getMainLooper());
    OnMapClickListener clickListener;
    OnMarkerClickListener markerClickListener;
    onMapGestureListener gestureListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapGestureListener(onMapGestureListener listener) {
        gestureListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.extraInfo = options.extraInfo;
        overlay.zIndex = options.zIndex;
        overlay.map = this;
        overlays.add(overlay);
        mapView.showMarkers();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    /** Removes the given overlays; none for null. */
    public void removeOverLays(List<Overlay> remove) {
        if (remove == null) {
            return;
        }
        for (Overlay overlay : new ArrayList<>(remove)) {
            if (overlay != null && overlay.map == this) {
                overlays.remove(overlay);
                overlay.map = null;
            }
        }
        mapView.showMarkers();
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
        mapView.showMarkers();
    }

    /** As the map animates the move, the camera changes once the current task is done. */
    public void animateMapStatus(MapStatusUpdate update) {
        main.post(() -> setMapStatus(update));
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus next = update.apply(this);
        if (next == null) {
            return;
        }
        status = next;
        mapView.showMarkers();
        if (gestureListener != null) {
            gestureListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    /** The camera, with the bounds of what the view shows. */
    public MapStatus getMapStatus() {
        return new MapStatus(status.target, status.zoom, getProjection().visibleBounds());
    }

    public Projection getProjection() {
        return new Projection(status, mapView.viewWidth(), mapView.viewHeight());
    }

    /** The lowest and highest zoom levels the map shows. */
    public float getMinZoomLevel() {
        return MapStatus.MIN_ZOOM;
    }

    public float getMaxZoomLevel() {
        return MapStatus.MAX_ZOOM;
    }
}
