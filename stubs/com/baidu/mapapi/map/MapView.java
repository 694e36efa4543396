/*
 * Stands in for Baidu map SDK's map view (com.baidu.mapapi.map.MapView), which no registry serves: a plain
 * surface (child 0; a tap on it is a map click at the camera's centre) and the info windows' views (child 1),
 * with the lifecycle calls kept.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final LinearLayout windows;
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
        windows = new LinearLayout(context);
        windows.setOrientation(LinearLayout.VERTICAL);
        addView(windows, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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
            windows.addView(view);
        }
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
