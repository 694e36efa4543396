/*
 * Shows a Baidu map with a circle of a given radius around a fixed point, a marker on that point,
 * and a marker at the device's latest location. A bubble on the device marker says whether that
 * location is inside the circle. The constructor builds the map and registers the location
 * callback. setCenterMarker stores the point and radius, then starts location, so each fix clears
 * and redraws everything from those fields. Each fix then pans and zooms to frame both points and
 * is passed to the inherited locationListener when one is set. The other overrides pause, resume
 * or tear down the map view and the location helper; after startLocation the map view is null.
 */
package cn.lanmevio.module_clock.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 正常考勤地图View
 */
public class CommonClockInMapView extends ClockInMapView {

    /**
     * Set to null by startLocation; the location callback checks for that, so fixes that arrive
     * after teardown draw nothing.
     */
    public MapView mapView = null;
    public BaiduMap baiduMap;
    public LocationUtils locationUtils;

    /**
     * The fixed point and radius are read on every fix, so they stay at zero until setCenterMarker
     * assigns them.
     */
    public double latitude;
    public double longitude;
    /**
     * Compared directly with the metre distance from DistanceUtil, so it is treated as metres.
     */
    public int radius;
    public Context context;

    public CommonClockInMapView(@NonNull Context context) {
        super(context);
        this.context = context;
        initMap();
    }

    /**
     * The controls and gestures are switched off in the options before the MapView is built, since
     * the options are passed to its constructor.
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
        // Only the child at index 1 is checked; if something of another type sits there, nothing
        // is hidden. INVISIBLE keeps the child's layout space.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(INVISIBLE);
        }
        baiduMap = mapView.getMap();
        // Turned back off in startLocation during teardown.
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
                // Clearing first makes each fix replace the previous circle and markers instead of
                // adding another set on top.
                baiduMap.clear();
                LatLng companyLatLng= new LatLng(latitude, longitude);
                CircleOptions circleOptions = new CircleOptions().center(companyLatLng)
                        .radius(radius)
                        .fillColor(ContextCompat.getColor(context, R.color.c_1ec88958))
                        .stroke(new Stroke(1, ContextCompat.getColor(context, R.color.c_c88958)));
                baiduMap.addOverlay(circleOptions);

                BitmapDescriptor companyBitmapDescriptor = BitmapDescriptorFactory.
                        fromResource(R.mipmap.clock_ic_location_company_marker);
                MarkerOptions companyMarkerOption = new MarkerOptions()
                        .position(companyLatLng).
                                icon(companyBitmapDescriptor).draggable(true);
                baiduMap.addOverlay(companyMarkerOption);
                LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                BitmapDescriptor myBitmapDescriptor = BitmapDescriptorFactory.
                        fromResource(R.mipmap.clock_ic_location_my_marker);
                MarkerOptions myMarkerOption = new MarkerOptions()
                        .position(myLatLng).
                                icon(myBitmapDescriptor)
                        .draggable(true);
                baiduMap.addOverlay(myMarkerOption);

                View infoView = inflate(context, R.layout.clock_view_info_window_layout, null);
                AppCompatTextView infoText = infoView.findViewById(R.id.tv_clock_info_window_content);
                // Distance in metres between the two points; equal counts as inside. For example,
                // with radius 200 a distance of 200 shows the in-range text, while 200.5 shows the
                // not-yet-in-range text.
                double distance = DistanceUtil.getDistance(myLatLng, companyLatLng);
                if (distance > radius) {
                    infoText.setText("未进入考勤范围之内");
                } else {
                    infoText.setText("考勤范围内");
                }
                // The info window is tied to the device's position with a vertical offset of -130,
                // so it sits apart from that marker's anchor.
                InfoWindow mInfoWindow = new InfoWindow(infoView, myLatLng, -130);
                baiduMap.showInfoWindow(mInfoWindow);

                // The camera target and zoom both come from the pair of points, so every fix
                // reframes the view around the point and the device together.
                LatLng centerLatLng = MapUtils.getCenterLatLng(companyLatLng, myLatLng);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(centerLatLng).zoom(MapUtils.getZoom(companyLatLng, myLatLng));
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // Listeners are told of the fix only after the map has been redrawn and the camera
                // animation started.
                if (locationListener == null) {
                    return;
                }
                locationListener.onLocationChanged(location);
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

    /**
     * Only pauses the map view; the location helper keeps running.
     */
    @Override
    public void stopLocation() {
        mapView.onPause();
    }

    /**
     * Resumes the map view; overlays are removed only at the start of each location callback.
     */
    @Override
    public void clearOverlays() {
        mapView.onResume();
    }

    /**
     * Restarts the location helper, so the next fix redraws and reframes the map; it does nothing
     * if the helper is null.
     */
    @Override
    public void moveToMyLocation() {
        if (locationUtils == null) {
            return;
        }
        locationUtils.restart();
    }

    /**
     * Stops location, disables the my-location layer, destroys the map view and nulls it. Call it
     * last, since stopLocation and clearOverlays dereference mapView afterwards.
     */
    @Override
    public void startLocation() {
        locationUtils.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }
}
