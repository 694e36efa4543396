/*
 * Shows a Baidu map with a circle of a given radius around a fixed point, a marker on that point,
 * and a marker at the device's latest location. Unlike the common view, it adds no in-range
 * bubble, and neither marker can be dragged. setCenterMarker stores the point and radius, then
 * starts the location helper whose callback was registered at construction. Each fix clears and
 * redraws the overlays, notifies the inherited locationListener, then pans and zooms to frame both
 * points. The remaining overrides pause, resume or tear down the map view and helper; after
 * startLocation the map view is null.
 */
package cn.lanmevio.module_clock.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.utils.baidu.LocationUtils;
import cn.lanmevio.common.utils.baidu.MapUtils;
import cn.lanmevio.hhfp.R;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

public class OutsideClockInMapView extends ClockInMapView {

    /**
     * Nulled by startLocation; the callback checks it so late fixes are dropped after teardown.
     */
    public MapView mapView = null;
    public BaiduMap baiduMap;
    public LocationUtils locationUtils;

    /**
     * Read on every fix, so they stay at zero until setCenterMarker assigns them; the radius is
     * passed straight to the circle.
     */
    public double latitude;
    public double longitude;
    public int radius;
    public Context context;

    public OutsideClockInMapView(@NonNull Context context) {
        super(context);
        this.context = context;
        initMap();
    }

    /**
     * Controls and gestures are disabled in the options handed to the MapView constructor, so they
     * apply from creation.
     */
    private void initMap() {
        BaiduMapOptions mapStatus = new BaiduMapOptions();
        mapStatus.zoomControlsEnabled(false);
        mapStatus.scaleControlEnabled(false);
        mapStatus.compassEnabled(false);
        mapStatus.overlookingGesturesEnabled(false);
        mapStatus.rotateGesturesEnabled(false);
        mapView = new MapView(context, mapStatus);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mapView, params);
        // Hide the map's built-in logo or zoom controls
        View child = mapView.getChildAt(1);
        // Only index 1 is inspected; any other type there stays visible, and INVISIBLE keeps its
        // space.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(INVISIBLE);
        }
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        locationUtils = new LocationUtils(context);
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BDLocation location) {
                if (location == null || mapView == null) {
                    return;
                }
                // Clearing first keeps one circle and two markers on the map, however many fixes
                // arrive.
                baiduMap.clear();
                LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                LatLng companyLatLng = new LatLng(latitude, longitude);
                CircleOptions circleOptions = new CircleOptions().center(companyLatLng)
                        .radius(radius)
                        .fillColor(ContextCompat.getColor(context, R.color.c_1ec88958))
                        .stroke(new Stroke(1, ContextCompat.getColor(context, R.color.c_c88958)));
                baiduMap.addOverlay(circleOptions);

                BitmapDescriptor companyBitmapDescriptor = BitmapDescriptorFactory.
                        fromResource(R.mipmap.clock_ic_location_company_marker);
                MarkerOptions companyMarkerOption = new MarkerOptions()
                        .position(companyLatLng).
                                icon(companyBitmapDescriptor).draggable(false);
                baiduMap.addOverlay(companyMarkerOption);

                BitmapDescriptor myBitmapDescriptor = BitmapDescriptorFactory.
                        fromResource(R.mipmap.clock_ic_location_my_marker);
                MarkerOptions myMarkerOption = new MarkerOptions()
                        .position(myLatLng).
                                icon(myBitmapDescriptor)
                        .draggable(false);
                baiduMap.addOverlay(myMarkerOption);
                // Here the listener runs before the camera moves, and a null listener does not cut
                // the callback short.
                if (locationListener != null) {
                    locationListener.onLocationChanged(location);
                }

                LatLng centerLatLng = MapUtils.getCenterLatLng(companyLatLng, myLatLng);
                MapStatus.Builder builder = new MapStatus.Builder();
                // The zoom is worked out from both points, as in the common view, so the company and
                // the user stay in view together.
                builder.target(centerLatLng).zoom(MapUtils.getZoom(companyLatLng, myLatLng));
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }

            @Override
            public void onStop() {
            }
        });
    }

    @Override
    public void setCenterMarker(double latitude, double longitude, int radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        locationUtils.start();
    }

    @Override
    public void stopLocation() {
        mapView.onPause();
    }

    @Override
    public void clearOverlays() {
        mapView.onResume();
    }

    @Override
    public void moveToMyLocation() {
        if (locationUtils == null) {
            return;
        }
        locationUtils.restart();
    }

    @Override
    public void startLocation() {
        locationUtils.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }
}
