/*
 * Runs a map screen that shows house counts and average prices at one of three zoom-dependent
 * levels, lets a filter menu narrow what is loaded, supports drawing an area on the map, and opens
 * a drawer listing one community's houses. Map callbacks, drawer callbacks, menu results and
 * search results lead to presenter calls. The MapView2 methods near the end receive loaded data
 * and drop it when level or draw status no longer matches. menuResult, level, checkedCommunityId
 * and subwayStations are the shared state: every load passes menuResult, and the show methods use
 * the checked ids to mark selections.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionDataBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionResultBean;
import cn.lanmevio.library_widget.view.menu.mapfind.MapFindMenuView;
import cn.lanmevio.module_fast.bean.MapAreaDataBean;
import cn.lanmevio.module_fast.bean.MapBoundaryDataBean;
import cn.lanmevio.module_fast.bean.MapCommunityDataBean;
import cn.lanmevio.module_fast.bean.MapDrawerCommunityBean;
import cn.lanmevio.module_fast.bean.MapFindSearchBean;
import cn.lanmevio.module_fast.bean.MapRegionDataBean;
import cn.lanmevio.module_fast.bean.MapSubwayStationsBean;
import cn.lanmevio.module_fast.widget.mapfind.MFHCommunityHouseListView;
import cn.lanmevio.module_fast.widget.mapfind.MapFindHouseView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.FindHousePhoneDialog;
import unnamed.MapFindPresenter;
import unnamed.MapUtils;
import unnamed.MapView2;
import unnamed.R;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 地图找房：按缩放等级展示区域、商圈、小区（各带房源数与均价）；地铁模式展示线路与站点；
 * 筛选菜单缩小展示范围；画圈找房；点击小区列出其房源；搜索小区并移到该小区。
 */
@Route(path = "/fast/MapFindHouse")
public class MapFindHouseActivity extends BaseMVPActivity<MapView2, MapFindPresenter>
        implements MapView2, MapFindHouseView.MapViewListener, MFHCommunityHouseListView.CommunityHouseListener,
        View.OnClickListener {

    /**
     * Request code for the search page; onActivityResult handles only this code.
     */
    public static final int REQUEST_CODE_SEARCH = 4097;
    /**
     * Request code for the login page; onActivityResult does not read its result.
     */
    public static final int REQUEST_CODE_LOGIN = 4369;

    // 当前展示的层级：区域、商圈、小区
    public static final int LEVEL_AREA = 1;
    public static final int LEVEL_REGION = 2;
    public static final int LEVEL_COMMUNITY = 3;

    public AppCompatImageView backButton;
    public View searchLayout;
    public MapFindMenuView menuView;
    public View maskView;
    public MapFindHouseView mapView;
    public AppCompatTextView totalText;
    public AppCompatTextView drawButton;
    public AppCompatImageView locationButton;
    public MFHCommunityHouseListView communityHouseListView;

    // 菜单的筛选结果
    public MapFindMenuResultBean menuResult;
    // 选中的地铁线路的站点
    public MapSubwayStationsBean subwayStations;
    // 当前展示的层级
    public int level;
    // 选中的小区
    public String checkedCommunityId;
    // 最近一次的定位
    public BDLocation location;
    /**
     * The consult dialog last shown by onHouseBound; kept so that the submit result can dismiss it
     * and a failed send can reset its countdown.
     */
    public FindHousePhoneDialog consultDialog;

    @Override
    public MapFindPresenter createPresenter() {
        return new MapFindPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.map_white, true);
        setContentView(R.layout.activity_map_find_house);
        bindViews();

        mapView.setOnViewListener(this);
        communityHouseListView.setOnViewListener(this);
        // Filter results go to onMenuResult, which clears what is shown and reloads under the new
        // conditions.
        menuView.setOnMultiMenuListener(this::onMenuResult);
        // 菜单弹框创建后再加载菜单参数
        menuView.attach(this, maskView, () -> presenter.loadSearchParams(MapFindHouseActivity.this, true));

        // 仅定位一次：上报位置，不移动地图
        mapView.setOnlyLoc(true);
        mapView.stopFollowLocation();
        presenter.saveUserMapInfo(this, false);
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_map_back);
        searchLayout = findViewById(R.id.ll_map_search);
        menuView = findViewById(R.id.map_find_menu);
        maskView = findViewById(R.id.v_map_mask);
        mapView = findViewById(R.id.map_find_house_view);
        totalText = findViewById(R.id.tv_map_house_total);
        drawButton = findViewById(R.id.tv_map_draw);
        locationButton = findViewById(R.id.iv_map_location);
        communityHouseListView = findViewById(R.id.mfh_community_house_list);

        backButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        drawButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_map_back) {
            onBackPressed();
        } else if (id == R.id.ll_map_search) {
            // Closes any open menu popup before leaving for the search page.
            menuView.closePopup();
            // The search page's answer comes back to onActivityResult under REQUEST_CODE_SEARCH.
            ARouter.getInstance().build("/fast/MapFindSearch").navigation(this, REQUEST_CODE_SEARCH);
        } else if (id == R.id.tv_map_draw) {
            toggleDrawMode();
        } else if (id == R.id.iv_map_location) {
            // 跟随定位，移到当前位置
            mapView.startFollowLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // 先收起抽屉，再退出画圈，最后离开页面
        if (communityHouseListView.isDrawerOpen()) {
            communityHouseListView.collapseDrawer();
        } else if (mapView.getCurrentStatus() == MapFindHouseView.STATUS_DRAW) {
            toggleDrawMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 进入或退出画圈模式
     */
    public void toggleDrawMode() {
        // The drawer is collapsed both on entering and on leaving draw mode.
        communityHouseListView.collapseDrawer();
        if (mapView.getCurrentStatus() == MapFindHouseView.STATUS_DRAW) {
            mapView.exitDrawMode();
            drawButton.setSelected(false);
            drawButton.setText(R.string.map_draw);
            // Level 0 matches no level, so the reload below is not skipped by the area guard in
            // loadForStatus even if areas were shown before drawing.
            level = 0;
            loadForStatus(mapView.getBaiduMap().getMapStatus());
        } else {
            mapView.enterDrawMode();
            drawButton.setSelected(true);
            drawButton.setText(R.string.map_draw_exit);
            // The total stays hidden until showCommunities shows the count for the drawn area.
            totalText.setVisibility(View.GONE);
        }
    }

    /**
     * 按地图的状态加载：地铁模式下加载站点或小区，否则按缩放等级加载区域、商圈或小区
     */
    public void loadForStatus(MapStatus status) {
        if (status == null) return;
        int current = mapView.getCurrentStatus();
        // While drawing, loading happens only through onDrawBoundsChanged, so map moves load
        // nothing.
        if (current == MapFindHouseView.STATUS_DRAW) return;
        LatLngBounds bound = status.bound;
        LatLng leftBottom = bound == null ? null : bound.southwest;
        LatLng rightTop = bound == null ? null : bound.northeast;
        // In bus-line status below community zoom, only the stored stations are redrawn for the
        // new zoom; at community zoom and above, this falls through to loading communities.
        if (current == MapFindHouseView.STATUS_BUS_LINE && status.zoom < MapFindHouseView.ZOOM_LEVEL_COMMUNITY_MAX) {
            // 站点按新的缩放等级重新展示
            level = 0;
            if (subwayStations != null && subwayStations.line_info != null) {
                mapView.showSubwayStations(false, status.zoom, subwayStations.line_info.childs);
            }
            return;
        }
        // Zoom picks the level: below ZOOM_LEVEL_SUBWAY_MIN areas, below ZOOM_LEVEL_COMMUNITY_MAX
        // business districts, otherwise communities. The last two reload on every status change
        // because they depend on the visible bounds.
        if (status.zoom < MapFindHouseView.ZOOM_LEVEL_SUBWAY_MIN) {
            // 区域不随地图移动变化，同一层级不重复加载
            if (level == LEVEL_AREA) return;
            level = LEVEL_AREA;
            presenter.loadDistricts(this, menuResult, false);
        } else if (status.zoom < MapFindHouseView.ZOOM_LEVEL_COMMUNITY_MAX) {
            level = LEVEL_REGION;
            presenter.loadBusinessDistricts(this, menuResult, leftBottom, rightTop, false);
        } else {
            level = LEVEL_COMMUNITY;
            presenter.loadCommunities(this, menuResult, leftBottom, rightTop, false);
        }
    }

    /**
     * 筛选菜单结果
     */
    public void onMenuResult(MapFindMenuResultBean result) {
        menuResult = result;
        communityHouseListView.collapseDrawer();
        // 条件变化后清空已展示的商圈与小区，重新加载
        mapView.clearRegions();
        mapView.clearCommunities();
        // Level 0 makes the next loadForStatus load even at area zoom.
        level = 0;
        if (result != null && result.type == MapFindMenuResultBean.VALUE_INT_MENU_OPERATION_REGION_TYPE) {
            MapFindRegionResultBean location = result.location;
            if (location != null && location.type == MapFindRegionDataBean.VALUE_INT_SUBWAY_TYPE) {
                // 地铁：画出线路，加载站点
                mapView.clearBoundary();
                mapView.searchBusLine(location.line_uid);
                // showSubwayStations stores the line's stations so later zoom changes can redraw
                // them.
                presenter.loadSubwayStations(this, location.line_id, true);
                return;
            }
            // Any place choice that isn't a subway line drops the stored stations and leaves
            // bus-line status.
            subwayStations = null;
            mapView.setCurrentStatus(MapFindHouseView.STATUS_DEFAULT);
            // A region-type result without a place clears the boundary and reloads the visible
            // level.
            if (location == null) {
                mapView.clearBoundary();
                loadForStatus(mapView.getBaiduMap().getMapStatus());
                return;
            }
            // 区域：画出边界，聚焦所选的区域
            presenter.loadAreaBorder(this, result, false);
            // When the place has points, the map is fitted to them and nothing is loaded directly
            // here; loadForStatus then runs from onMapStatusChange when the map status changes.
            // Without points, control goes on to the load below.
            if (location.latLngList != null && location.latLngList.size() > 0) {
                mapView.focusPoints(location.latLngList);
                return;
            }
        }
        // Reached for every result that isn't a region type, including null.
        loadForStatus(mapView.getBaiduMap().getMapStatus());
    }

    /**
     * 菜单中选中的区域、地铁站的 id
     */
    public List<String> checkedPlaceIds() {
        // Returns an empty list instead of null so callers can loop without checks; otherwise it
        // returns the menu's own list, not a copy.
        if (menuResult == null || menuResult.location == null || menuResult.location.value == null) {
            return new ArrayList<>();
        }
        return menuResult.location.value;
    }

    public void showTotal(int total) {
        totalText.setVisibility(View.VISIBLE);
        totalText.setText("共" + total + "套房源");
    }

    // ----------------------------------- 地图回调 -----------------------------------

    @Override
    public void onMapClick2() {
        if (communityHouseListView.isDrawerOpen()) {
            communityHouseListView.collapseDrawer();
        }
    }

    @Override
    public void onLocationChanged(BDLocation location) {
        // Kept so that findOnMap can centre on it when the menu lists no regions.
        this.location = location;
        presenter.reportLocation(this, location, false);
    }

    @Override
    public void onAreaClick(String data) {
        if (TextUtils.isEmpty(data)) return;
        // The marker data is JSON for one area bean; empty data or a null parse ends the click.
        MapAreaDataBean.AreaBean area = new Gson().fromJson(data, MapAreaDataBean.AreaBean.class);
        if (area == null) return;
        // 放大到商圈
        MapUtils.focusOnPoint(mapView.getBaiduMap(), area.getLatLng(), MapFindHouseView.ZOOM_LEVEL_REGION);
    }

    @Override
    public void onRegionClick(String data) {
        if (TextUtils.isEmpty(data)) return;
        MapRegionDataBean.AreaBean region = new Gson().fromJson(data, MapRegionDataBean.AreaBean.class);
        if (region == null) return;
        // 放大到小区
        MapUtils.focusOnPoint(mapView.getBaiduMap(), region.getLatLng(), MapFindHouseView.ZOOM_LEVEL_FOCUS);
    }

    @Override
    public void onCommunityClick(String data) {
        if (TextUtils.isEmpty(data)) return;
        MapCommunityDataBean.AreaBean community = new Gson().fromJson(data, MapCommunityDataBean.AreaBean.class);
        if (community == null) return;
        // Kept so that showCommunities can mark this community after a reload and the drawer
        // callback can clear it.
        checkedCommunityId = community.xiaoqu_id;
        mapView.moveToCommunity(community);
        if (mapView.getCurrentStatus() != MapFindHouseView.STATUS_DRAW) {
            mapView.refreshCommunities(community);
        }
        // 列出小区的房源
        MapDrawerCommunityBean drawer = new MapDrawerCommunityBean();
        drawer.id = community.xiaoqu_id;
        drawer.title = community.name;
        drawer.region_lang_name = community.region_lang_name;
        drawer.house_online_total = community.total;
        // showDrawerCommunity fills the drawer with the houses found and expands it.
        presenter.searchHouses(this, drawer, menuResult, true);
    }

    @Override
    public void onSubwayClick(String data) {
        if (TextUtils.isEmpty(data)) return;
        MapSubwayStationsBean.ListBean station = new Gson().fromJson(data, MapSubwayStationsBean.ListBean.class);
        if (station == null) return;
        // 放大到站点附近的小区
        MapUtils.focusOnPoint(mapView.getBaiduMap(), station.getLatLng(), MapFindHouseView.ZOOM_LEVEL_FOCUS);
    }

    @Override
    public void onDrawBoundsChanged(LatLng northEast, LatLng southWest) {
        // 画圈完成：收起画笔，加载圈内的小区
        mapView.hideDrawView();
        // Bounds are passed southwest first, as in loadForStatus, while this callback receives
        // northeast first.
        presenter.loadCommunities(this, menuResult, southWest, northEast, true);
    }

    @Override
    public void onDrawStateChanged(boolean state) {
        if (state) {
            communityHouseListView.collapseDrawer();
        }
    }

    @Override
    public void onMapStatusChange(boolean isGesture, MapStatus status) {
        // 用户拖动地图后不再跟随定位
        if (isGesture && mapView.followLocation) {
            mapView.stopFollowLocation();
        }
        // Every status change, from a gesture or from code, goes through loadForStatus, which
        // ignores it in draw mode.
        loadForStatus(status);
    }

    // ----------------------------------- 抽屉回调 -----------------------------------

    @Override
    public void onDrawerStateChanged(int drawerState) {
        // 抽屉收起后取消小区的选中
        if (communityHouseListView.isDrawerOpen() || TextUtils.isEmpty(checkedCommunityId)) return;
        // Runs only when the drawer is closed and a community was checked. The id is cleared
        // first, then a new community whose xiaoqu_id is "0" is handed to refreshCommunities.
        MapCommunityDataBean.AreaBean none = new MapCommunityDataBean.AreaBean();
        none.xiaoqu_id = "0";
        checkedCommunityId = null;
        mapView.refreshCommunities(none);
    }

    @Override
    public void onHouseItemChanged(HouseItemBean.ListBean item, int position) {
        // 拍卖中的房源（咨询详情）：留下电话，拍卖经理联系，同找房列表
        onHouseBound(item);
    }

    @Override
    public void onHouseFavorite(long houseId) {
        // 取消开拍提醒
        if (!UserSessionStore.isLoggedIn(this)) {
            toLogin();
            return;
        }
        presenter.remindHouse(this, houseId, true, -1);
    }

    @Override
    public void onHouseBound(HouseItemBean.ListBean item) {
        // 拍卖中或已结束的房源：留下电话，拍卖经理联系
        if (item == null) return;
        UserBean user = UserSessionStore.getUser(this);
        consultDialog = new FindHousePhoneDialog(this).build();
        // State 1 picks the in-auction text; any other state gets the ended text.
        consultDialog.setHint("", item.state == 1 ? "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源"
                : "本房拍卖已结束，留下联系方式，专业拍卖经理为您推荐同类房源");
        // Login state and the stored phone are passed to configure; the phone is null when no user
        // is stored.
        consultDialog.configure(UserSessionStore.isLoggedIn(this), user != null ? user.phone : null, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phone) {
                presenter.sendSmsCode(MapFindHouseActivity.this, Long.parseLong(phone), true);
            }

            @Override
            public void onConfirm(String phone, String code) {
                presenter.saveElecInfo(MapFindHouseActivity.this, item.id, phone, code, true, 1);
            }
        });
        consultDialog.show();
    }

    public void toLogin() {
        ARouter.getInstance().build("/my/Login")
                .withTransition(R.anim.login_enter, R.anim.login_exit)
                .navigation(this, REQUEST_CODE_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search return that carries data is handled; login returns and
        // cancelled searches are ignored.
        if (requestCode != REQUEST_CODE_SEARCH || resultCode != RESULT_OK || data == null) return;
        String json = data.getStringExtra("data");
        if (TextUtils.isEmpty(json)) return;
        // 搜索到的小区：移到小区，列出其房源
        MapDrawerCommunityBean community = new Gson().fromJson(json, MapDrawerCommunityBean.class);
        // The same JSON is read twice: as a drawer bean for the id and the house search, and as a
        // search bean for its coordinates.
        MapFindSearchBean found = new Gson().fromJson(json, MapFindSearchBean.class);
        checkedCommunityId = community.id;
        // Leaves draw mode first so the move and later loads run normally.
        if (mapView.getCurrentStatus() == MapFindHouseView.STATUS_DRAW) {
            toggleDrawMode();
        }
        mapView.moveToPoint(found.getLatLng());
        presenter.searchHouses(this, community, menuResult, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    // ----------------------------------- 接口回调 -----------------------------------

    /**
     * 菜单参数：设置菜单，并以各区域的中心展示全城的区域
     */
    @Override
    public void findOnMap(MapFindParamBean mapFindParamBean) {
        if (mapFindParamBean == null) return;
        menuView.setParam(mapFindParamBean);
        menuView.setupTabs(this);
        // Builds bounds over every region centre to find the middle of the city; null regions are
        // skipped.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (mapFindParamBean.region_list != null) {
            for (MapFindRegionBean region : mapFindParamBean.region_list) {
                if (region != null) {
                    builder.include(region.getLatLng());
                }
            }
        }
        LatLngBounds bounds = builder.build();
        // Falls back to the last located position when there are no bounds, and to a plain load of
        // the current view when neither exists.
        LatLng center = bounds != null ? bounds.getCenter()
                : location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
        if (center == null) {
            loadForStatus(mapView.getBaiduMap().getMapStatus());
            return;
        }
        MapUtils.zoomToPoint(mapView.getBaiduMap(), center, MapFindHouseView.ZOOM_LEVEL_LOW);
    }

    @Override
    public void showAreaData(MapAreaDataBean areaDataBean) {
        // Dropped unless areas are still the level, so data that arrives after zooming in changes
        // nothing.
        if (areaDataBean == null || level != LEVEL_AREA) return;
        areaDataBean.updateCheckStatus(checkedPlaceIds());
        mapView.setAreaData(areaDataBean);
        showTotal(areaDataBean.total_house);
    }

    @Override
    public void showRegions(MapRegionDataBean regionDataBean) {
        if (regionDataBean == null || level != LEVEL_REGION) return;
        regionDataBean.updateCheckStatus(checkedPlaceIds());
        mapView.setRegionData(regionDataBean);
        showTotal(regionDataBean.total_house);
    }

    @Override
    public void showCommunities(MapCommunityDataBean communityDataBean) {
        // 画圈之外，只在小区层级展示
        if (communityDataBean == null) return;
        // In draw mode communities are accepted at any level, because onDrawBoundsChanged loads
        // them whatever the zoom.
        if (mapView.getCurrentStatus() != MapFindHouseView.STATUS_DRAW && level != LEVEL_COMMUNITY) return;
        communityDataBean.updateCheckStatus(checkedCommunityId);
        mapView.setCommunityData(communityDataBean);
        showTotal(communityDataBean.total_house);
    }

    @Override
    public void showSubwayStations(MapSubwayStationsBean subwayStationsBean) {
        if (subwayStationsBean == null || subwayStationsBean.line_info == null) return;
        // Stored so that loadForStatus can redraw the stations when the zoom changes in bus-line
        // status.
        subwayStations = subwayStationsBean.updateCheckStatus(checkedStationIds());
        mapView.showSubwayStations(true, 0, subwayStations.line_info.childs);
        totalText.setVisibility(View.VISIBLE);
        // In subway mode the total line shows the line name instead of a count.
        totalText.setText(subwayStations.line_info.line_name);
    }

    /**
     * 菜单中选中的站点 id（"线路-站点" 的站点部分）
     */
    public List<String> checkedStationIds() {
        List<String> ids = new ArrayList<>();
        for (String value : checkedPlaceIds()) {
            // The part after the first '-' is the station id: "12-340" gives "340" and "1-2-3"
            // gives "2-3"; null values and values without '-' are skipped.
            int index = value == null ? -1 : value.indexOf('-');
            if (index >= 0) {
                ids.add(value.substring(index + 1));
            }
        }
        return ids;
    }

    @Override
    public void showBoundary(MapBoundaryDataBean regionBoundaryBean) {
        if (regionBoundaryBean == null) return;
        mapView.setAreaBoundary(regionBoundaryBean.getAllMapBorderList());
    }

    @Override
    public void showDrawerCommunity(MapDrawerCommunityBean drawerCommunityBean, HouseItemBean houseItemBean) {
        // A missing list becomes an empty one, so the drawer still opens with the community
        // header.
        List<HouseItemBean.ListBean> items = houseItemBean == null || houseItemBean.items == null
                ? new ArrayList<>() : houseItemBean.items;
        communityHouseListView.setCommunityData(drawerCommunityBean, items);
        communityHouseListView.expandDrawer();
    }

    @Override
    public void showMapRemindDialog(long houseLoupanId, HouseRemindBean bean, int position) {
        if (bean == null) return;
        // Type 1 marks the house as reminded and type 2 as not reminded in the drawer list; other
        // types change nothing.
        if (bean.type == 1) {
            communityHouseListView.updateHouseItemById(houseLoupanId, 1);
            ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒设置成功", Toast.LENGTH_SHORT);
        } else if (bean.type == 2) {
            communityHouseListView.updateHouseItemById(houseLoupanId, 0);
            ToastUtils.show(this, R.drawable.common_toast_success, "房源提醒取消成功", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void reportMapEvent(int type, String eventId, long houseId, int order) {
        // 提醒失败：登录失效时去登录
        if (type == 1001) {
            toLogin();
            return;
        }
        showError(eventId);
    }

    @Override
    public void updateMapCount(long id, int isCollected) {
        // Closes the consult dialog, if one was shown, before the success toast.
        if (consultDialog != null) {
            consultDialog.dismiss();
        }
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功，拍卖经理将尽快与您联系", Toast.LENGTH_SHORT);
    }

    @Override
    public void clearMap() {
        // 验证码已发送
    }

    @Override
    public void showSendCodeError(int code, String msg) {
        if (consultDialog != null) {
            // Resets the consult dialog's countdown after a failed send.
            consultDialog.resetCountdown();
        }
    }

    @Override
    public void resetMap() {
    }

    public void showError(String msg) {
        // Empty messages are not shown; reportMapEvent and each showMap message method below route
        // here.
        if (TextUtils.isEmpty(msg)) return;
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showMapLabel(int number, String msg) {
        showError(msg);
    }

    @Override
    public void showMapTip(int number, String msg) {
        showError(msg);
    }

    @Override
    public void showMapNotice(int number, String msg) {
        showError(msg);
    }

    @Override
    public void showMapWarning(int number, String msg) {
        showError(msg);
    }

    @Override
    public void showMapAlert(int number, String msg) {
        showError(msg);
    }

    @Override
    public void showMapError(int number, String msg) {
        showError(msg);
    }

    @Override
    public void showMapMessage(int type, String msg) {
        showError(msg);
    }

    @Override
    public void showMapDialogMessage(int type, String msg) {
        showError(msg);
    }

    @Override
    public void showMapToast(int number, String msg) {
        showError(msg);
    }

    @Override
    public void showMapDialog(int number, String msg) {
        showError(msg);
    }
}
