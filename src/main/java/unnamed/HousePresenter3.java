/*
 * Builds request parameters for house-related endpoints, sends each request through
 * subscribeRequest using a HouseApi service, and passes the results to the attached view. Each
 * public method creates a RequestParams bound to the same path it hands to the API call, always
 * adds the common params, and supplies an anonymous HttpSubscriber. Every callback calls super
 * first and then checks getView() for null, because the view can detach before the response
 * arrives. loadHouseList is the only method with branching logic, because it turns the filter
 * menus into query keys.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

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

import java.util.List;

public class HousePresenter3 extends BasePresenter<HouseListView4> {


    /**
     * Pages are fixed at 10 items, so page 3 asks for items 21 to 30. The filters come from one of
     * three sources: explicit states, the menu result, or none.
     */
    public void loadHouseList(final Context context, int page, MultiMenuResultBean menuResultBean, List<Integer> states, List<Integer> tagIds, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, "/house/list-super");
        params.put("page", page);
        params.put("pagesize", 10);
        // A non-null states list takes precedence, and the whole menu is then ignored, even if
        // menuResultBean is set. An empty list still takes this branch.
        if (states != null) {
            params.addCommonParams();
            ParamUtils.putList(params, "state", states);
        } else if (menuResultBean != null) {
            SortItemBean sortItemBean = menuResultBean.sort;
            if (sortItemBean != null) {
                params.put("search_orderby", sortItemBean.val);
            }
            // more menu
            MoreMenuResultBean moreBean = menuResultBean.more;
            // Common params are added exactly once on each path below, either in one of the
            // begin-time branches or in the else at the end.
            if (moreBean != null) {
                List<Integer> beginTimeTypes = moreBean.fitBeginTime;
                // Preset begin-time types win over a custom range. The custom range is sent only
                // when either bound is positive, and then both bounds go together, so min=0,
                // max=500 sends begin_time_min=0 as well.
                if (beginTimeTypes != null && beginTimeTypes.size() > 0) {
                    params.addCommonParams();
                    ParamUtils.putList(params, "begin_time_type", beginTimeTypes);
                } else {
                    long min = moreBean.customMinTime;
                    long max = moreBean.customMaxTime;
                    if (min > 0 || max > 0) {
                        params.put("begin_time_min", min);
                        params.put("begin_time_max", max);
                    }
                    params.addCommonParams();
                }

                List<Integer> typeList = moreBean.houseType;
                if (typeList != null && typeList.size() > 0) {
                    ParamUtils.putList(params, "type", typeList);
                }
                // Each inner list is a range, which putRangeArray encodes under the single "area"
                // key.
                List<List<Integer>> areaList = moreBean.area;
                if (areaList != null && areaList.size() > 0) {
                    ParamUtils.putRangeArray(params, "area", areaList);
                }
                List<Integer> stageList = moreBean.stage;
                if (stageList != null && stageList.size() > 0) {
                    ParamUtils.putList(params, "stage", stageList);
                }
                // The more-menu state list is sent under "condition", not "state". The "state" key
                // is reserved for the explicit states branch above.
                List<Integer> stateList = moreBean.state;
                if (stateList != null && stateList.size() > 0) {
                    ParamUtils.putList(params, "condition", stateList);
                }
                List<Integer> natureList = moreBean.nature;
                if (natureList != null && natureList.size() > 0) {
                    ParamUtils.putList(params, "cate", natureList);
                }

                List<Integer> featureIds = moreBean.features;
                if (featureIds != null && featureIds.size() > 0) {
                    ParamUtils.putList(params, "feature", featureIds);
                }
            } else {
                // Common params are still needed when the more menu is absent.
                params.addCommonParams();
            }
            // location menu
            LocationMenuResultBean locationBean = menuResultBean.location;
            // The location, price and house-type menus are applied whether or not the more menu
            // exists. Unlike the lists above, their values are passed without an emptiness check.
            if (locationBean != null) {
                ParamUtils.putRegion(params, "region", locationBean.value);
            }
            // price menu
            PriceMenuResultBean priceBean = menuResultBean.price;
            if (priceBean != null) {
                ParamUtils.putRangeArray(params, "price", priceBean.value);
            }
            HouseTypeMenuResultBean typeBean = menuResultBean.houseType;
            if (typeBean != null) {
                ParamUtils.putList(params, "huxing", typeBean.value);
            }
        } else {
            params.addCommonParams();
        }
        // A successful result is handed to onHouseSelected. A failure goes to showToast with the
        // server's error code.
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseSearch("/house/list-super", params), new HttpSubscriber<HouseBean>(context, isShowLoading) {
            @Override
            public void onSuccess(HouseBean result) {
                super.onSuccess(result);
                if (HousePresenter3.this.getView() != null) {
                    HousePresenter3.this.getView().onHouseSelected(result);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                super.onFail(errorCode, message);
                if (HousePresenter3.this.getView() != null) {
                    HousePresenter3.this.getView().showToast(errorCode, message);
                }
            }
        });
    }

    /**
     * Fetches the set of available filter options, which the view applies through applyCondition.
     * The only parameters sent are the common ones.
     */
    public void loadSearchConditions(final Context context, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, "/search/para-super");
        params.addCommonParams();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchMultiCondition("/search/para-super", params), new HttpSubscriber<MultiConditionBean>(context, isShowLoading) {
            @Override
            public void onSuccess(MultiConditionBean result) {
                super.onSuccess(result);
                if (HousePresenter3.this.getView() != null) {
                    HousePresenter3.this.getView().applyCondition(result);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                super.onFail(errorCode, message);
                if (HousePresenter3.this.getView() != null) {
                    HousePresenter3.this.getView().showMessage(errorCode, message);
                }
            }
        });
    }

    public void sendVerifyCode(final Context context, long phone, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phone);
        // This call sends the type as the string "3". The save calls send their type as an int.
        params.put("type", "3");
        params.addCommonParams();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent("/user/sendcode", params), new HttpSubscriber<Object>(context, isShowLoading) {
            @Override
            public void onFail(int errorCode, String message) {
                super.onFail(errorCode, message);
                if (HousePresenter3.this.getView() == null) return;
                // On failure the user sees a toast, and the view also receives showError. Both
                // happen only while the view is attached.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                HousePresenter3.this.getView().showError(errorCode, message);
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (HousePresenter3.this.getView() == null) return;
                HousePresenter3.this.getView().showEmpty();
            }
        });
    }

    /**
     * The type argument is not sent: the request always carries type 141. The argument only comes
     * back to the view through updateCount, together with houseId, after a successful save.
     */
    public void savePhoneElecForHouse(final Context context, final long houseId, String phone, String verifyCode, boolean isShowLoading, final int type) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("house_id", houseId);
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", verifyCode);
        params.addCommonParams();

        subscribeRequest(getRetrofitService(HouseApi.class).postCommit("/phone/save-elec", params), new HttpSubscriber<Object>(context, isShowLoading) {
            @Override
            public void onFail(int errorCode, String message) {
                super.onFail(errorCode, message);
                if (HousePresenter3.this.getView() == null) return;
                HousePresenter3.this.getView().showWarning(errorCode, message);
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // A null body counts as nothing to update, so updateCount is skipped even though
                // the call succeeded.
                if (result == null) return;
                if (HousePresenter3.this.getView() == null) return;
                HousePresenter3.this.getView().updateCount(houseId, type);
            }
        });
    }

    /**
     * Unlike savePhoneElecForHouse, this call sends the caller's type. It also goes through
     * postEvent rather than postCommit.
     */
    public void savePhoneElec(final Context context, long phone, int code, int type, boolean isShowLoading) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phone);
        params.put("type", type);
        // A code of zero or less is treated as absent, and the "code" key is omitted entirely.
        if (code > 0) {
            params.put("code", code);
        }
        params.addCommonParams();

        subscribeRequest(getRetrofitService(HouseApi.class).postEvent("/phone/save-elec", params), new HttpSubscriber<Object>(context, isShowLoading) {
            @Override
            public void onFail(int errorCode, String message) {
                super.onFail(errorCode, message);
                if (HousePresenter3.this.getView() == null) return;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                HousePresenter3.this.getView().showDialog(errorCode, message);
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                if (HousePresenter3.this.getView() == null) return;
                HousePresenter3.this.getView().showLoading();
            }
        });
    }

    /**
     * verifyCode is not sent to the server. It is only carried through to whichever callback runs,
     * along with houseId.
     */
    public void loadHouseRemind(final Context context, final long houseId, boolean isShowLoading, final int verifyCode) {
        RequestParams params = new RequestParams(context, "/house/remind-super");
        params.put("house_id", houseId);
        params.addCommonParams();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind("/house/remind-super", params), new HttpSubscriber<HouseRemindBean>(context, isShowLoading) {
            @Override
            public void onSuccess(HouseRemindBean result) {
                super.onSuccess(result);
                if (HousePresenter3.this.getView() != null) {
                    HousePresenter3.this.getView().showRemindDialog(houseId, result, verifyCode);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                super.onFail(errorCode, message);
                if (HousePresenter3.this.getView() != null) {
                    // On failure the house id and verifyCode are reported together with the error.
                    HousePresenter3.this.getView().reportEvent(errorCode, message, houseId, verifyCode);
                }
            }
        });
    }


}
