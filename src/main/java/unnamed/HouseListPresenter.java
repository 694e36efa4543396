package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseListRecommendBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseTypeMenuResultBean;
import cn.lanmevio.library_widget.bean.LocationMenuResultBean;
import cn.lanmevio.library_widget.bean.MoreMenuResultBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiMenuResultBean;
import cn.lanmevio.library_widget.bean.PriceMenuResultBean;
import cn.lanmevio.library_widget.bean.SortItemBean;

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
        // Page size is fixed at 10. page is sent as given.
        RequestParams params = new RequestParams(context, "house/list-super");
        params.put("page", page);
        params.put("pagesize", 10);
        // A null or empty keyword leaves the keyword filter out.
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        // A nonzero averagePrice is sent under xiaoqu_id. Zero omits it.
        if(averagePrice!=0){
            params.put("xiaoqu_id",averagePrice);
        }
        // A null muliltMenu sends only page, pagesize and the two optional filters above.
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
                    params.sign();
                    ParamUtils.putIntArray(params, "begin_time_type", fitTimes);
                } else {
                    // 2、自建时间范围
                    long begin_time_min = more.customMinTime;
                    long begin_time_max = more.customMaxTime;
                    // Both bounds go out together as soon as either is positive, so an open end is
                    // sent as 0. For example, min 2000 and max 0 sends both values.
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
                // Stage 4 is appended to the list held by more itself, not a copy. This happens
                // only when more is non-null.
                if (saleStage == 4) {
                    if (jieduans == null) {
                        // The new list is not stored back into more. It only feeds the stage
                        // parameter for this request.
                        jieduans = new ArrayList<>();
                    }
                    jieduans.add(4);
                }
                if (jieduans != null && jieduans.size() > 0) {
                    ParamUtils.putIntArray(params, "stage", jieduans);
                }
                // 更多条件—状态
                List<Integer> states = more.state;
                if (states != null && states.size() > 0) {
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
            // Location, price and houseType are read whether or not more is present. Each one that
            // is null just leaves its filter out.
            LocationMenuResultBean locationItem = muliltMenu.location;
            if (locationItem != null) {
                // The region is taken from locationItem.value.
                ParamUtils.putRegion(params, "region", locationItem.value);
            }

            PriceMenuResultBean priceItem = muliltMenu.price;
            if (priceItem != null) {
                // The price range is taken from priceItem.value.
                ParamUtils.putRangeArray(params, "price", priceItem.value);
            }
            HouseTypeMenuResultBean houseTypeItem = muliltMenu.houseType;
            if (houseTypeItem != null) {
                ParamUtils.putIntArray(params, "huxing", houseTypeItem.value);
            }
        }


        ApiService api = getRetrofitService(ApiService.class);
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
     * 获取搜索条件数据
     */
    public void loadSearchConditions(Context context, boolean hasProgressBar) {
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
        // houseId is an int here and is passed back to the view with the remind result.
        RequestParams params = new RequestParams(context, "house/remind-super");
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
}
