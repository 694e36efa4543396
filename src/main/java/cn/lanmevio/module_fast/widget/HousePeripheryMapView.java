/*
 * Shows a house's position on a Baidu map, surrounds it with nearby points of interest for one
 * keyword category, and plans a walking route to whichever point the user taps. showHouse and
 * setKeyword clear the map, add the house marker, start a nearby search and centre the camera. The
 * search callback stores the results in poiList and draws them as info windows. A tap on a window
 * calls searchRoute, which redraws the windows with that point highlighted and reports the walking
 * result through RouteListener. The host must forward onResume, onPause and destroy so the map and
 * search objects follow the screen's lifecycle.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapZoomUtils;
import unnamed.R;
import unnamed.WalkRouteOverlay;

public class HousePeripheryMapView extends FrameLayout {
    /**
     * Created in initMap and set back to null by destroy, after which onPause, onResume and
     * showHouse do nothing.
     */
    public MapView mapView = null;
    public BaiduMap baiduMap;
    public PoiSearch poiSearch;
    /**
     * Starts empty, so a showHouse call before any setKeyword searches with an empty keyword and
     * gets no matching icon.
     */
    public String keyword = "";
    public Context context;
    /**
     * House coordinates, stored by showHouse and read by every later search, route and redraw;
     * they stay 0,0 until showHouse is called.
     */
    public double latitude, longitude;
    public RouteListener routeListener;
    /**
     * Results of the latest nearby search, kept so searchRoute can redraw the same points with one
     * of them highlighted.
     */
    public List<PoiInfo> poiList;
    /**
     * Holds the most recent route search; route callbacks compare against it to drop results from
     * searches that have been replaced.
     */
    public RoutePlanSearch routePlanSearch;
    /**
     * Callback for a finished walking route: the tapped point's name and the first route line's
     * duration and distance, as the SDK reports them.
     */
    public interface RouteListener {
        /**
         * 搜索诶结果
         * @param name
         * @param duration
         * @param distance
         */
        void onRouteResult(String name, long duration, int distance);
    }

    public HousePeripheryMapView(@NonNull Context context) {
        super(context);
        // The context is stored before initMap because initMap builds the MapView and later views
        // from this field.
        this.context = context;
        initMap();
    }
    public HousePeripheryMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Same order as the one-argument constructor: context first, then initMap.
        this.context = context;
        initMap();
    }
    //设置房源的marker
    private void setHouseMarker(LatLng latLng) {
        // Without a map there is nothing to draw on, so the marker is skipped quietly.
        if (baiduMap == null) {
            return;
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_house_marker);
        if (bitmapDescriptor != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(bitmapDescriptor);
            // The house marker is draggable, but nothing reads its new position; latitude and
            // longitude keep the values given to showHouse.
            markerOptions.draggable(true);
            baiduMap.addOverlay(markerOptions);
        }
    }

    /**
     * 获取icon资源Id(未选中状态)
     *
     * @param keyword
     * @return
     */
    public final int getIconResId(String keyword) {
        // Any keyword outside the eight categories returns 0, and setBackgroundResource(0) then
        // leaves the icon with no background image.
        int resId = 0;
        if ("公交".equals(keyword)) {
            resId = R.mipmap.ic_bus_normal;
        } else if ("地铁".equals(keyword)) {
            resId = R.mipmap.ic_subway_normal;
        } else if ("教育".equals(keyword)) {
            resId = R.mipmap.ic_education_normal;
        } else if ("购物".equals(keyword)) {
            resId = R.mipmap.ic_shopping_normal;
        } else if ("医院".equals(keyword)) {
            resId = R.mipmap.ic_hospital_normal;
        } else if ("健身".equals(keyword)) {
            resId = R.mipmap.ic_fitness_normal;
        } else if ("美食".equals(keyword)) {
            resId = R.mipmap.ic_food_normal;
        } else if ("银行".equals(keyword)) {
            resId = R.mipmap.ic_bank_normal;
        }
        return resId;
    }

    /**
     * 获取icon资源Id(选中状态)
     *
     * @param keyword 查询的关键字
     * @return 返回的结果
     */
    public final int getSelectedIconResId(String keyword) {
        // Same keyword table as getIconResId but for highlighted icons; unknown keywords also give
        // 0.
        int resId = 0;
        if ("公交".equals(keyword)) {
            resId = R.mipmap.ic_bus_selected;
        } else if ("地铁".equals(keyword)) {
            resId = R.mipmap.ic_subway_selected;
        } else if ("教育".equals(keyword)) {
            resId = R.mipmap.ic_education_selected;
        } else if ("购物".equals(keyword)) {
            resId = R.mipmap.ic_shopping_selected;
        } else if ("医院".equals(keyword)) {
            resId = R.mipmap.ic_hospital_selected;
        } else if ("健身".equals(keyword)) {
            resId = R.mipmap.ic_fitness_selected;
        } else if ("美食".equals(keyword)) {
            resId = R.mipmap.ic_food_selected;
        } else if ("银行".equals(keyword)) {
            resId = R.mipmap.ic_bank_selected;
        }

        return resId;
    }

    //初始化地图
    public final void initMap() {
        //定义mapView的初始化选项
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        // The built-in controls and the tilt and rotate gestures are turned off, so the map stays
        // flat and north-up for the markers.
        baiduMapOptions.zoomControlsEnabled(false);
        baiduMapOptions.scaleControlEnabled(false);
        baiduMapOptions.compassEnabled(false);
        baiduMapOptions.overlookingGesturesEnabled(false);
        baiduMapOptions.rotateGesturesEnabled(false);
        //定义mapView
        mapView = new MapView(context, baiduMapOptions);
        //设置地图大小
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Added with MATCH_PARENT in both directions so the map fills this FrameLayout.
        addView(mapView, layoutParams);
        //影藏logo
        View childAt = mapView.getChildAt(1);
        // Only child index 1 of the MapView is hidden, and only when it is an ImageView or
        // ZoomControls, so a different child layout is left untouched. INVISIBLE keeps the child's
        // space.
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        //获取baiduMap
        baiduMap = mapView.getMap();
        // Enabled here and disabled again in destroy.
        baiduMap.setMyLocationEnabled(true);
    }

    /**
     * 设置房源所在位置
     *
     * @param latitude
     * @param longitude
     */
    public void showHouse(double latitude, double longitude) {
        // Coordinates are stored before the null check, so they are kept even after destroy.
        this.latitude = latitude;
        this.longitude = longitude;
        if (mapView == null) {
            return;
        }
        // Clearing removes the old marker, windows and route before the house is drawn again.
        baiduMap.clear();
        //把房子的点加上
        LatLng latLng = new LatLng(latitude, longitude);
        setHouseMarker(latLng);
        // Passing null as the selection makes every result draw in the normal, unselected style.
        searchNearby(null, latLng, keyword);
        // Zoom 16 frames the house and its nearby area.
        moveCamera(latLng, 16);
    }

    /**
     * 销毁地图所有的东西
     */
    public void destroy() {
        // destroy only releases the most recent PoiSearch and RoutePlanSearch, because each new
        // search overwrites these fields.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }

        if (mapView != null) {
            // After onDestroy the field is set to null so later lifecycle calls skip the map.
            mapView.onDestroy();
            mapView = null;
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
    }

    /**
     * 当activity执行onPause()方法时执行mapView.onPause()，实现地图生命周期管理
     */
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }

    }

    /**
     * 当activity执行onResume()方法时执行mapView.onResume()，实现地图生命周期管理
     */
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 搜索附近的POI
     *
     * @param select
     * @param latLng
     */
    public final void searchNearby(final String select, LatLng latLng, String keyword) {
        //创建poi检索实例
        poiSearch = PoiSearch.newInstance();
        //定义poi结果监听器
        OnGetPoiSearchResultListener resultListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // The list is stored before it is drawn, so searchRoute can reuse it later; if a
                // search returns no list, the old poiList is replaced by null.
                poiList = result.getAllPoi();
                if (poiList == null) {
                    return;
                }
                // The select value captured when the search started decides which point, if any,
                // is highlighted.
                showPoiMarkers(select, poiList);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };

        //设置poi检索结果监听类
        poiSearch.setOnGetPoiSearchResultListener(resultListener);

        //构造周边检索参数对象
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        //配置周边检索参数信息
        poiNearbySearchOption.location(latLng);
        // The search looks within 3000 metres of the house and asks for the first page (index 0)
        // with up to 100 results.
        poiNearbySearchOption.radius(3000);
        poiNearbySearchOption.keyword(keyword);
        poiNearbySearchOption.pageNum(0);
        poiNearbySearchOption.pageCapacity(100);

        //发起POI周边检索请求
        poiSearch.searchNearby(poiNearbySearchOption);
    }


    /**
     * 在地图上显示POI信息窗口和房源位置
     */
    public final void showPoiMarkers(String select, List<PoiInfo> poiInfoList) {
        // Returns early with no map or no results, so searchRoute's redraw does nothing if no
        // search has filled poiList yet.
        if (baiduMap == null) {
            return;
        }
        if (poiInfoList == null) {
            return;
        }
        List<InfoWindow> infoWindowList = new ArrayList<>();

        for (int i = 0; i < poiInfoList.size(); i++) {
            final PoiInfo info = poiInfoList.get(i);
            if (info != null) {
                // Each point gets its own inflated view; its PoiInfo is stored as the tag so the
                // click handler can read it back.
                final View infoView = View.inflate(context, R.layout.view_periphery_poi, null);
                infoView.setTag(info);
                LinearLayoutCompat layoutCompat = infoView.findViewById(R.id.ll_poi);
                AppCompatImageView imageView = infoView.findViewById(R.id.iv_poi_icon);
                AppCompatTextView textView = infoView.findViewById(R.id.tv_poi_name);
                //如果是未选中的状态
                if (TextUtils.isEmpty(select)) {
                    layoutCompat.setBackgroundResource(R.mipmap.bg_poi_normal);
                    // Icons come from the keyword field, not from the keyword given to
                    // searchNearby. Both are the same when the search is started by showHouse or
                    // setKeyword.
                    imageView.setBackgroundResource(getIconResId(keyword));
                    textView.setText(info.name);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text));
                } else {//有选中的状态
                    if (select.equals(info.uid)) {//如果啊选择值的id和当前info的uid相等
                        layoutCompat.setBackgroundResource(R.mipmap.bg_poi_selected);
                        imageView.setBackgroundResource(getSelectedIconResId(keyword));
                        textView.setText(info.name);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.details_text_selected));
                    } else {
                        layoutCompat.setBackgroundResource(R.mipmap.bg_poi_normal);
                        imageView.setBackgroundResource(getIconResId(keyword));
                        textView.setText(info.name);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.widget_option_text));
                    }
                }
                //poi布局视图的点击事件
                infoView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (infoView == null) {
                            return;
                        }
                        PoiInfo poiInfo = (PoiInfo) infoView.getTag();
                        if (poiInfo == null) {
                            return;
                        }
                        // Tapping a point starts a route to it and passes its uid as the new
                        // selection, so the redraw highlights that point.
                        searchRoute(poiInfo.uid, poiInfo.name, poiInfo.location);
                    }
                });
                //创建信息窗口
                InfoWindow infoWindow = new InfoWindow(infoView, info.location, 0);
                infoWindowList.add(infoWindow);
            }
        }
        // The house is also drawn as an info window, so it still shows among the point windows
        // after searchRoute clears the marker.
        AppCompatImageView houseImageView = new AppCompatImageView(context);
        houseImageView.setImageResource(R.mipmap.ic_house_marker);
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        InfoWindow infoWindow = new InfoWindow(houseImageView, latLng, 0);
        infoWindowList.add(infoWindow);

        // All windows, points and house alike, are shown together in one call.
        baiduMap.showInfoWindows(infoWindowList);
    }

    /**
     * @param latLng 中心点
     * @param zoom   缩放的等级
     */
    public final void moveCamera(LatLng latLng, float zoom) {
        if (baiduMap == null) {
            return;
        }
        //设置中心点
        MapStatus.Builder builder = new MapStatus.Builder();
        // Target and zoom are set together and animated, so the view moves smoothly rather than
        // jumping.
        builder.target(latLng).zoom(zoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 规划从房源到选中POI的步行路线，并高亮选中的POI
     */
    public final void searchRoute(String select, final String name, LatLng latLng) {
        if (baiduMap == null) {
            return;
        }
        // Clearing removes the house marker and any earlier route before the new ones are added.
        baiduMap.clear();
        //起点的位置
        LatLng houseLatLng = new LatLng(latitude, longitude);
        //起点
        PlanNode planNodeFrom = PlanNode.withLocation(houseLatLng);
        //终点
        PlanNode planNodeTo = PlanNode.withLocation(latLng);
        //创建路线
        final RoutePlanSearch search = RoutePlanSearch.newInstance();
        // The field is replaced before the request is sent, so only this newest search's callback
        // passes the identity check below.
        routePlanSearch = search;
        //创建路线搜索监听实例
        OnGetRoutePlanResultListener planResultListener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                // A result from an older search, where search is no longer routePlanSearch, is
                // dropped so an earlier tap cannot draw over the current route.
                if (walkingRouteResult == null || search != routePlanSearch) {
                    return;
                }
                WalkRouteOverlay overlay = new WalkRouteOverlay(baiduMap);
                List<WalkingRouteLine> walkingRouteLineList = walkingRouteResult.getRouteLines();
                if (walkingRouteLineList == null) {
                    return;
                }
                // Only the first returned line is drawn and reported; an empty list draws nothing
                // and does not call the listener.
                if (walkingRouteLineList.size() > 0) {
                    WalkingRouteLine line = walkingRouteLineList.get(0);
                    if (line == null) {
                        return;
                    }
                    overlay.setData(line);
                    overlay.addToMap();
                    //监听
                    if (routeListener == null) {
                        return;
                    }
                    routeListener.onRouteResult(name, line.getDuration(), line.getDistance());
                }
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        //设置路线规划监听器
        routePlanSearch.setOnGetRoutePlanResultListener(planResultListener);
        //设置步行路线规划参数
        WalkingRoutePlanOption option = new WalkingRoutePlanOption();
        option.from(planNodeFrom);
        option.to(planNodeTo);
        //发起步行路线规划请求
        routePlanSearch.walkingSearch(option);

        // The centre and zoom from MapZoomUtils, based on the house and the chosen point, are used
        // below to frame both.
        LatLng centerLatLng = MapZoomUtils.getCenter(houseLatLng, latLng);
        float zoom = MapZoomUtils.getZoom(houseLatLng, latLng);

        // The windows are drawn again from the stored poiList with the new selection, because the
        // clear above removed them.
        showPoiMarkers(select, poiList);
        //显示
        moveCamera(centerLatLng, zoom);
    }

    public void setKeyword(String keyword) {
        if (baiduMap == null) {
            return;
        }
        // An empty keyword is ignored, so the current category and map contents stay as they are.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        baiduMap.clear();
        //把房子的点加上
        LatLng latLng = new LatLng(latitude, longitude);
        setHouseMarker(latLng);
        // Like showHouse, but it first stores the new category, which also sets the icons used for
        // its results.
        searchNearby(null, latLng, this.keyword);
        moveCamera(latLng, 16);
    }

    /**
     * 设置监听
     *
     * @param routeListener
     */
    public void setOnViewListener(RouteListener routeListener) {
        // The listener is only read when a walking route result arrives; setting it to null stops
        // the reports.
        this.routeListener = routeListener;
    }
}
