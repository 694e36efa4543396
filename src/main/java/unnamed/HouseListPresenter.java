/*
 * Builds and sends the house list and search screens' requests, and routes each result to a view.
 * loadHouseList with a sale stage, loadSearchConditions, loadRecommendHouses and loadRemindInfo
 * use ApiService and report straight to getView(). The other public methods use HouseApi and reach
 * HouseListView, IHouseListView or HouseView through viewAs, so a callback meant for another kind
 * of view is dropped. Both loadHouseList overloads share houseListParams, which turns a
 * MultiMenuResultBean into ParamUtils array parameters. requestHouseList instead sends its menu as
 * comma-joined strings. housePhoneParams and consultParams build and sign the contact forms posted
 * to HouseApi.savePhoneElecUrl.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseListCount;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseTypeMenuResultBean;
import cn.lanmevio.library_widget.bean.LocationMenuResultBean;
import cn.lanmevio.library_widget.bean.MoreMenuResultBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiMenuResultBean;
import cn.lanmevio.library_widget.bean.PriceMenuResultBean;
import cn.lanmevio.library_widget.bean.SortItemBean;
import cn.lanmevio.library_widget.bean.TransDataBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindHouseTypeResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMoreMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindPriceResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionDataBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindRegionResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源列表
 */
 public class HouseListPresenter extends BasePresenter<NoticeListView> {

    /**
     * 获取房源列表数据
     */
    public void loadHouseList(Context context, int page, String keyWord,
                              int averagePrice, int saleStage,
                              MultiMenuResultBean muliltMenu, boolean hasProgressBar) {
        RequestParams params = houseListParams(context, page, keyWord, averagePrice, saleStage, muliltMenu);
        ApiService api = getRetrofitService(ApiService.class);
        // Success goes to showHouse and failure to showSendError on the NoticeListView returned by
        // getView().
        subscribeRequest(api.fetchHouseList("house/list-super", params),
                new HttpSubscriber<HouseBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showHouse(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().showSendError(errorCode, message);
                    }
                });
    }

    /**
     * The house list's parameters: page, keyword, community and the menus' filters.
     */
    private RequestParams houseListParams(Context context, int page, String keyWord,
                                          int averagePrice, int saleStage,
                                          MultiMenuResultBean muliltMenu) {
        RequestParams params = new RequestParams(context, "house/list-super");
        params.put("page", page);
        // The page size is fixed at 10; page is sent as given.
        params.put("pagesize", 10);
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        // The averagePrice value is sent as xiaoqu_id, and only when non-zero, negatives included.
        // The search-result overload passes its communityId in this slot.
        if(averagePrice!=0){
            params.put("xiaoqu_id",averagePrice);
        }
        // sign() is called once on each path through this block: for preset time ranges, for the
        // custom range, or when more is null. When muliltMenu itself is null, the params come back
        // unsigned.
        if (muliltMenu != null) {
            SortItemBean sort = muliltMenu.sort;
            // 排序
            if (sort != null) {
                params.put("search_orderby", sort.val);
            }
            MoreMenuResultBean more = muliltMenu.more;
            if (more != null) {
                List<Integer> fitTimes = more.fitBeginTime;

                // 更多
                if (fitTimes != null && fitTimes.size() > 0) {
                    // Non-empty preset time ranges take precedence. In that case the custom min
                    // and max below are never read.
                    params.sign();
                    ParamUtils.putIntArray(params, "begin_time_type", fitTimes);
                } else {
                    // 2、自建时间范围
                    long begin_time_min = more.customMinTime;
                    long begin_time_max = more.customMaxTime;
                    // Both bounds are sent as soon as either is positive. Min 0 with max 2010
                    // sends begin_time_min=0 and begin_time_max=2010, while 0 and 0 send neither.
                    if (begin_time_min > 0 || begin_time_max > 0) {
                        params.put("begin_time_min", begin_time_min);
                        params.put("begin_time_max", begin_time_max);
                    }
                    params.sign();
                }
                // 更多—房屋类型
                List<Integer> Types = more.houseType;
                if (Types != null && Types.size() > 0) {
                    ParamUtils.putIntArray(params, "type", Types);
                }
                // 更多—面积
                List<List<Integer>> areas = more.area;
                if (areas != null && areas.size() > 0) {
                    ParamUtils.putRangeArray(params, "area", areas);
                }

                // 更多-搜索参数-出售阶段
                List<Integer> jieduans = more.stage;
                // Stage 4 is appended to a copy, never to the list held by more. This happens
                // only when more is non-null.
                if (saleStage == 4) {
                    if (jieduans == null) {
                        jieduans = new ArrayList<>();
                    } else {
                        jieduans = new ArrayList<>(jieduans);
                    }
                    // For example, more.stage [1,2] becomes [1,2,4] and null becomes [4]. A list
                    // that already holds 4 gets a second 4.
                    jieduans.add(4);
                }
                if (jieduans != null && jieduans.size() > 0) {
                    ParamUtils.putIntArray(params, "stage", jieduans);
                }
                // 更多条件—状态
                List<Integer> states = more.state;
                if (states != null && states.size() > 0) {
                    // Here the state filter goes out under condition, whereas requestHouseList
                    // sends its state ids under state.
                    ParamUtils.putIntArray(params, "condition", states);
                }
                // 更多条件—房屋性质
                List<Integer> natures = more.nature;
                if (natures != null && natures.size() > 0) {
                    ParamUtils.putIntArray(params, "cate", natures);
                }

                // 更多条件—房屋特色
                List<Integer> featurs = more.features;
                if (featurs != null && featurs.size() > 0) {
                    ParamUtils.putIntArray(params, "feature", featurs);
                }

            } else {
                params.sign();
            }
            // The location, price and house-type filters are read whether or not more is null.
            LocationMenuResultBean locationItem = muliltMenu.location;
            if (locationItem != null) {
                ParamUtils.putRegion(params, "region", locationItem.value);
            }

            PriceMenuResultBean priceItem = muliltMenu.price;
            if (priceItem != null) {
                ParamUtils.putRangeArray(params, "price", priceItem.value);
            }
            HouseTypeMenuResultBean houseTypeItem = muliltMenu.houseType;
            if (houseTypeItem != null) {
                ParamUtils.putIntArray(params, "huxing", houseTypeItem.value);
            }
        }

        return params;
    }

    /**
     * 获取搜索条件数据
     */
    public void loadSearchConditions(Context context, boolean hasProgressBar) {
        // Sends no fields beyond the signature. The MultiConditionBean goes to showMultiCondition
        // and failures to showReadError.
        RequestParams params = new RequestParams(context, "search/para-super");
        params.sign();
        ApiService api = getRetrofitService(ApiService.class);
        subscribeRequest(api.fetchSearchConditions("search/para-super", params),
                new HttpSubscriber<MultiConditionBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(MultiConditionBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showMultiCondition(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().showReadError(errorCode, message);
                    }
                });
    }

    /**
     * 推荐房源
     */
    public void loadRecommendHouses(Context context, boolean hasProgressBar) {
        // Sends no fields beyond the signature. The HouseListRecommendBean goes to
        // showRecommendList and failures to showLoadError.
        RequestParams params = new RequestParams(context, "app/house/recommend");
        params.sign();
        ApiService api = getRetrofitService(ApiService.class);
        subscribeRequest(api.fetchRecommendHouses("app/house/recommend", params),
                new HttpSubscriber<HouseListRecommendBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseListRecommendBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showRecommendList(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().showLoadError(errorCode, message);
                    }
                });
    }

    /**
     * 获取房源的提醒信息
     */
    public void loadRemindInfo(Context context, int houseId, boolean hasProgressBar) {
        RequestParams params = new RequestParams(context, "house/remind-super");
        // houseId is an int here. It comes back with the bean to showRemind.
        params.put("house_id",houseId);
        params.sign();
        ApiService api = getRetrofitService(ApiService.class);
        subscribeRequest(api.fetchHouseRemind("house/remind-super", params),
                new HttpSubscriber<HouseRemindBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().showRemind(houseId, bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().showRemindError(errorCode, message);
                    }
                });
    }
    /*
     * The same presenter serves the house list with the filter menu (HouseListView), the house
     * list page (IHouseListView) and the list of search results (HouseView): each request's result
     * goes to the view that asks for it.
     */

    /** The view when it is of the given kind (and attached); else null. */
    private <T> T viewAs(Class<T> type) {
        // isInstance is false for null, so a detached view and a view of another kind both give
        // null. On a host that implements only HouseView, for instance,
        // viewAs(HouseListView.class) is null and the HouseListView callbacks do nothing.
        return type.isInstance(getView()) ? type.cast(getView()) : null;
    }

    /**
     * 找房菜单的筛选参数（区域、地铁、价格、户型、更多、排序）
     */
    public void requestFilterParams(Context context, boolean hasProgressBar) {
        // Sends no fields beyond the signature. Only a HouseListView hears back, through
        // applyFilterParams or onLoadEnd.
        RequestParams params = new RequestParams(context, HouseApi.houseMapSearchParaUrl);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMapFindParam(HouseApi.houseMapSearchParaUrl, params),
                new HttpSubscriber<MapFindParamBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(MapFindParamBean bean) {
                        super.onSuccess(bean);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        view.applyFilterParams(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        view.onLoadEnd(errorCode, message);
                    }
                });
    }

    /**
     * 按找房菜单的结果查询房源，每页10条。区域/地铁、价格、户型、更多各项以逗号连接的值提交。
     */
    public void requestHouseList(Context context, int page, String keyword, int communityId,
                                 MapFindMenuResultBean menu, boolean hasProgressBar) {
        // Every field is put before the single sign() call at the end. Multi-value filters are
        // sent as the strings returned by getIds, not through ParamUtils.
        RequestParams params = new RequestParams(context, HouseApi.apiHouseSearchUrl);
        params.put("page", page);
        params.put("pagesize", 10);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // The community is sent only when positive, whereas houseListParams sends any non-zero
        // value, so -3 goes out there but not here.
        if (communityId > 0) {
            params.put("xiaoqu_id", communityId);
        }
        if (menu != null) {
            MapFindRegionResultBean location = menu.location;
            if (location != null && !TextUtils.isEmpty(location.getIds())) {
                // 区域为"区-街道"，地铁为"线路-站点"，"0"为全部
                params.put(location.type == MapFindRegionDataBean.VALUE_INT_SUBWAY_TYPE ? "subway_ids" : "region_ids", location.getIds());
            }
            MapFindPriceResultBean price = menu.price;
            if (price != null && !TextUtils.isEmpty(price.getIds())) {
                // The price ids go under begin_price, where houseListParams uses price.
                params.put("begin_price", price.getIds());
            }
            MapFindHouseTypeResultBean houseType = menu.houseType;
            if (houseType != null && !TextUtils.isEmpty(houseType.getIds())) {
                params.put("huxing", houseType.getIds());
            }
            MapFindMoreMenuResultBean more = menu.more;
            if (more != null) {
                // Several keys differ from houseListParams: type_id instead of type, state instead
                // of condition, and begin_time instead of begin_time_type. putIds skips any empty
                // result, so an unused filter adds nothing.
                putIds(params, "type_id", more.getIds(more.houseType));
                putIds(params, "area", more.getIds(more.area));
                putIds(params, "stage", more.getIds(more.stage));
                putIds(params, "state", more.getIds(more.state));
                putIds(params, "begin_time", more.getIds(more.fitBeginTime));
                putIds(params, "cate", more.getIds(more.nature));
                putIds(params, "feature", more.getIds(more.features));
            }
            // A null orderby or an empty val leaves search_orderby out.
            if (menu.orderby != null && !TextUtils.isEmpty(menu.orderby.val)) {
                params.put("search_orderby", menu.orderby.val);
            }
        }
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseItem(HouseApi.apiHouseSearchUrl, params),
                new HttpSubscriber<HouseItemBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseItemBean bean) {
                        super.onSuccess(bean);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        // This view gets a HouseItemBean, not the HouseBean the loadHouseList
                        // overloads return.
                        view.showHouseList(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        view.onRefreshFailed(errorCode, message);
                    }
                });
    }

    private static void putIds(RequestParams params, String name, String ids) {
        // TextUtils.isEmpty is true for both null and "", so either leaves the parameter out.
        if (!TextUtils.isEmpty(ids)) {
            params.put(name, ids);
        }
    }

    /**
     * 发送短信验证码
     */
    public void sendVerifyCode(Context context, long phone, boolean hasProgressBar) {
        // The fields match sendPhoneCode in HouseDetailPresenter: phone as a long and type as the
        // string "3".
        RequestParams params = new RequestParams(context, HouseApi.sendCodeUrl);
        params.put("phone", phone);
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postAction(HouseApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        // The two view kinds are checked independently. A view implementing both
                        // HouseListView and HouseView gets onCodeSent and showLoading; one
                        // implementing neither gets nothing.
                        HouseListView listView = viewAs(HouseListView.class);
                        if (listView != null) listView.onCodeSent();
                        HouseView houseView = viewAs(HouseView.class);
                        if (houseView != null) houseView.showLoading();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseListView listView = viewAs(HouseListView.class);
                        if (listView != null) listView.onSendCodeFailed(errorCode, message);
                        HouseView houseView = viewAs(HouseView.class);
                        if (houseView != null) houseView.showError(errorCode, message);
                    }
                });
    }

    /**
     * 拍卖中的房源留下联系方式（拍卖经理联系），position 为房源所在行
     */
    public void submitHousePhone(Context context, long houseId, String phone, String code,
                                 boolean hasProgressBar, int position) {
        // The params come back already signed. houseId and position are not sent beyond house_id;
        // both are returned to onFollowResult.
        RequestParams params = housePhoneParams(context, houseId, phone, code);
        subscribeRequest(getRetrofitService(HouseApi.class).postAction(HouseApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        view.onFollowResult(houseId, position);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        view.onRemindFailed(errorCode, message);
                    }
                });
    }

    /**
     * Type is fixed at 141, as in HouseDetailPresenter.verifyElecCodeForHouse, and the params are
     * signed before return, so callers add nothing more. submitHousePhone and submitAuctionContact
     * differ only in the view they report to.
     */
    private static RequestParams housePhoneParams(Context context, long houseId, String phone, String code) {
        RequestParams params = new RequestParams(context, HouseApi.savePhoneElecUrl);
        params.put("house_id", houseId);
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        return params;
    }

    /**
     * 帮我找房：留下联系方式，type 为提交来源，code 大于0时一并提交
     */
    public void submitConsultPhone(Context context, long phone, int code, int type, boolean hasProgressBar) {
        // Success goes to onSubmitSuccess and failure to onLoadFailed on a HouseListView.
        subscribeRequest(getRetrofitService(HouseApi.class).postAction(HouseApi.savePhoneElecUrl, consultParams(context, phone, code, type)),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        view.onLoadFailed(errorCode, message);
                    }
                });
    }

    /**
     * code is sent only when positive. Code 0 gives phone and type only, and 5821 adds code=5821.
     * This builder is shared with submitContact.
     */
    private static RequestParams consultParams(Context context, long phone, int code, int type) {
        RequestParams params = new RequestParams(context, HouseApi.savePhoneElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        return params;
    }

    /**
     * 设置/取消房源提醒（需登录），hint 原样带回
     */
    public void toggleRemind(Context context, long houseId, boolean hasProgressBar, int hint) {
        // Builds the same request as setHouseRemind, with only house_id. hint comes back unchanged
        // on both paths: with the bean to onRemindResult, or with houseId to onSubmitResult.
        RequestParams params = new RequestParams(context, HouseApi.houseRemindSuperUrl);
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind(HouseApi.houseRemindSuperUrl, params),
                new HttpSubscriber<HouseRemindBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        view.onRemindResult(houseId, bean, hint);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseListView view = viewAs(HouseListView.class);
                        if (view == null) return;
                        view.onSubmitResult(errorCode, message, houseId, hint);
                    }
                });
    }

    /**
     * 房源列表页顶部的房源数（全部、本周新增），businessType 为页面的业务类型
     */
    public void loadHouseCount(Context context, String businessType, boolean hasProgressBar) {
        // businessType is sent as given under business_type. The counts reach only an
        // IHouseListView.
        RequestParams params = new RequestParams(context, HouseApi.houseGroupCountUrl);
        params.put("business_type", businessType);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseListCount(HouseApi.houseGroupCountUrl, params),
                new HttpSubscriber<HouseListCount>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseListCount bean) {
                        super.onSuccess(bean);
                        IHouseListView view = viewAs(IHouseListView.class);
                        if (view == null) return;
                        view.onHouseCountSuccess(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        IHouseListView view = viewAs(IHouseListView.class);
                        if (view == null) return;
                        view.onHouseCountError(errorCode, message);
                    }
                });
    }

    /**
     * 成交数据的月份；outDate 原样带回（为 false 时页面随即打开成交数据）
     */
    public void loadTransData(Context context, boolean outDate, boolean hasProgressBar) {
        // outDate is not sent. Besides the success path, it also reaches onTransDataError.
        RequestParams params = new RequestParams(context, HouseApi.transDataUrl);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchTransData(HouseApi.transDataUrl, params),
                new HttpSubscriber<TransDataBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(TransDataBean bean) {
                        super.onSuccess(bean);
                        IHouseListView view = viewAs(IHouseListView.class);
                        if (view == null) return;
                        view.onTransDataSuccess(bean, outDate);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        IHouseListView view = viewAs(IHouseListView.class);
                        if (view == null) return;
                        view.onTransDataError(errorCode, message, outDate);
                    }
                });
    }

    /**
     * 搜索结果列表的筛选条件
     */
    public void loadConditions(Context context, boolean hasProgressBar) {
        // Sends no fields beyond the signature. Only a HouseView hears back, through
        // showConditions or showDialog.
        RequestParams params = new RequestParams(context, HouseApi.searchParaSuperUrl);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMultiCondition(HouseApi.searchParaSuperUrl, params),
                new HttpSubscriber<MultiConditionBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(MultiConditionBean bean) {
                        super.onSuccess(bean);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.showConditions(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.showDialog(errorCode, message);
                    }
                });
    }

    /**
     * 搜索结果列表：按关键字、楼盘和菜单查询；无结果时按 tabIds（状态）查询其余房源，noIds 为已列出的房源
     */
    public void loadHouseList(Context context, int page, String keyWord, int communityId,
                              MultiMenuResultBean menu, List<Integer> tabIds, List<Integer> noIds,
                              boolean hasProgressBar) {
        // saleStage is passed as 0, so the stage-4 append in houseListParams never happens on this
        // path. communityId fills the xiaoqu_id slot.
        RequestParams params = houseListParams(context, page, keyWord, communityId, 0, menu);
        // houseListParams signs only for a non-null menu, so the null case is signed here.
        if (menu == null) {
            params.sign();
        }
        // tabIds go under state and noIds under no_ids. houseListParams never puts state, since it
        // uses condition, so the two don't collide.
        ParamUtils.putIntArray(params, "state", tabIds);
        ParamUtils.putIntArray(params, "no_ids", noIds);
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouse(HouseApi.houseListSuperUrl, params),
                new HttpSubscriber<HouseBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseBean bean) {
                        super.onSuccess(bean);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.showHouse(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.showToast(errorCode, message);
                    }
                });
    }

    /**
     * 搜索结果列表：拍卖中的房源留下联系方式，position 为房源所在行
     */
    public void submitAuctionContact(Context context, long houseId, String phone, String code,
                                     boolean hasProgressBar, int position) {
        // Same signed params as submitHousePhone. A HouseView gets showCountUpdate with houseId
        // and position, or showWarning on failure.
        subscribeRequest(getRetrofitService(HouseApi.class).postAction(HouseApi.savePhoneElecUrl, housePhoneParams(context, houseId, phone, code)),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.showCountUpdate(houseId, position);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.showWarning(errorCode, message);
                    }
                });
    }

    /**
     * 搜索结果列表：帮我找房、帮我推荐，callType 为提交来源
     */
    public void submitContact(Context context, long phone, int code, int callType, boolean hasProgressBar) {
        // Success only calls hideLoading; failure goes to showNotice.
        subscribeRequest(getRetrofitService(HouseApi.class).postAction(HouseApi.savePhoneElecUrl, consultParams(context, phone, code, callType)),
                new HttpSubscriber<Object>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.showNotice(errorCode, message);
                    }
                });
    }

    /**
     * 搜索结果列表：设置/取消房源提醒（需登录），position 原样带回
     */
    public void setHouseRemind(Context context, long houseId, boolean hasProgressBar, int position) {
        // Builds the same request as toggleRemind. position comes back to showRemindDetail, or to
        // showSaveResult on failure along with houseId.
        RequestParams params = new RequestParams(context, HouseApi.houseRemindSuperUrl);
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind(HouseApi.houseRemindSuperUrl, params),
                new HttpSubscriber<HouseRemindBean>(context, hasProgressBar) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.showRemindDetail(houseId, bean, position);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        HouseView view = viewAs(HouseView.class);
                        if (view == null) return;
                        view.showSaveResult(errorCode, message, houseId, position);
                    }
                });
    }
}
