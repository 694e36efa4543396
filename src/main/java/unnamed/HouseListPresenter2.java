/*
 * Issues three signed requests through ApiService: the filtered, paged house list, the search
 * filter options, and a reminder for one house. Each method builds RequestParams for its path,
 * adds values, signs them, and subscribes with an HttpSubscriber. Its callbacks run the superclass
 * handler, then report to the HouseActionListener view if one is attached. loadHouseList turns the
 * user's MultiMenuResultBean filters into parameters; a null bean sends only paging, the optional
 * community id and the optional feature.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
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

public class HouseListPresenter2 extends BasePresenter<HouseActionListener> {
    /**
     * Every path calls sign() exactly once. Plain put() calls come before it, and ParamUtils
     * calls (the list parameters, left out of the sign) come after it. The request always sends pagesize 10 and location_feature 1.
     */
    public void loadHouseList(Context context, int page, int xqId, int houseType, MultiMenuResultBean multiMenuResultBean, boolean loading) {
        RequestParams params = new RequestParams(context, "house/list-super");
        params.put("page", page);
        params.put("pagesize", 10);
        params.put("location_feature", 1);
        // A xiaoqu_id of 0 means no community filter, so it is left out.
        if (xqId != 0) {
            params.put("xiaoqu_id", xqId);
        }
        if (multiMenuResultBean != null) {
            // Each menu group (sort, more, location, price, house type) is optional, and a null
            // group adds no parameter.
            SortItemBean sortItemBean = multiMenuResultBean.sort;
            if (sortItemBean != null) {
                params.put("search_orderby", sortItemBean.val);
            }
            MoreMenuResultBean moreMenuResultBean = multiMenuResultBean.more;
            if (moreMenuResultBean != null) {
                List<Integer> beginTimeTypes = moreMenuResultBean.fitBeginTime;
                // A non-empty list of preset begin-time types wins: it is sent as begin_time_type,
                // and the custom min and max times are not sent at all.
                if (beginTimeTypes != null && beginTimeTypes.size() > 0) {
                    params.sign();
                    ParamUtils.putIntArray(params, "begin_time_type", moreMenuResultBean.fitBeginTime);
                } else {
                    long beginTimeMin = moreMenuResultBean.customMinTime;
                    long beginTimeMax = moreMenuResultBean.customMaxTime;
                    // Both bounds go out together when either is positive. For example, min 0 and
                    // max 1800 sends begin_time_min 0 and begin_time_max 1800, while both 0 sends
                    // neither.
                    if (beginTimeMin > 0 || beginTimeMax > 0) {
                        params.put("begin_time_min", beginTimeMin);
                        params.put("begin_time_max", beginTimeMax);
                    }
                    params.sign();
                }
                // Each list below is sent only when it is non-null and non-empty, and several
                // request keys differ from the field names.
                List<Integer> typeValues = moreMenuResultBean.houseType;
                if (typeValues != null && typeValues.size() > 0) {
                    ParamUtils.putIntArray(params, "type", moreMenuResultBean.houseType);
                }
                List<List<Integer>> areaList = moreMenuResultBean.area;
                if (areaList != null && areaList.size() > 0) {
                    // area is a list of ranges, each an inner integer list, so it goes through
                    // putRangeArray rather than putIntArray.
                    ParamUtils.putRangeArray(params, "area", moreMenuResultBean.area);
                }
                List<Integer> stageList = moreMenuResultBean.stage;
                if (stageList != null && stageList.size() > 0) {
                    ParamUtils.putIntArray(params, "stage", moreMenuResultBean.stage);
                }
                // state is sent under the key condition.
                List<Integer> stateList = moreMenuResultBean.state;
                if (stateList != null && stateList.size() > 0) {
                    ParamUtils.putIntArray(params, "condition", moreMenuResultBean.state);
                }
                // nature is sent under the key cate.
                List<Integer> floorType = moreMenuResultBean.nature;
                if (floorType != null && floorType.size() > 0) {
                    ParamUtils.putIntArray(params, "cate", moreMenuResultBean.nature);
                }
            } else {
                params.sign();
            }
            // A non-zero houseType is wrapped in a one-element list for feature, so 3 becomes [3];
            // 0 sends no feature.
            if (houseType != 0) {
                List<Integer> typeList = new ArrayList<>();
                typeList.add(Integer.valueOf(houseType));
                ParamUtils.putIntArray(params, "feature", typeList);
            }
            LocationMenuResultBean locationBean = multiMenuResultBean.location;
            if (locationBean != null) {
                ParamUtils.putRegion(params, "region", locationBean.value);
            }
            PriceMenuResultBean priceBean = multiMenuResultBean.price;
            if (priceBean != null) {
                // Price uses the same range encoding as area.
                ParamUtils.putRangeArray(params, "price", priceBean.value);
            }
            HouseTypeMenuResultBean huXingBean = multiMenuResultBean.houseType;
            if (huXingBean != null) {
                List<Integer> values = huXingBean.value;
                // The values list is handed over without the size check the More lists get.
                ParamUtils.putIntArray(params, "huxing", values);
            }
        } else {
            params.sign();
            if (houseType != 0) {
                List<Integer> list = new ArrayList<>();
                list.add(Integer.valueOf(houseType));
                ParamUtils.putIntArray(params, "feature", list);
            }
        }
        // This path string repeats the one given to RequestParams above.
        subscribeRequest(getRetrofitService(ApiService.class).fetchHouseList("house/list-super", params), new HttpSubscriber<HouseBean>(context, loading) {
            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onSuccess(HouseBean result) {
                super.onSuccess(result);
                // Success goes to onHouseListLoaded and failure to onHouseListFailed. Both are
                // skipped when the view is gone.
                if (HouseListPresenter2.this.getView() != null) {
                    HouseListPresenter2.this.getView().onHouseListLoaded(result);
                }
            }

            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (HouseListPresenter2.this.getView() != null) {
                    HouseListPresenter2.this.getView().onHouseListFailed(code, reason);
                }
            }
        });
    }

    /**
     * Fetches the filter options. Success goes to onConditionsLoaded and failure to
     * onConditionsFailed.
     */
    public void loadSearchConditions(Context context, boolean loading) {
        // Only the path goes into the params before signing; no filter values are sent.
        RequestParams params = new RequestParams(context, "search/para-super");
        params.sign();
        subscribeRequest(getRetrofitService(ApiService.class).fetchSearchConditions("search/para-super", params), new HttpSubscriber<MultiConditionBean>(context, loading) {
            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onSuccess(MultiConditionBean result) {
                super.onSuccess(result);
                if (HouseListPresenter2.this.getView() != null) {
                    HouseListPresenter2.this.getView().onConditionsLoaded(result);
                }
            }

            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (HouseListPresenter2.this.getView() != null) {
                    HouseListPresenter2.this.getView().onConditionsFailed(code, reason);
                }
            }
        });
    }

    /**
     * houseId is final so the success callback can pass the requested id to onRemindSet with the
     * result. Failures report only the code and reason.
     */
    public void loadHouseRemind(Context context, final int houseId, boolean loading) {
        RequestParams params = new RequestParams(context, "house/remind-super");
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(getRetrofitService(ApiService.class).fetchHouseRemind("house/remind-super", params), new HttpSubscriber<HouseRemindBean>(context, loading) {
            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onSuccess(HouseRemindBean result) {
                super.onSuccess(result);
                if (HouseListPresenter2.this.getView() != null) {
                    HouseListPresenter2.this.getView().onRemindSet(houseId, result);
                }
            }

            @Override // cn.lanmevio.common.utils.http.HttpSubscriber
            public void onFail(int code, String reason) {
                super.onFail(code, reason);
                if (HouseListPresenter2.this.getView() != null) {
                    HouseListPresenter2.this.getView().onRemindFailed(code, reason);
                }
            }
        });
    }
}
