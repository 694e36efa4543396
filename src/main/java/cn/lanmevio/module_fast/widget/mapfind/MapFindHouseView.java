/*
 * Wraps a Baidu TextureMapView together with a freehand drawing layer, and renders house-search
 * data on the map as marker overlays at several levels: areas, regions, communities and subway
 * stations. It also draws boundary polygons and bus-line polylines. Each marker carries a Bundle
 * whose integer "type" (1 area, 2 region, 3 community, 4 subway) and JSON "data" let the one
 * marker click listener route a tap to the matching MapViewListener callback. The shared status
 * field (default, bus line or draw) changes behaviour: while drawing, map status changes are not
 * reported, and ensureZoom and moveToCommunity act differently. The region and community setters
 * keep cache lists keyed by region_2 or xiaoqu_id, so repeated loads only add markers for entries
 * not yet cached. The host must forward onResume, onPause and onDestroy, and must set a listener
 * to receive clicks, location fixes and drawn bounds.
 */
package cn.lanmevio.module_fast.widget.mapfind;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.MapAreaDataBean;
import cn.lanmevio.module_fast.bean.MapBorderBean;
import cn.lanmevio.module_fast.bean.MapCommunityDataBean;
import cn.lanmevio.module_fast.bean.MapRegionDataBean;
import cn.lanmevio.module_fast.bean.MapSubwayStationsBean;

import cn.lanmevio.common.utils.baidu.LocationUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.Logger;
import unnamed.MapUtils;

/**
 * 地图找房中百度地图的封装视图
 */
public class MapFindHouseView extends FrameLayout implements MapFindHouseDrawView.OnDrawListener {

    // 缩放等级 12
    public static final float ZOOM_LEVEL_LOW = 12f;
    // 地铁站可点击的最小缩放等级 14
    public static final float ZOOM_LEVEL_SUBWAY_MIN = 14f;
    // 地铁站可点击的缩放等级上限 16
    public static final float ZOOM_LEVEL_COMMUNITY_MAX = 16f;
    // 放大到大区的等级 14.5
    public static final float ZOOM_LEVEL_REGION = 14.5f;
    // 覆盖物聚焦缩放等级 16.5
    public static final float ZOOM_LEVEL_FOCUS = 6.5f + 10f;
    // 定位等级
    public static final float ZOOM_LEVEL_LOCATE = 18f;
    // 较高缩放等级 17
    public static final float ZOOM_LEVEL_HIGH = 17f;

    // 用于标签区分当前处于什么状态的标签
    // 默认
    public static final int STATUS_DEFAULT = 4369;
    // 公交线
    public static final int STATUS_BUS_LINE = 8738;
    // 绘制模式
    public static final int STATUS_DRAW = 13107;

    /**
     * Context kept from the constructor; it is used to inflate the layout, create the marker
     * views, construct the location helper and resolve colour resources.
     */
    public Context context;
    // 地图ViewGroup
    public FrameLayout mapContainer;

    // 视图回调
    public MapViewListener listener;

    // 百度地图控件
    public TextureMapView mapView = null;
    // 地图
    public BaiduMap baiduMap;

    // 绘制图层
    public MapFindHouseDrawView drawView;

    // 区域覆盖物集合
    public List<Overlay> areaOverlays;
    // 大区集合，用于判断是否有重复添加
    public List<MapRegionDataBean.AreaBean> regionList = new ArrayList<>();
    // 大区覆盖物集合
    public List<Overlay> regionOverlays;
    // 小区集合，用于判断是否有重复添加以及用于存放指定数据
    public List<MapCommunityDataBean.AreaBean> communityList = new ArrayList<>();
    // 小区覆盖物集合
    public List<Overlay> communityOverlays;
    // 地铁站覆盖物
    public List<Overlay> subwayOverlays;

    // 定位辅助
    public LocationUtils locationHelper;
    // 最近一次的定位结果
    public BDLocation location;
    // 是否只定位一次
    public boolean onlyLocation;
    // 是否需要跟随定位
    public boolean followLocation;
    // 绘制完成时记录的缩放等级
    public float cachedZoom;
    // 多边形覆盖物（由绘制获取后生成）
    public Overlay polygonOverlay;
    // 线的覆盖物
    public Overlay polylineOverlay;
    // 区域边界覆盖物
    public List<Overlay> boundaryOverlays;
    // 记录进入绘制模式前的状态
    public int statusBeforeDraw;

    // 记录当前的模式，以免对手势等操作响应
    public int status = STATUS_DEFAULT;

    /**
     * A new instance is created on every searchBusLine call after the previous one is destroyed,
     * so at most one search object is held; onDestroy destroys the last one.
     */
    public BusLineSearch busLineSearch;
    /**
     * Assigned asynchronously in the bus-line result callback. It is removed by setAreaData,
     * setRegionData and the next searchBusLine, but not by showSubwayStations, so a line and its
     * stations can share the map.
     */
    public List<Overlay> busLineOverlays;

    /**
     * Programmatic constructor. Like the XML one, it builds the whole map synchronously through
     * initView, so baiduMap is ready as soon as construction returns.
     */
    public MapFindHouseView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Constructor used for XML inflation. The attributes are passed only to FrameLayout; no custom
     * attributes are read here.
     */
    public MapFindHouseView(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化UI
     */
    public final void initView() {
        // 加载当前View的布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_map_find_house, this, true);
        // 加载控件
        mapContainer = view.findViewById(R.id.fl_map);
        // The drawing layer comes from the inflated layout, and registering this view as its
        // listener routes draw callbacks into onVisibilityChanged and onDrawFinished below.
        drawView = view.findViewById(R.id.draw_view);
        // 绑定绘制监听
        drawView.setOnViewListener(this);

        // 地图配置
        BaiduMapOptions options = new BaiduMapOptions();
        // 隐藏缩放控件
        options.zoomControlsEnabled(false);
        // 隐藏比例尺
        options.scaleControlEnabled(false);
        // 隐藏指南针
        options.compassEnabled(false);
        // 禁止俯视手势
        options.overlookingGesturesEnabled(false);
        // 禁止旋转
        options.rotateGesturesEnabled(false);

        // The options are applied through the TextureMapView constructor, so the map view is
        // created in code with them rather than declared in the layout.
        mapView = new TextureMapView(context, options);
        // 把地图添加进容器
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Index 0 places the map beneath any children the layout already put in fl_map, and
        // MATCH_PARENT makes it fill that container.
        mapContainer.addView(mapView, 0, frameLayoutParams);
        // 设置地图属性
        baiduMap = mapView.getMap();

        // 显示定位图层
        baiduMap.setMyLocationEnabled(true);
        // 开启缩放手势
        UiSettings uiSettings = baiduMap.getUiSettings();
        // The null check only skips enabling zoom gestures; the rest of the setup still runs.
        if (uiSettings != null)
            uiSettings.setZoomGesturesEnabled(true);

        // 地图定位模式
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null
        );
        // NORMAL mode does not move the camera when location data arrives, so following is done by
        // hand in onSuccess. The true flag enables the direction arrow, and null keeps the default
        // location icon.
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);
        // 地图点击事件监听
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // Taps on empty map are forwarded only when a listener is set. The tapped
                // coordinates are not passed on.
                if (listener == null)
                    return;

                // onMapClick2 takes no arguments, so the receiver learns only that the map was
                // tapped.
                listener.onMapClick2();
            }

            // Taps on the map's own points of interest are ignored.
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // 覆盖物点击监听
        baiduMap.setOnMarkerClickListener(markerClickListener);
        // 地图手势监听
        baiduMap.setOnMapGestureListener(mapGestureListener);

        // 系统定位辅助
        locationHelper = new LocationUtils(context);
        // 设置监听
        locationHelper.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onStart() {
                // The start and stop callbacks only log; they change no state.
                Logger.i("定位111", "onStart()");
            }

            @Override
            public void onStop() {
                Logger.i("定位111", "onStop()");
            }

            @Override
            public void onSuccess(BDLocation bdLocation) {
                Logger.i("定位111", "onSuccess()");
                // A null fix is ignored and the previous location stays in use, including for
                // compass updates.
                if (bdLocation == null)
                    return;
                if (baiduMap == null)
                    return;

                // 记录当前的位置
                location = bdLocation;
                // The listener hears every non-null fix, including the one that the onlyLocation
                // branch consumes below.
                if (listener != null)
                    listener.onLocationChanged(location);
                // 只定位一次时，重置标记后不再更新地图
                if (onlyLocation) {
                    // With onlyLocation set, the first fix reaches the listener but neither
                    // recentres the map nor moves the location dot. The flag is then reset, so
                    // later fixes are applied normally.
                    onlyLocation = false;
                    return;
                }
                // 判断是否需要跟随定位
                if (followLocation) {
                    // Following recentres at ZOOM_LEVEL_LOCATE, which is 18, on every fix, so a
                    // manual pan is overridden at the next update.
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MapUtils.focusOnPoint(baiduMap, latLng, ZOOM_LEVEL_LOCATE);
                }
                // 更新新的位置
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                // The location dot receives the fix's radius as its accuracy circle and the fix's
                // bearing as its direction.
                baiduMap.setMyLocationData(myLocationData);
            }

            @Override
            public void onSensorChanged(float direction) {
                // Compass updates reuse the last fix's position and radius with the new bearing.
                // Before the first fix there is no position to place, so they are ignored.
                if (location == null)
                    return;
                if (baiduMap == null)
                    return;
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(direction)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(myLocationData);
            }
        });
    }

    // 覆盖物点击监听
    public BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        // Routes marker taps by the "type" stored in each marker's extra info. A marker without
        // extra info is reported as not handled by returning false.
        @Override
        public boolean onMarkerClick(Marker marker) {
            // 获取标签
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo == null)
                return false;
            // 获取类型
            int type = extraInfo.getInt("type");
            // 获取自定义的数据
            String coordinate = extraInfo.getString("data");
            // Type 1 markers are created by setAreaData. The raw JSON string stored under "data"
            // is passed on unparsed, so the receiver must deserialize it itself.
            if (type == 1) {
                if (listener == null)
                    return false;
                listener.onAreaClick(coordinate);
            } else if (type == 2) {
                if (listener == null)
                    return false;
                // Type 2 markers are created by setRegionData, and their data string holds a
                // serialized region bean.
                listener.onRegionClick(coordinate);
            } else if (type == 3) {
                if (listener == null)
                    return false;
                // Type 3 markers are created by setCommunityData and refreshCommunities.
                listener.onCommunityClick(coordinate);
            } else if (type == 4) {
                // 判断当前地图的缩放等级
                if (baiduMap == null)
                    return false;
                // Subway markers respond only when the zoom lies in the range from 14 up to but
                // not including 16. For example, 13.9 and 16.0 both return false without calling
                // the listener, while 15.2 reaches onSubwayClick.
                float zoomLevel = MapUtils.getZoom(baiduMap);
                if (zoomLevel >= ZOOM_LEVEL_COMMUNITY_MAX)
                    return false;
                if (zoomLevel < ZOOM_LEVEL_SUBWAY_MIN)
                    return false;

                if (listener == null)
                    return false;
                listener.onSubwayClick(coordinate);
            }
            // This line is reached for every handled type and also for any unknown type; all of
            // them are reported as consumed.
            return true;
        }
    };

    // 地图手势监听
    public BaiduMap.onMapGestureListener mapGestureListener = new BaiduMap.onMapGestureListener() {

        // 用于判断是否为用户手动操作过地图
        private boolean userGesture;

        // 双指捏合手势
        @Override
        public boolean onMapKneading(Point point, Point point1, MapStatus mapStatus) {
            // Pinching is the only gesture that sets the flag, so a status change caused only by a
            // scroll, fling or double tap is reported as not user-driven.
            userGesture = true;
            return false;
        }

        // 双击手势
        @Override
        public boolean onMapDoubleTouch(Point point, MapStatus mapStatus) {
            return false;
        }

        // 双指单击手势
        @Override
        public boolean onMapTwoClick(Point point, Point point1, MapStatus mapStatus) {
            return false;
        }

        // 地图俯视手势
        @Override
        public boolean onMapOverLooking(Point point, Point point1, MapStatus mapStatus) {
            return false;
        }

        // 滑动地图手势
        @Override
        public boolean onMapScroll(Point point, Point point1, MapStatus mapStatus) {
            // Scrolls leave userGesture untouched, as do flings, double taps, two-finger taps and
            // overlooking.
            return false;
        }

        // 快速滑动地图手势
        @Override
        public boolean onMapFling(MotionEvent motionEvent, float v, float v1, MapStatus mapStatus) {
            return false;
        }

        // 地图状态改变结束
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // While drawing, status changes are not reported and the flag is left set. A pinch
            // made in draw mode is therefore reported with the first status change after leaving
            // it.
            if (status == STATUS_DRAW)
                return;

            if (listener == null)
                return;
            // Reports whether a pinch happened since the last report, then clears the flag so the
            // next change starts fresh.
            listener.onMapStatusChange(userGesture, mapStatus);
            // 重置
            userGesture = false;
        }
    };

    /**
     * 绘制接口实现
     */
    // 绘制可见性变化
    @Override
    public void onVisibilityChanged(boolean visibility) {
        // 发送状态改变
        if (listener == null)
            return;
        // Shows or hides of the drawing layer are forwarded to the listener as the draw state.
        listener.onDrawStateChanged(visibility);
    }

    /**
     * 绘制完毕后的地图边界变换
     */
    @Override
    public void onDrawFinished(LinkedList<Point> points,
                               Point southWest,
                               Point northEast) {
        // 转点为经纬度
        LinkedList<LatLng> pointsFinal = new LinkedList<>();
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            // Each drawn screen point is projected to a latitude and longitude through the camera
            // as it stands at this moment, before the polygon is drawn and focused.
            LatLng log = MapUtils.screenToLatLng(
                    baiduMap,
                    point
            );
            // The converted list keeps the drawing order, and drawPolygon uses it as the polygon's
            // vertex order.
            pointsFinal.add(log);
        }
        // 拉面
        drawPolygon(pointsFinal);
        // 聚焦到最适宜的范围内
        MapUtils.focusDrawnArea(baiduMap, pointsFinal);

        // Without a listener the method stops here. No bounds are reported and cachedZoom is not
        // recorded, so ensureZoom later has nothing to restore.
        if (listener == null)
            return;

        // The two bounding corners handed over by the draw layer are converted separately and
        // passed with the north-east corner first.
        LatLng northEastLatLng = MapUtils.screenToLatLng(
                baiduMap,
                northEast
        );

        LatLng southWestLatLng = MapUtils.screenToLatLng(
                baiduMap,
                southWest
        );

        listener.onDrawBoundsChanged(
                northEastLatLng, southWestLatLng
        );

        // 记录下当前的缩放等级
        cachedZoom = MapUtils.getZoom(baiduMap);
    }

    /**
     * 设置多边形的背景
     */
    public final void drawPolygon(List<LatLng> points) {
        // 判断地图控件是否创建
        if (baiduMap == null)
            return;
        // 清空绘制图层
        baiduMap.clear();
        // 设置配置
        PolygonOptions options = new PolygonOptions()
                // 设置覆盖点
                .points(points)
                // 设置线段宽度与颜色
                .stroke(new Stroke(10, ContextCompat.getColor(context, R.color.map_stroke)))
                // 设置覆盖物填充颜色
                .fillColor(ContextCompat.getColor(context, R.color.map_fill));

        // 添加覆盖物
        polygonOverlay = baiduMap.addOverlay(options);
    }

    /**
     * 绘制折线
     */
    public final void drawPolyline(List<LatLng> points) {
        // Unlike drawPolygon, this does not clear the map. polylineOverlay is overwritten with the
        // new line, and an earlier line is not removed here.
        PolylineOptions options = new PolylineOptions()
                // 设置宽度
                .width(11)
                // 设置颜色
                .color(ContextCompat.getColor(context, R.color.map_stroke))
                // 设置线段
                .points(points);
        // 添加绘制并记录
        polylineOverlay = baiduMap.addOverlay(options);
    }

    /**
     * 开启跟随定位
     */
    public void startFollowLocation() {
        // Nothing happens without a location helper. Once the flag is set, each successful fix
        // recentres the map at zoom 18.
        if (locationHelper == null)
            return;
        followLocation = true;
        // 开启定位
        locationHelper.start();
    }

    /**
     * 关闭跟随定位
     */
    public void stopFollowLocation() {
        // Clearing the flag makes later fixes update only the location dot without moving the
        // camera. The helper is started here rather than stopped, so fixes keep arriving.
        if (locationHelper == null)
            return;
        followLocation = false;
        locationHelper.start();
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // 销毁定位
        if (locationHelper != null)
            locationHelper.stop();
        // 关闭定位图层
        if (baiduMap != null)
            baiduMap.setMyLocationEnabled(false);
        // 销毁公交检索
        if (busLineSearch != null)
            busLineSearch.destroy();
        // 销毁地图
        if (mapView != null) {
            // Teardown runs in order: location updates, the location layer, the bus search, then
            // the map view. Nulling mapView makes later onPause and onResume calls do nothing, but
            // baiduMap is not cleared.
            mapView.onDestroy();
            mapView = null;
        }
    }

    /**
     * 暂停地图
     */
    public void onPause() {
        if (mapView != null) {
            // Must be forwarded from the host's lifecycle. It does nothing after onDestroy.
            mapView.onPause();
        }
    }

    /**
     * 恢复地图
     */
    public void onResume() {
        if (mapView != null) {
            // Must be forwarded from the host's lifecycle. It does nothing after onDestroy.
            mapView.onResume();
        }
    }

    /**
     * 以指定位置为中心点
     */
    public void moveToPoint(LatLng target) {
        //   指定位置
        if (target == null)
            return;
        //   移动
        MapUtils.focusOnPoint(baiduMap, target, ZOOM_LEVEL_FOCUS);
    }

    /**
     * 如果当前处于绘制模式且缩放等级低于绘制完成时记录的等级，则调整到记录的等级。
     */
    public void ensureZoom(LatLng targetPoint) {
        // 没有记录缩放等级
        if (cachedZoom <= 0)
            return;
        // 如果处于绘制模式
        if (status != STATUS_DRAW)
            return;
        // 检测当前的缩放等级是否低于记录的缩放等级
        float zoom = MapUtils.getZoom(baiduMap);
        // Only ever zooms in. For example, with cachedZoom at 15.3 and a current zoom of 13.0, the
        // map zooms to 15.3 around targetPoint; at a current 16.0 it is left alone.
        if (zoom >= cachedZoom)
            return;
        // 调整到记录的缩放等级
        MapUtils.zoomToPoint(baiduMap,
                targetPoint,
                cachedZoom
        );
    }

    /**
     * 将地图中心移到目标点上方
     */
    public void moveCenterAbove(LatLng targetPoint) {
        // 坐标
        if (targetPoint == null)
            return;
        // 不可用
        if (baiduMap == null)
            return;
        // 获取屏幕高度
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        // 地图的坐标原点为左上方
        Point pointTop = new Point();
        // Sampling at x equal to 0 is enough because only latitude is used, and with rotation and
        // overlooking disabled at setup, latitude depends only on the screen row.
        pointTop.set(0, 0);
        LatLng latLngTop = MapUtils.screenToLatLng(
                baiduMap, pointTop
        );
        // 获取下方的点
        Point pointBottom = new Point();
        // The second sample sits height divided by 4.2 pixels down, using the full display height
        // from system resources rather than this view's height. For example, 2100 px gives row
        // 500.
        pointBottom.set(0, (int) (height / 4.2));
        LatLng latLngBottom = MapUtils.screenToLatLng(
                baiduMap, pointBottom
        );
        // 获取两个经纬度距离
        double sub = latLngTop.latitude - latLngBottom.latitude;
        // 将点的位置再向上偏移
        if (targetPoint == null)
            return;
        // If row 0 maps to latitude 40.010 and row 500 maps to 40.000, sub is 0.010. A target at
        // 39.950 then gives a centre of 39.940, so the target appears about 500 px above the
        // centre. Math.abs keeps the shift southward.
        LatLng targetPointAbove = new LatLng(
                targetPoint.latitude - Math.abs(sub),
                targetPoint.longitude
        );
        MapUtils.moveToCenter(
                baiduMap, targetPointAbove
        );
    }

    /**
     * 聚焦点位
     */
    public void focusPoints(List<LatLng> points) {
        // Does nothing while no map exists.
        if (baiduMap == null)
            return;

        // A null or empty list leaves the camera where it is.
        if (points == null || points.size() <= 0)
            return;

        // 获取第一个
        LatLng latLng = points.get(0);
        // A null first element stops the method, even when later points are valid.
        if (latLng == null)
            return;

        // Only the first point is used as the centre. Several points zoom to 14.5 around it, and a
        // single point zooms to 16.5.
        if (points.size() > 1) {
            // 多个，聚焦大区
            MapUtils.focusOnPoint(
                    baiduMap, latLng, ZOOM_LEVEL_REGION
            );
        } else {
            // 仅包含一条数据，聚焦小区
            MapUtils.focusOnPoint(
                    baiduMap, latLng, ZOOM_LEVEL_FOCUS
            );
        }

    }

    /**
     * 清除区域边界
     */
    public void clearBoundary() {
        // Overlays are removed from the map but the list still holds them, so the next
        // setAreaBoundary removes them again before replacing the list.
        if (baiduMap == null)
            return;
        // 检查是否存在边界覆盖物
        if (boundaryOverlays == null)
            return;
        // 移除边界覆盖物
        baiduMap.removeOverLays(boundaryOverlays);
    }

    /**
     * 清空小区
     */
    public void clearCommunities() {
        if (baiduMap == null)
            return;

        // 检查是否包含小区
        if (communityOverlays == null || communityOverlays.size() <= 0)
            return;
        // 移除小区
        baiduMap.removeOverLays(communityOverlays);
        // The cache is cleared along with the overlays, so the next setCommunityData draws every
        // community again instead of skipping them as duplicates. communityOverlays still holds
        // the removed overlays.
        communityList.clear();
    }

    /**
     * 清空大区
     */
    public void clearRegions() {
        if (baiduMap == null)
            return;

        // 清空大区
        if (regionOverlays == null || regionOverlays.size() <= 0)
            return;
        baiduMap.removeOverLays(regionOverlays);
        // Clearing the region cache means the next setRegionData treats every region as new and
        // creates a marker for each.
        regionList.clear();
    }

    /**
     * 移动到小区
     */
    public void moveToCommunity(MapCommunityDataBean.AreaBean community) {
        // Null input or a missing map leaves the camera unchanged.
        if (community == null)
            return;
        if (baiduMap == null)
            return;
        // 获取屏幕高度
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        // 地图的坐标原点为左上方
        Point pointTop = new Point();
        pointTop.set(0, 0);
        LatLng latLngTop = MapUtils.screenToLatLng(
                baiduMap, pointTop
        );
        // 获取下方的点
        Point pointBottom = new Point();
        // The same upward offset as moveCenterAbove is computed: the latitude span between the top
        // row and the row at screen height divided by 4.2.
        pointBottom.set(0, (int) (height / 4.2));
        LatLng latLngBottom = MapUtils.screenToLatLng(
                baiduMap, pointBottom
        );
        // 获取两个经纬度距离
        double sub = latLngTop.latitude - latLngBottom.latitude;
        // 将点的位置再向上偏移
        LatLng pointCenter = community.getLatLng();
        // A community without coordinates stops the method before the camera moves and before any
        // selection is restyled.
        if (pointCenter == null)
            return;
        LatLng targetPoint = new LatLng(
                pointCenter.latitude - Math.abs(sub),
                pointCenter.longitude
        );
        // The camera centres south of the community, so its marker appears in the upper part of
        // the screen.
        MapUtils.moveToCenter(
                baiduMap, targetPoint
        );

        // 仅在绘制模式下更新小区
        if (status != STATUS_DRAW) {
            // Outside draw mode the map only recentres; selection markers are restyled only in
            // draw mode.
            return;
        }

        // 更新小区
        refreshCommunities(community);
    }

    /**
     * 更新小区
     */
    public void refreshCommunities(MapCommunityDataBean.AreaBean community) {
        // Null input, a missing map, an empty id or an empty overlay list each end the method
        // without changes.
        if (community == null)
            return;

        if (baiduMap == null)
            return;

        // Selection is matched by xiaoqu_id, and an empty id matches nothing.
        String communityId = community.xiaoqu_id;
        if (TextUtils.isEmpty(communityId))
            return;

        // 存在小区覆盖物
        if (communityOverlays == null || communityOverlays.size() <= 0)
            return;

        // 要更新的项
        List<MapCommunityDataBean.AreaBean> refreshCommunities = new ArrayList<>();

        // 移除该覆盖物
        for (int i = communityOverlays.size() - 1; i >= 0; i--) {
            // 获取下标项的覆盖物以及id，看看选中的覆盖物是否存在于集合中
            Overlay overlay = communityOverlays.get(i);
            // The loop runs from the end so that communityOverlays.remove(i) cannot shift entries
            // that have not been visited yet.
            if (overlay == null)
                continue;
            Bundle extraInfo = overlay.getExtraInfo();
            if (extraInfo == null)
                continue;
            String id = extraInfo.getString("id");
            if (TextUtils.isEmpty(id))
                continue;

            // Three cases rebuild a marker: the selected target stays selected, any other selected
            // marker is deselected, and an unselected target becomes selected. For example, with A
            // selected and B and C plain, targeting C re-adds A plain and C selected while B stays
            // untouched.
            boolean isCheck = extraInfo.getBoolean("isCheck");

            // 已选中的目标小区，保持选中状态
            if (communityId.equals(id) && isCheck) {
                String coordinate = extraInfo.getString("data");
                if (!TextUtils.isEmpty(coordinate)) {
                    // The JSON copy stored on the marker itself is parsed back, so the rebuilt
                    // marker reflects what was stored at creation, not the current communityList
                    // entry.
                    MapCommunityDataBean.AreaBean areaBean = new Gson().fromJson(
                            coordinate,
                            MapCommunityDataBean.AreaBean.class
                    );
                    if (areaBean != null) {
                        // 更新选中状态
                        areaBean.isCheck = true;
                        // Re-selecting the already selected community still rebuilds its marker,
                        // so repeated calls with the same target leave it selected.
                        refreshCommunities.add(areaBean);
                    }
                }
                // 移除该覆盖物
                List<Overlay> tempOverlays = new ArrayList<>();
                tempOverlays.add(overlay);
                // Each matched overlay is removed both from the map and from communityOverlays, so
                // the rebuilt marker does not sit on top of a stale copy.
                baiduMap.removeOverLays(tempOverlays);
                //  从缓存中移除
                communityOverlays.remove(i);
            }
            // 其他已选中的小区更新为未选中样式
            else if (isCheck) {
                String coordinate = extraInfo.getString("data");
                if (!TextUtils.isEmpty(coordinate)) {
                    MapCommunityDataBean.AreaBean areaBean = new Gson().fromJson(
                            coordinate,
                            MapCommunityDataBean.AreaBean.class
                    );
                    if (areaBean != null) {
                        // 更新选中状态
                        areaBean.isCheck = false;
                        // A deselected marker goes back into the rebuild list with isCheck false,
                        // which lowers its zIndex from 4 to 3 when it is redrawn.
                        refreshCommunities.add(areaBean);
                    }
                }
                // 移除该覆盖物
                List<Overlay> tempOverlays = new ArrayList<>();
                tempOverlays.add(overlay);
                baiduMap.removeOverLays(tempOverlays);
                //  从缓存中移除
                communityOverlays.remove(i);
            }
            // 未选中的目标小区更新为选中样式
            else if (communityId.equals(id)) {
                String coordinate = extraInfo.getString("data");
                if (!TextUtils.isEmpty(coordinate)) {
                    MapCommunityDataBean.AreaBean areaBean = new Gson().fromJson(
                            coordinate,
                            MapCommunityDataBean.AreaBean.class
                    );
                    if (areaBean != null) {
                        // 更新选中状态
                        areaBean.isCheck = true;
                        // The target that was not selected is rebuilt with isCheck true, which
                        // raises it above the plain markers.
                        refreshCommunities.add(areaBean);
                    }
                }
                // 移除该覆盖物
                List<Overlay> tempOverlays = new ArrayList<>();
                tempOverlays.add(overlay);
                baiduMap.removeOverLays(tempOverlays);
                //  从缓存中移除
                communityOverlays.remove(i);
            }
        }

        // 根据刷新的列表将缓存中的存在的项更新
        for (int i = communityList.size() - 1; i >= 0; i--) {
            // Cached entries take the new isCheck of any rebuilt community with the same id, so
            // the cache agrees with the markers on which community is selected.
            MapCommunityDataBean.AreaBean areaBean = communityList.get(i);
            if (areaBean == null)
                continue;
            String id = areaBean.xiaoqu_id;
            if (TextUtils.isEmpty(id))
                continue;
            // 更新
            for (int j = 0; j < refreshCommunities.size(); j++) {
                MapCommunityDataBean.AreaBean refreshArea = refreshCommunities.get(j);
                if (refreshArea == null)
                    continue;
                // Several rebuilt entries sharing one id would each overwrite the flag, and the
                // last one in the list wins.
                if (id.equals(refreshArea.xiaoqu_id))
                    // 重置选中状态
                    areaBean.isCheck = refreshArea.isCheck;
            }
        }

        // 地图覆盖物的创建
        List<OverlayOptions> options = new ArrayList<>();
        // 地点集合
        List<LatLng> points = new ArrayList<>();

        // 循环配置覆盖物
        for (MapCommunityDataBean.AreaBean areaBean : refreshCommunities) {
            // Null beans are skipped, so fewer markers may be added than beans were collected.
            if (areaBean == null)
                continue;
            // 创建覆盖物视图
            MapFindHouseCommunityView mapFindHouseDistrictView = new MapFindHouseCommunityView(context);
            // 绑定数据
            mapFindHouseDistrictView.bindCommunity(areaBean);
            // 获取小区的经纬度
            LatLng latLng = new LatLng(areaBean.getLan(), areaBean.getLng());
            // 记录地点
            points.add(latLng);
            // 将View转为图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(mapFindHouseDistrictView);
            Bundle bundle = new Bundle();
            // Type 3 routes taps to onCommunityClick, and later refreshCommunities calls read the
            // id and isCheck stored with it.
            int type = 3;
            // 类型为小区
            bundle.putInt("type", type);
            // 地点id
            bundle.putString("id", areaBean.xiaoqu_id);
            // 是否选中
            // 选中：true
            // 未选中：false
            bundle.putBoolean("isCheck", areaBean.isCheck);
            // 该点对应的数据
            Gson gson = new Gson();
            // The full bean is serialized onto the marker, and both the click callback and the
            // next restyle read it back.
            bundle.putString("data", gson.toJson(areaBean));
            int heightOffset = mapFindHouseDistrictView.getHeight() / 10;
            // 配置
            OverlayOptions markerOptions = new MarkerOptions()
                    .extraInfo(bundle)
                    // 设置经纬度
                    .position(latLng)
                    // 添加View
                    .icon(bitmapDescriptor)
                    // 选中的覆盖物层级更高
                    .zIndex(areaBean.isCheck ? 4 : 3)
                    // 纵向偏移
                    .yOffset(heightOffset)
                    .clickable(true);
            // 添加
            options.add(markerOptions);
        }

        // 集合不存在时初始化地点并添加，存在时则往已添加的覆盖物集合中增加新的覆盖物
        if (communityOverlays == null)
            communityOverlays = baiduMap.addOverlays(options);
        else
            communityOverlays.addAll(baiduMap.addOverlays(options));
    }

    /**
     * 设置边界
     */
    public void setAreaBoundary(List<List<MapBorderBean>> list) {
        // Does nothing while no map exists.
        if (baiduMap == null)
            return;

        // 移除之前的
        if (boundaryOverlays != null)
            baiduMap.removeOverLays(boundaryOverlays);

        // Old boundaries are removed before the empty check, so passing null or an empty list
        // simply clears them.
        if (list == null || list.size() <= 0)
            return;

        // 设置边界
        List<OverlayOptions> options = new ArrayList<>();
        // 多边形集合
        for (int i = 0; i < list.size(); i++) {
            List<MapBorderBean> borders = list.get(i);
            // Null or empty groups are skipped, while the remaining groups each become their own
            // polygon.
            if (borders == null || borders.size() <= 0)
                continue;

            List<LatLng> points = new ArrayList<>();
            // 设置多边形覆盖物经纬度
            for (MapBorderBean border : borders) {
                // getLan is used as latitude and getLng as longitude, matching how the other bean
                // types are placed.
                LatLng latLng = new LatLng(border.getLan(), border.getLng());
                // 添加经纬度
                points.add(latLng);
            }
            // 有效检测
            if (points.size() < 3)
                continue;
            // 设置多边形覆盖物
            PolygonOptions boundaryOptions = new PolygonOptions()
                    // 设置经纬度
                    .points(points)
                    // 设置层级
                    .zIndex(0)
                    // 设置线段宽度与颜色
                    .stroke(new Stroke(1, ContextCompat.getColor(context, R.color.map_stroke)))
                    // 设置背景
                    .fillColor(ContextCompat.getColor(context, R.color.map_fill));
            // Boundaries use zIndex 0 with a 1 px stroke, below every marker layer, which uses
            // levels 1 to 4. Groups with fewer than three points were skipped just above because a
            // polygon needs three vertices.
            options.add(boundaryOptions);
        }
        // 添加至地图上
        boundaryOverlays = baiduMap.addOverlays(options);
    }

    /**
     * 设置区域数据
     */
    public void setAreaData(MapAreaDataBean data) {
        // Does nothing while no map exists.
        if (baiduMap == null)
            return;

        // 移除渲染
        baiduMap.removeOverLays(areaOverlays);
        // An area load clears every marker layer, the bus line and both caches. Boundaries and a
        // drawn polygon stay on the map.
        baiduMap.removeOverLays(regionOverlays);
        regionList.clear();
        baiduMap.removeOverLays(communityOverlays);
        baiduMap.removeOverLays(busLineOverlays);
        baiduMap.removeOverLays(subwayOverlays);
        communityList.clear();

        // Clearing happens before the null check, so null data leaves these layers empty.
        if (data == null)
            return;

        // 获取数据
        List<MapAreaDataBean.AreaBean> areaBeans = data.area;
        if (areaBeans == null || areaBeans.size() <= 0)
            return;

        // 地图覆盖物的创建
        List<OverlayOptions> options = new ArrayList<>();

        // 集合点位
        List<LatLng> points = new ArrayList<>();

        // 循环配置覆盖物
        for (MapAreaDataBean.AreaBean areaBean : areaBeans) {
            if (areaBean == null)
                continue;
            // 创建覆盖物视图
            MapFindHouseAreaView mapFindHouseAreaView = new MapFindHouseAreaView(context);
            // 绑定数据
            mapFindHouseAreaView.bindArea(areaBean);
            // The bean supplies its own LatLng, unlike communities, which are built from getLan
            // and getLng.
            LatLng points1 = areaBean.getLatLng();
            // 记录点位
            points.add(points1);
            // 将View转为图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(mapFindHouseAreaView);
            Bundle bundle = new Bundle();
            // 类型
            bundle.putInt("type", 1);
            // 该点对应的数据
            Gson gson = new Gson();
            // The serialized bean travels with the marker and is the string onAreaClick receives.
            bundle.putString("data", gson.toJson(areaBean));
            int height = mapFindHouseAreaView.getHeight() / 2;
            // 配置
            OverlayOptions markerOptions = new MarkerOptions()
                    .extraInfo(bundle)
                    // 设置经纬度
                    .position(points1)
                    // 添加View
                    .icon(bitmapDescriptor)
                    // 纵向偏移
                    .yOffset(height)
                    // 设置层级
                    .zIndex(1)
                    .clickable(true);
            // 添加
            options.add(markerOptions);
        }
        // 初始化地点并添加
        areaOverlays = baiduMap.addOverlays(options);
    }

    // 设置小区数据
    public void setCommunityData(MapCommunityDataBean data) {
        // Does nothing while no map exists.
        if (baiduMap == null)
            return;

        // 移除渲染
        baiduMap.removeOverLays(areaOverlays);
        // Areas and regions are cleared, but existing community markers, the bus line and subway
        // stations stay, so communities accumulate across loads.
        baiduMap.removeOverLays(regionOverlays);
        regionList.clear();

        if (data == null)
            return;

        // 获取数据
        List<MapCommunityDataBean.AreaBean> areaBeans =
                data.area;
        if (areaBeans == null || areaBeans.size() <= 0)
            return;

        // 新数据中与缓存重复的小区将被移除
        List<MapCommunityDataBean.AreaBean> layoutParams = data.area;
        // 若已拿到缓存
        if (communityList != null) {
            // 移除存在与集合中的重复项
            for (int i = communityList.size() - 1; i >= 0; i--) {
                // 缓存中的小区数据
                MapCommunityDataBean.AreaBean areaBean = communityList.get(i);
                if (areaBean == null)
                    continue;
                String id = areaBean.xiaoqu_id;
                if (TextUtils.isEmpty(id))
                    continue;
                // 如果新数据中的小区id与缓存中的小区id匹配，移除该小区
                for (int j = layoutParams.size() - 1; j >= 0; j--) {
                    // layoutParams is the same list object as data.area, so duplicates are removed
                    // from the caller's data itself.
                    MapCommunityDataBean.AreaBean selectAreaBean = layoutParams.get(j);
                    if (selectAreaBean == null)
                        continue;
                    String selectAreaId = selectAreaBean.xiaoqu_id;
                    if (TextUtils.isEmpty(selectAreaId))
                        continue;
                    // For example, if the cache holds ids 1 and 2 and the new data has 2 and 3,
                    // then 2 is removed and only 3 is drawn, while the cache becomes 1, 2, 3.
                    if (id.equals(selectAreaId))
                        layoutParams.remove(j);
                }
            }
            // 将新的小区存入集合中
            communityList.addAll(layoutParams);
        }

        // When every community was already cached, the method ends without adding markers.
        if (layoutParams == null || layoutParams.size() <= 0)
            return;

        // 地图覆盖物的创建
        List<OverlayOptions> options = new ArrayList<>();

        // 集合点位
        List<LatLng> points = new ArrayList<>();

        // 循环配置覆盖物
        for (MapCommunityDataBean.AreaBean areaBean : layoutParams) {
            if (areaBean == null)
                continue;
            // 创建覆盖物视图
            MapFindHouseCommunityView mapFindHouseDistrictView = new MapFindHouseCommunityView(context);
            // 绑定数据
            mapFindHouseDistrictView.bindCommunity(areaBean);
            // 获取小区的经纬度
            LatLng latLng = new LatLng(areaBean.getLan(), areaBean.getLng());
            // 记录地点
            points.add(latLng);
            // 将View转为图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(mapFindHouseDistrictView);
            Bundle bundle = new Bundle();
            // Type 3 routes taps to onCommunityClick. Selected markers get zIndex 4 so they draw
            // above plain ones at 3.
            int type = 3;
            // 类型为小区
            bundle.putInt("type", type);
            // 地点id
            bundle.putString("id", areaBean.xiaoqu_id);
            // 是否选中
            // 选中：true
            // 未选中：false
            bundle.putBoolean("isCheck", areaBean.isCheck);
            // 该点对应的数据
            Gson gson = new Gson();
            // Stores the bean as JSON so a tap or refreshCommunities can recover it without
            // looking it up in communityList.
            bundle.putString("data", gson.toJson(areaBean));
            int heightOffset = mapFindHouseDistrictView.getHeight() / 10;
            // 配置
            OverlayOptions markerOptions = new MarkerOptions()
                    .extraInfo(bundle)
                    // 设置经纬度
                    .position(latLng)
                    // 添加View
                    .icon(bitmapDescriptor)
                    // 选中的覆盖物层级更高
                    .zIndex(areaBean.isCheck ? 4 : 3)
                    // 纵向偏移
                    .yOffset(heightOffset)
                    .clickable(true);
            // 添加
            options.add(markerOptions);
        }

        // 集合不存在时初始化地点并添加，存在时则往已添加的覆盖物集合中增加新的覆盖物
        if (communityOverlays == null)
            communityOverlays = baiduMap.addOverlays(options);
        else
            communityOverlays.addAll(baiduMap.addOverlays(options));
    }

    // 设置大区数据
    public void setRegionData(MapRegionDataBean data) {
        // Does nothing while no map exists.
        if (baiduMap == null)
            return;

        // 移除渲染
        baiduMap.removeOverLays(areaOverlays);
        // Regions clear areas, communities, the bus line, subway stations and the community cache,
        // but keep existing region markers so new ones accumulate.
        baiduMap.removeOverLays(communityOverlays);
        baiduMap.removeOverLays(busLineOverlays);
        baiduMap.removeOverLays(subwayOverlays);
        communityList.clear();

        if (data == null)
            return;

        // 获取数据
        List<MapRegionDataBean.AreaBean> areaBeans =
                data.area;
        if (areaBeans == null || areaBeans.size() <= 0)
            return;

        // 处理新数据与缓存中重复的大区
        List<MapRegionDataBean.AreaBean> layoutParams = data.area;
        // 若已拿到缓存
        if (regionList != null) {
            // 移除存在与集合中的重复项
            for (int i = regionList.size() - 1; i >= 0; i--) {
                // 缓存中的大区数据
                MapRegionDataBean.AreaBean areaBean = regionList.get(i);
                if (areaBean == null)
                    continue;
                // Regions are matched by region_2, and entries with an empty id are never treated
                // as duplicates.
                String id = areaBean.region_2;
                if (TextUtils.isEmpty(id))
                    continue;
                for (int j = layoutParams.size() - 1; j >= 0; j--) {
                    MapRegionDataBean.AreaBean selectAreaBean = layoutParams.get(j);
                    if (selectAreaBean == null)
                        continue;
                    String selectAreaId = selectAreaBean.region_2;
                    if (TextUtils.isEmpty(selectAreaId))
                        continue;

                    // 移除或替换重复项
                    if (id.equals(selectAreaId)) {
                        // 任一方为选中项时，移除缓存中的项
                        if (selectAreaBean.isCheck || areaBean.isCheck) {
                            // When either copy is selected, the cached entry is dropped and the
                            // new one kept, so it is cached and drawn again with its current
                            // state. break moves on to the next cached entry because i no longer
                            // refers to it.
                            regionList.remove(i);
                            // For example, a cached unselected A with a new selected A drops the
                            // cached one and draws the new A. If both are unselected, the new A is
                            // dropped instead and no marker is added.
                            break;
                        }
                            // 否则只需要移除新数据中的重复项即可
                        else
                            layoutParams.remove(j);
                    }
                }
            }
            // 将新的大区存入集合中
            regionList.addAll(layoutParams);
        }

        // When all new regions were already cached, no markers are added.
        if (layoutParams == null || layoutParams.size() <= 0)
            return;

        // 地图覆盖物的创建
        List<OverlayOptions> options = new ArrayList<>();

        // 集合点位
        List<LatLng> points = new ArrayList<>();

        // 循环配置覆盖物
        for (MapRegionDataBean.AreaBean areaBean : layoutParams) {
            if (areaBean == null)
                continue;
            // 创建覆盖物视图
            MapFindHouseRegionView mapFindHouseDistrictView = new MapFindHouseRegionView(context);
            // 绑定数据
            mapFindHouseDistrictView.bindRegion(areaBean);
            // 获取大区的经纬度
            LatLng latLng = areaBean.getLatLng();
            // 记录地点
            points.add(latLng);
            // 将View转为图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(mapFindHouseDistrictView);
            Bundle bundle = new Bundle();
            // Type 2 routes taps to onRegionClick. Region markers sit at zIndex 2, above areas and
            // below communities.
            int type = 2;
            // 类型为大区
            bundle.putInt("type", type);
            // 地点id
            bundle.putString("id", areaBean.region_2);
            // 该点对应的数据
            Gson gson = new Gson();
            bundle.putString("data", gson.toJson(areaBean));
            int height = mapFindHouseDistrictView.getHeight() / 2;
            // 配置
            OverlayOptions markerOptions = new MarkerOptions()
                    .extraInfo(bundle)
                    // 设置经纬度
                    .position(latLng)
                    // 添加View
                    .icon(bitmapDescriptor)
                    // 设置层级
                    .zIndex(2)
                    // 纵向偏移
                    .yOffset(height)
                    .clickable(true);
            // 添加
            options.add(markerOptions);
        }

        // 集合不存在时初始化地点并添加，存在时则往已添加的覆盖物集合中增加新的覆盖物
        if (regionOverlays == null)
            regionOverlays = baiduMap.addOverlays(options);
        else
            regionOverlays.addAll(baiduMap.addOverlays(options));
    }

    /**
     * 显示绘制图层
     */
    public void showDrawView() {
        // 显示绘制图层
        drawView.setVisibility(VISIBLE);
        // 清除小区的缓存
        if (communityList != null)
            communityList.clear();
        // 清除所有的渲染
        if (baiduMap != null)
            baiduMap.clear();
    }

    /**
     * 隐藏绘制图层
     */
    public void hideDrawView() {
        // 隐藏绘制图层
        drawView.setVisibility(GONE);
    }

    /**
     * 进入绘制模式
     */
    public void enterDrawMode() {
        // 更新模式标签，记录绘制前的标签
        statusBeforeDraw = status;
        // Must be paired with exitDrawMode; a second call before exiting records STATUS_DRAW as
        // the previous mode. baiduMap.clear below removes every overlay, but the overlay lists
        // keep their references.
        status = STATUS_DRAW;
        // 显示绘制图层
        drawView.setVisibility(VISIBLE);
        // 清除小区的缓存
        if (communityList != null)
            communityList.clear();
        // 清除所有的渲染
        if (baiduMap != null)
            baiduMap.clear();
    }

    /**
     * 退出绘制模式
     */
    public void exitDrawMode() {
        // 重置模式标签
        status = statusBeforeDraw;
        // 隐藏绘制图层
        drawView.setVisibility(GONE);

        // 如果存在，移除之前的多边形
        if (baiduMap != null && polygonOverlay != null) {
            // Only the polygon from the last onDrawFinished is removed, and markers added while
            // drawing stay.
            List<Overlay> removeOverlay = new ArrayList<>();
            removeOverlay.add(polygonOverlay);
            // 移除多边形
            baiduMap.removeOverLays(removeOverlay);
        }
    }

    /**
     * 检索公交线路
     */
    public void searchBusLine(String uid) {
        // A null uid or a missing map returns before the mode changes.
        if (uid == null)
            return;

        if (baiduMap == null)
            return;

        // 每次检索时，都要清除之前的渲染
        status = STATUS_BUS_LINE;
        // The mode switches to bus line before any result arrives. Every marker layer, both caches
        // and the previous line are cleared, while boundaries stay.
        baiduMap.removeOverLays(areaOverlays);
        baiduMap.removeOverLays(regionOverlays);
        regionList.clear();
        baiduMap.removeOverLays(communityOverlays);
        communityList.clear();
        baiduMap.removeOverLays(busLineOverlays);
        baiduMap.removeOverLays(subwayOverlays);

        // 初始化检索
        if (busLineSearch != null)
            busLineSearch.destroy();
        // The previous search is destroyed first, so an older pending result cannot reach this
        // callback.
        busLineSearch = BusLineSearch.newInstance();
        busLineSearch.setOnGetBusLineSearchResultListener(new OnGetBusLineSearchResultListener() {
            @Override
            public void onGetBusLineResult(BusLineResult busLineResult) {
                // On a null or failed result the map stays cleared with no line drawn.
                if (busLineResult == null
                        || busLineResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }

                // 配置覆盖物
                List<OverlayOptions> options = new ArrayList<>();

                List<LatLng> latLngs = new ArrayList<>();
                // Waypoints of every step are joined into one polyline in step order, and steps
                // without waypoints contribute nothing.
                for (BusLineResult.BusStep step : busLineResult.getSteps()) {
                    // 收集途经点
                    if (step.getWayPoints() != null) {
                        latLngs.addAll(step.getWayPoints());
                    }
                }
                // 画线
                if (latLngs.size() > 0) {
                    // With no waypoints the options list stays empty, so busLineOverlays becomes
                    // the result of adding nothing.
                    options.add(new PolylineOptions()
                            .width(14)
                            .color(Color.argb(255, 250, 87, 66))
                            .zIndex(0)
                            .points(latLngs)
                    );
                }
                // 添加到渲染中
                busLineOverlays = baiduMap.addOverlays(options);
            }
        });
        // 直接检索
        BusLineSearchOption busLineSearchOption = new BusLineSearchOption()
                .city("北京")
                .uid(uid);
        // The city is fixed in the option and only uid varies. The result arrives later on the
        // listener, not as the return value of this call.
        busLineSearch.searchBusLine(busLineSearchOption);
    }

    /**
     * 显示地铁站
     */
    public void showSubwayStations(boolean isFoucsInBounds,
                                   float zoom,
                                   List<MapSubwayStationsBean.ListBean> stations) {
        // Does nothing while no map exists.
        if (baiduMap == null)
            return;

        // 每次显示时，都要清除之前的渲染
        baiduMap.removeOverLays(areaOverlays);
        // Stations clear areas, regions, communities with their caches and earlier stations, but
        // keep the bus line.
        baiduMap.removeOverLays(regionOverlays);
        regionList.clear();
        baiduMap.removeOverLays(communityOverlays);
        communityList.clear();
        baiduMap.removeOverLays(subwayOverlays);

        // An empty list returns after clearing, leaving no stations shown.
        if (stations == null || stations.size() <= 0) {
            return;
        }

        // 获取地铁站的经纬度
        List<LatLng> points = new ArrayList<>();
        // These positions are used only for the optional camera fit.
        for (MapSubwayStationsBean.ListBean station : stations) {
            if (station == null)
                continue;
            // 创建经纬度实例
            LatLng latLng = new LatLng(
                    station.getLan(),
                    station.getLng()
            );
            // 添加至点位集合里
            points.add(latLng);
        }
        // 用于控制是否需要聚焦
        if (isFoucsInBounds)
            MapUtils.focusAllPoints(
                    baiduMap,
                    points
            );

        // 如果没有指定缩放等级，默认使用当前地图的缩放等级
        if (zoom <= 0)
            zoom = MapUtils.getZoom(
                    baiduMap
            );

        // 配置地铁站覆盖物
        List<OverlayOptions> options = new ArrayList<>();
        // A zoom of 0 or less was replaced with the map's current zoom, and every station view is
        // bound with that same value. For example, a supplied 15 stays 15.
        for (MapSubwayStationsBean.ListBean item : stations) {
            if (item == null)
                continue;
            // 创建经纬度实例
            LatLng latLng = new LatLng(
                    item.getLan(),
                    item.getLng()
            );
            // 用于展示地铁站数据的覆盖物
            MapFindHouseSubwayView subwayView = new MapFindHouseSubwayView(context);

            // 绑定数据
            subwayView.bindStation(
                    zoom,
                    item
            );

            // 将View转为图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(
                    subwayView
            );
            // 标签数据配置
            Bundle bundle = new Bundle();
            // Type 4 markers only answer taps from zoom 14 up to but not including 16, as enforced
            // in the click listener.
            int type = 4;
            // 类型为地铁站
            bundle.putInt("type", type);
            // 该点对应的数据
            Gson gson = new Gson();
            // The serialized station bean is the string that onSubwayClick receives.
            bundle.putString("data", gson.toJson(item));

            // 计算纵向偏移
            int height = subwayView.getHeight() / 2;

            // 覆盖物配置
            OverlayOptions markerOptions = new MarkerOptions()
                    .extraInfo(bundle)
                    // 设置经纬度
                    .position(latLng)
                    // 添加View
                    .icon(bitmapDescriptor)
                    // 设置层级
                    .zIndex(1)
                    // 纵向偏移
                    .yOffset(height)
                    .clickable(true);
            // 添加
            options.add(markerOptions);
        }

        // 添加至地图上
        subwayOverlays = baiduMap.addOverlays(options);
    }

    /**
     * 视图回调设置
     */
    public void setOnViewListener(MapViewListener listener) {
        // Stored as given. A null value silences every callback, because each call site checks for
        // it.
        this.listener = listener;
    }

    /**
     * 是否只定位一次
     */
    public void setOnlyLoc(boolean onlyLoc) {
        // Affects only the next successful fix, after which onSuccess resets the flag.
        this.onlyLocation = onlyLoc;
    }

    /**
     * 地图控件回调
     */
    public interface MapViewListener {
        // 地图的点击回调
        void onMapClick2();

        // 定位
        void onLocationChanged(BDLocation location);

        // 区域点击
        void onAreaClick(String data);

        // 大区点击
        void onRegionClick(String data);

        // 小区点击
        void onCommunityClick(String data);

        // 地铁站点击
        void onSubwayClick(String data);

        // 绘制边界发生变化
        void onDrawBoundsChanged(LatLng northEast,
                                 LatLng southWest);

        // 绘制状态发生变化
        void onDrawStateChanged(boolean state);

        // 地图状态改变
        void onMapStatusChange(boolean isGesture, MapStatus status);
    }

    public BaiduMap getBaiduMap() {
        // Returns the map created in initView; it is still returned after onDestroy.
        return baiduMap;
    }

    public int getCurrentStatus() {
        // Holds one of the STATUS_ constants unless setCurrentStatus stored another value.
        return status;
    }

    public void setCurrentStatus(int status) {
        // Sets the mode without the draw-mode bookkeeping: statusBeforeDraw, the drawing layer and
        // the map's overlays are left untouched.
        this.status = status;
    }
}
