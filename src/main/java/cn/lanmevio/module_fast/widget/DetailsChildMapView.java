/*
 * Embedded Baidu map card. initMap creates a MapView with zoom, scale and compass controls and
 * rotate and overlook gestures turned off, rounds its corners, and adds it to this frame in a
 * posted runnable. showLocation stores an address and coordinates, then draws a marker and an info
 * window and animates the camera. Those stored values are reused by the map click handler, which
 * opens the surrounding-area route for logged-in users. The host forwards lifecycle through
 * pauseMap, resumeMap and releaseMap, and may call setScrollInterceptor so that drags on the map
 * are not taken over by an enclosing NestedScrollView.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.hhfp.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import unnamed.LoginManager;
import unnamed.AnalyticsUtils;

public class DetailsChildMapView extends FrameLayout {

    public Context context;
    public MapView mapView = null;
    /**
     * longitude, latitude and address are written by showLocation and read by the map click
     * handler. Before the first showLocation call they are 0.0, 0.0 and null.
     */
    public double longitude;
    public double latitude;
    public String address;

    public BaiduMap baiduMap;

    public DetailsChildMapView(@NonNull Context context) {
        super(context);
        this.context = context;
        initMap();
    }

    public DetailsChildMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initMap();
    }

    public final void initMap() {
        // The options are passed to the MapView constructor, so they must all be set before the
        // view is created.
        BaiduMapOptions mapOptions = new BaiduMapOptions();
        mapOptions.zoomControlsEnabled(false);
        mapOptions.scaleControlEnabled(false);
        mapOptions.compassEnabled(false);
        mapOptions.overlookingGesturesEnabled(false);
        mapOptions.rotateGesturesEnabled(false);
        mapView = new MapView(context, mapOptions);
        mapView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is read from resources on each outline request, and the rect uses the
                // view's current size, so the corners follow any resize.
                float dimension = context.getResources().getDimension(R.dimen.details_corner_radius);
                // 设置view的圆角效果
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dimension);
            }
        });
        // Without clipping, the outline would only shape the shadow. Clipping makes the map
        // content itself take the rounded corners.
        mapView.setClipToOutline(true);
        // Child index 1 is checked by type, so if it is neither an ImageView nor ZoomControls
        // nothing is hidden.
        View child = mapView.getChildAt(1);
        // 地图放大缩小控件
        if(child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(INVISIBLE);
        }
        // The MapView is attached only when this runnable runs, so right after construction this
        // frame has no child yet, while baiduMap below is obtained immediately.
        post(new Runnable() {
            @Override
            public void run() {
                LayoutParams mapLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                addView(mapView, mapLayoutParams);
            }
        });
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(mapClickListener);
    }

    // 地图点击事件监听
    public BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            // Taps from users who are not logged in do nothing, and no analytics event is recorded
            // for them.
            if (!LoginManager.getInstance().isLoggedIn()) {
                return;
            }
            AnalyticsUtils.onEvent(context, "hdp_surround_map", "周边地图");
            // The route receives the values stored by the last showLocation call, with index fixed
            // at 0.
            ARouter.getInstance().build("/fast/HouseDetailsAround")
                    .withString("name", address)
                    .withDouble("lat", latitude)
                    .withDouble("lng", longitude)
                    .withInt("index", 0)
                    .navigation();
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {

        }
    };

    /**
     * Must be the last call: afterwards mapView is null, and pauseMap, resumeMap and releaseMap
     * all dereference it directly.
     */
    public void releaseMap() {
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }

    public void pauseMap() {
        mapView.onPause();
    }

    public void resumeMap() {
        mapView.onResume();
    }

    public void setScrollInterceptor(NestedScrollView scrollView) {
        if (mapView == null) {
            return;
        }
        // The touch listener goes on the map's child at index 0. It is not installed if the map is
        // already released or that child is absent.
        View child = mapView.getChildAt(0);
        if (child == null) {
            return;
        }
        // 解决地图与滚动控件之间的滚动冲突
        child.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every action other than ACTION_UP, including DOWN and MOVE, stops the scroll
                // view from intercepting, so vertical drags move the map. Only the final UP hands
                // control back.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false); // 允许父视图拦截
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true); // 禁止父视图拦截
                }
                // Returning false leaves the event unconsumed, so the map still receives and
                // handles its own gestures.
                return false;
            }
        });
    }

    // 动态标识地图地点
    public void showLocation(String address, double latitude, double longitude) {
        // Does nothing, and stores nothing, until initMap has produced baiduMap.
        if (baiduMap == null) {
            return;
        }
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        // clear removes the overlays from earlier calls, so only the latest marker remains.
        baiduMap.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        // 用于动态标识地图地点
        BitmapDescriptor location = BitmapDescriptorFactory.fromResource(R.drawable.details_details_room_legend_location);
        // If no descriptor is obtained, the marker is skipped but the info window and camera move
        // still happen.
        if (location != null) {
            MarkerOptions options = new MarkerOptions().position(latLng).icon(location).draggable(false);
            baiduMap.addOverlay(options);
        }
        View locationInfoWindow = View.inflate(context, R.layout.house_details_location_popups, null);
        LinearLayoutCompat popupContainer = locationInfoWindow.findViewById(R.id.house_details_location_popups_layout);
        AppCompatImageView directionIcon = locationInfoWindow.findViewById(R.id.house_details_directional_icon);
        AppCompatTextView addressText = locationInfoWindow.findViewById(R.id.location_popups_text);
        // 设置样式
        popupContainer.setBackgroundResource(R.drawable.details_bg_marker_name);
        directionIcon.setVisibility(GONE);
        addressText.setText(address);
        addressText.setTextColor(ContextCompat.getColor(context, R.color.details_popup_text));
        // -60 is the y offset argument of InfoWindow relative to latLng.
        InfoWindow infoWindow = new InfoWindow(locationInfoWindow, latLng, -60);
        // 显示InfoWindow
        baiduMap.showInfoWindow(infoWindow);
        // 地图移动到当前位置
        MapStatus.Builder builder = new MapStatus.Builder();
        // The zoom level is fixed at 18 whatever the current zoom, and the change is animated
        // rather than applied instantly.
        builder.target(latLng).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

}
