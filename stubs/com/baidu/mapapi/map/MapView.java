/*
 * Stands in for Baidu map SDK's map view (com.baidu.mapapi.map.MapView), which no registry serves: a plain
 * surface (child 0; a tap on it is a map click at the camera's centre), the info windows' views (child 1) and
 * the markers (child 2): each marker's icon view and each info window's view above its point of the view, by
 * the projection, the higher zIndex on top, a tap on a marker going to the marker click listener; the
 * lifecycle calls are kept.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final FrameLayout windows, markers;
    private boolean paused, destroyed;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, BaiduMapOptions options) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        surface.setOnClickListener(v -> {
            if (map.clickListener != null) {
                map.clickListener.onMapClick(map.getMapStatus().target);
            }
        });
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        windows = new FrameLayout(context);
        addView(windows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        markers = new FrameLayout(context);
        addView(markers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    void showWindows(List<InfoWindow> infoWindows) {
        windows.removeAllViews();
        for (InfoWindow window : infoWindows) {
            View view = window.view;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            windows.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        placeWindows();
    }

    /** Stands each info window's view above its point, moved by its yOffset (up where negative). */
    private void placeWindows() {
        Projection projection = map.getProjection();
        for (InfoWindow window : map.infoWindows) {
            View view = window.view;
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            Point point = projection.toScreenLocation(window.position);
            view.setTranslationX(point.x - view.getMeasuredWidth() / 2f);
            view.setTranslationY(point.y - view.getMeasuredHeight() + window.yOffset);
        }
    }

    /** Lays the markers and the info windows out again: after they change and after the camera moves. */
    void showMarkers() {
        placeWindows();
        markers.removeAllViews();
        List<Marker> shown = new ArrayList<>();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).icon != null) {
                shown.add((Marker) overlay);
            }
        }
        shown.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
        Projection projection = map.getProjection();
        for (Marker marker : shown) {
            View view = marker.icon.view;
            if (view == null) {
                view = new ImageView(getContext());
                ((ImageView) view).setImageResource(marker.icon.resourceId);
            } else if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            Point point = projection.toScreenLocation(marker.position);
            view.setTranslationX(point.x - view.getMeasuredWidth() / 2f);
            view.setTranslationY(point.y - view.getMeasuredHeight() - marker.yOffset);
            view.setOnClickListener(v -> {
                if (map.markerClickListener != null) {
                    map.markerClickListener.onMarkerClick(marker);
                }
            });
            markers.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::showMarkers);
    }

    int viewWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int viewHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
