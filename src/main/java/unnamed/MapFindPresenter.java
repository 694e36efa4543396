/*
 * Drives a map-based house search screen. Markers for districts, business districts and
 * communities, plus subway stations, boundary outlines and a community's listings, are fetched
 * through HouseApi and pushed to MapView2. Location, phone registration, code sending and house
 * reminders are posted the same way. Filter choices reach the server only through
 * fillFilterParams, which reads a MapFindMenuResultBean and puts each non-empty selection. Every
 * request goes through subscribeRequest with an HttpSubscriber whose super callback runs before
 * the view is touched, and each method passes its path string both to RequestParams and to the
 * HouseApi call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindHouseTypeResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMoreMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindPriceResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionResultBean;
import cn.lanmevio.module_fast.bean.MapAreaDataBean;
import cn.lanmevio.module_fast.bean.MapBoundaryDataBean;
import cn.lanmevio.module_fast.bean.MapCommunityDataBean;
import cn.lanmevio.module_fast.bean.MapDrawerCommunityBean;
import cn.lanmevio.module_fast.bean.MapRegionDataBean;
import cn.lanmevio.module_fast.bean.MapSubwayStationsBean;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

/**
 * Each method builds RequestParams for one endpoint and calls sign() after the last put. It
 * hands the result to the view only when getView() is non-null. Any new parameter must be put
 * before sign().
 */
public class MapFindPresenter extends BasePresenter<MapView2> {


    /**
     * 加载地铁站
     */
    public void loadSubwayStations(final Context context, String line_id, final boolean showLoading) {
        RequestParams params = new RequestParams(context, "/api/subway/abundant-data");
        // line_id is put without any check, so whatever the caller passes, null or empty included,
        // is handed to put.
        params.put("line_id", line_id);
        params.sign();

        // Success shows the stations; failure goes to showMapAlert. Each loader here reports
        // failure through its own view method, so changing one does not affect the others.
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMapSubwayStations("/api/subway/abundant-data",params), new HttpSubscriber<MapSubwayStationsBean>(context, showLoading) {
            @Override
            public void onSuccess(MapSubwayStationsBean dataBean) {
                super.onSuccess(dataBean);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showSubwayStations(dataBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showMapAlert(code, msg);
                }
            }
        });
    }


    /**
     * 找图页面初始化参数接口
     */
    public void loadSearchParams(final Context context, final boolean showLoading) {

        RequestParams params = new RequestParams(context, "/api/house-map/search-para");
        // No parameters are put here; only the path is given to RequestParams before sign().
        params.sign();
        //初始化参数
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMapFindParam("/api/house-map/search-para",params), new HttpSubscriber<MapFindParamBean>(context, showLoading) {
            @Override
            public void onSuccess(MapFindParamBean dataBean) {
                super.onSuccess(dataBean);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().findOnMap(dataBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showMapLabel(code, msg);
                }
            }
        });
    }

    /**
     * 获取地图标注数据
     *
     * @param menu        查找数据
     * @param leftBottom  左边 点
     * @param rightTop    右边 点
     * @param showLoading 是否显示加载框
     */
    public void loadCommunities(final Context context, MapFindMenuResultBean menu, LatLng leftBottom, LatLng rightTop, boolean showLoading) {

        RequestParams params = new RequestParams(context, "/api/house-map/xiaoqu");
        // Filters go in with hasCityId false, so region_ids is never sent for communities.
        fillFilterParams(false, params, menu);
        // The viewport is sent only when both corners exist: rlat and rlng come from the
        // top-right, llat and llng from the bottom-left. If either corner is null, all four keys
        // are left out.
        if (leftBottom != null && rightTop != null) {
            params.put("rlat", rightTop.latitude);
            params.put("rlng", rightTop.longitude);
            params.put("llat", leftBottom.latitude);
            params.put("llng", leftBottom.longitude);
        }

        params.sign();

        // The params object is serialized with Gson after sign(), so the log shows its state after
        // signing; a new Gson is built on every call.
        Log.d("okhttp", new Gson().toJson(params));
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMapCommunity("/api/house-map/xiaoqu",params), new HttpSubscriber<MapCommunityDataBean>(context, showLoading) {
            @Override
            public void onSuccess(MapCommunityDataBean dataBean) {
                super.onSuccess(dataBean);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showCommunities(dataBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showMapToast(code, msg);
                }
            }
        });
    }


    /**
     * 获取地图标注区域数据
     *
     * @param menu        查找数据
     * @param showLoading 是否显示加载框
     */
    public void loadDistricts(final Context context, MapFindMenuResultBean menu, boolean showLoading) {

        RequestParams params = new RequestParams(context, "/api/house-map/districts");
        // Districts get the same filter fill without region_ids and, unlike communities and
        // business districts, never any viewport bounds.
        fillFilterParams(false, params, menu);
        params.sign();
        Log.d("okhttp", new Gson().toJson(params));
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMapArea("/api/house-map/districts",params), new HttpSubscriber<MapAreaDataBean>(context, showLoading) {
            @Override
            public void onSuccess(MapAreaDataBean dataBean) {
                super.onSuccess(dataBean);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showAreaData(dataBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showMapDialog(code, msg);
                }
            }
        });
    }


    /**
     * 获取地图商圈数据
     *
     * @param menu        查找数据
     * @param leftBottom  左边 点
     * @param rightTop    右边 点
     * @param showLoading 是否显示加载框
     */
    public void loadBusinessDistricts(final Context context, MapFindMenuResultBean menu, LatLng leftBottom, LatLng rightTop, boolean showLoading) {

        RequestParams params = new RequestParams(context, "/api/house-map/business-district");
        fillFilterParams(false, params, menu);
        // Same corner rule as loadCommunities: all four bound keys or none.
        if (leftBottom != null && rightTop != null) {
            params.put("rlat", rightTop.latitude);
            params.put("rlng", rightTop.longitude);
            params.put("llat", leftBottom.latitude);
            params.put("llng", leftBottom.longitude);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMapRegion("/api/house-map/business-district",params), new HttpSubscriber<MapRegionDataBean>(context, showLoading) {
            @Override
            public void onSuccess(MapRegionDataBean dataBean) {
                super.onSuccess(dataBean);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showRegions(dataBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showMapError(code, msg);
                }
            }
        });
    }


    /**
     * 获取地图标注边界数据
     *
     * @param menu        查找数据
     * @param showLoading 是否显示加载框
     */
    public void loadAreaBorder(final Context context, MapFindMenuResultBean menu, boolean showLoading) {
        // A null menu sends nothing here. The other loaders still send with no filter keys when
        // menu is null, because fillFilterParams just returns.
        if (menu == null) {
            return;
        }
        RequestParams params = new RequestParams(context, "/api/house-map/area-border");
        // This is the only call with hasCityId true, so the chosen location ids go out as
        // region_ids. If location.getIds() returns an empty string, no region_ids key is put.
        fillFilterParams(true, params, menu);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMapBoundary("/api/house-map/area-border",params), new HttpSubscriber<MapBoundaryDataBean>(context, showLoading) {
            @Override
            public void onSuccess(MapBoundaryDataBean dataBean) {
                super.onSuccess(dataBean);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showBoundary(dataBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showMapWarning(code, msg);
                }
            }
        });
    }


    /**
     * 根据小区获取房源数据
     *
     * @param menu        查找数据
     * @param showLoading 是否显示加载框
     */
    public void searchHouses(final Context context, final MapDrawerCommunityBean community, MapFindMenuResultBean menu, boolean showLoading) {
        // A null community sends nothing. The community is captured for the success callback, so
        // the view gets it together with the listings.
        if (community == null) {
            return;
        }
        RequestParams params = new RequestParams(context, "/api/house/search");
        params.put("page", 1);
        // One page sized to the community's house_online_total, so a single request asks for as
        // many listings as the community reports online; a count of 0 is sent as pagesize 0.
        params.put("pagesize", community.house_online_total);
        // state starts as "1,2". When the more menu has a state selection, fillFilterParams later
        // puts "state" again, so the same key is put twice and the outcome depends on
        // RequestParams.put.
        params.put("state", "1,2");

        // xiaoqu_id is left out when the community id is null or empty, and the search then runs
        // on the other keys alone.
        if (!TextUtils.isEmpty(community.id)) {
            params.put("xiaoqu_id",community.id);
        }
        if (menu != null) {
            // Filters are added after the fixed keys and with hasCityId false, so region_ids is
            // not sent.
            fillFilterParams(false, params, menu);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseItem("/api/house/search",params), new HttpSubscriber<HouseItemBean>(context, showLoading) {
            @Override
            public void onSuccess(HouseItemBean dataBean) {
                super.onSuccess(dataBean);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showDrawerCommunity(community, dataBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showMapMessage(code, msg);
                }
            }
        });
    }


    /**
     * 保存用户地图信息 接口
     */
    public void saveUserMapInfo(Context context, boolean showLoading) {
        // Only the path is given. Both callbacks just run the HttpSubscriber defaults, so the view
        // is never told the outcome.
        RequestParams params = new RequestParams(context, "/app/user/save-user-map-info");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postReport("/app/user/save-user-map-info",params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }
        });
    }

    /**
     * 定位 接口
     */
    public void reportLocation(Context context, BDLocation location, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/app/lap");

        // With a null location the request is still signed and sent, just without any location
        // keys.
        if (location != null) {
            // Coordinates are sent as their String.valueOf text; for example, a longitude of 116.4
            // goes as "116.4".
            String mLng = String.valueOf(location.getLongitude());
            String mLat = String.valueOf(location.getLatitude());
            Address address = location.getAddress();
            // strAddress starts empty, so a missing Address and a null address string both end in
            // the else branch below, which logs and leaves geo_address out.
            String strAddress = "";
            if (address != null && address.address != null) {
                strAddress = address.address;
            }
            params.put("lng", mLng);
            params.put("lat", mLat);
            // geo_time is whole seconds from integer division; for example, 12345678 ms becomes
            // 12345, and the milliseconds are dropped.
            params.put("geo_time", System.currentTimeMillis() / 1000);

            if (!TextUtils.isEmpty(strAddress)) {
                Logger.log("上报地址", strAddress);
                params.put("geo_address", strAddress);
            } else {
                Logger.log("上报地址", "strAddress 为空");
            }
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postAction("/app/lap",params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }
        });
    }

    /**
     * 提交手机号登记
     */
    public void sendElecCode(final Context context, long phone, final int verifyCode, final int type, boolean showLoading) {

        // Same endpoint as saveElecInfo, but here phone and type are numbers from the caller.
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phone);
        params.put("type", type);
        // code is optional: a verifyCode of 0 or any negative value sends only phone and type.
        if (verifyCode > 0) {
            params.put("code", verifyCode);
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postNotify("/phone/save-elec",params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                // Success resets the map. Failure shows a long toast with the server message and
                // then calls showMapNotice. Once the view is gone, both return early, and the
                // toast is skipped too.
                super.onSuccess(o);
                if (MapFindPresenter.this.getView() == null) {
                    return;
                }
                MapFindPresenter.this.getView().resetMap();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() == null) {
                    return;
                }
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                MapFindPresenter.this.getView().showMapNotice(code, msg);
            }
        });

    }

    /**
     * 发送手机验证码
     */
    public void sendSmsCode(final Context context, long phone, boolean showLoading) {

        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phone);
        // type is fixed to the string "3" here, while sendElecCode puts type as an int.
        params.put("type", "3");
        params.sign();

        //获取验证码
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent("/user/sendcode",params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (MapFindPresenter.this.getView() == null) {
                    return;
                }
                // A successful send clears the map; failure shows a short toast and
                // showSendCodeError, both skipped when the view is null.
                MapFindPresenter.this.getView().clearMap();
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() == null) {
                    return;
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                MapFindPresenter.this.getView().showSendCodeError(code, msg);
            }
        });
    }


    /**
     * 找图页面 提交手机号 接口
     */
    public void saveElecInfo(final Context context, final long houseId, String phone, String code, boolean showLoading, final int type) {

        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("house_id", houseId);
        // type is always 141 on this path. The method's own type argument is not sent; it only
        // travels to updateMapCount.
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();

        subscribeRequest(getRetrofitService(HouseApi.class).postNotify("/phone/save-elec",params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A null success body counts as no result, and the view is not updated.
                if (o == null) {
                    return;
                }
                if (MapFindPresenter.this.getView() == null) {
                    return;
                }
                MapFindPresenter.this.getView().updateMapCount(houseId, type);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() == null) {
                    return;
                }
                MapFindPresenter.this.getView().showMapDialogMessage(code, msg);
            }
        });
    }

    /**
     * 房源提醒 接口
     */
    public void remindHouse(final Context context, final long houseId, boolean showLoading, final int type) {

        RequestParams params = new RequestParams(context, "/house/remind-super");
        // Only house_id is sent. As in saveElecInfo, type stays in the closure and reaches the
        // view on both success and failure.
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind("/house/remind-super",params), new HttpSubscriber<HouseRemindBean>(context, showLoading) {
            @Override
            public void onSuccess(HouseRemindBean dataBean) {
                super.onSuccess(dataBean);
                if (MapFindPresenter.this.getView() != null) {
                    MapFindPresenter.this.getView().showMapRemindDialog(houseId, dataBean, type);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (MapFindPresenter.this.getView() != null) {
                    // The house id and type go with the failure, so the view can tell which house
                    // and action it belongs to.
                    MapFindPresenter.this.getView().reportMapEvent(code, msg, houseId, type);
                }
            }
        });
    }

    /**
     * 向请求参数里填充需要筛选的值
     */
    public final void fillFilterParams(boolean hasCityId, RequestParams params, MapFindMenuResultBean filterPraram) {

        // Null params or a null filter makes this a no-op, so callers may pass a menu that was
        // never set.
        if (params == null) {
            return;
        }
        if (filterPraram == null) {
            return;
        }
        // region_ids is added only when asked; the groups below are checked on every call.
        if(hasCityId){
            MapFindRegionResultBean regionResultBean = filterPraram.location;
            if (regionResultBean != null) {
                String city_id = regionResultBean.getIds();
                if (!TextUtils.isEmpty(city_id)) {
                    params.put("region_ids", city_id);
                }
            }
        }

        // Each group is put only when its getIds() text is non-empty, and TextUtils.isEmpty treats
        // both null and "" as empty. The price ids go under begin_price.
        MapFindPriceResultBean priceResultBean = filterPraram.price;
        if (priceResultBean != null) {
            String priceStr = priceResultBean.getIds();
            if (!TextUtils.isEmpty(priceStr)) {
                params.put("begin_price", priceStr);
            }
        }
        MapFindHouseTypeResultBean houseTypeResultBean = filterPraram.houseType;
        if (houseTypeResultBean != null) {
            String huxing = houseTypeResultBean.getIds();
            if (!TextUtils.isEmpty(huxing)) {
                params.put("huxing", huxing);
            }
        }

        MapFindMoreMenuResultBean additionParam = filterPraram.more;
        if (additionParam != null) {
            //用户在筛选“更多”内中选择的各部分数据选项

            String typeId = additionParam.getIds(additionParam.houseType);
            if (!TextUtils.isEmpty(typeId)) {
                params.put("type_id", typeId);
            }
            String areaId = additionParam.getIds(additionParam.area);
            if (!TextUtils.isEmpty(areaId)) {
                params.put("area", areaId);
            }
            String stageId = additionParam.getIds(additionParam.stage);
            if (!TextUtils.isEmpty(stageId)) {
                params.put("stage", stageId);
            }
            // This "state" is the one that can follow the fixed "1,2" already put by searchHouses.
            String stateId = additionParam.getIds(additionParam.state);
            if (!TextUtils.isEmpty(stateId)) {
                params.put("state", stateId);
            }
            String timeId = additionParam.getIds(additionParam.fitBeginTime);
            if (!TextUtils.isEmpty(timeId)) {
                params.put("begin_time", timeId);
            }

            String natureId = additionParam.getIds(additionParam.nature);
            if (!TextUtils.isEmpty(natureId)) {
                params.put("cate", natureId);
            }
        }
    }


}
