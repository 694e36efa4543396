/*
 * Sends signed HTTP requests for the home screen and reports the results to the attached
 * HouseListView2. Each method creates a RequestParams for an endpoint path, puts its fields, and
 * calls sign() after the last put. It then passes the matching ApiService call, with that same
 * path, to subscribeRequest along with an HttpSubscriber. Every callback runs the superclass
 * handling first and forwards to the view only while getView() is non-null, so a response that
 * arrives once no view is attached goes nowhere further. Some calls pass request values such as
 * houseId, requestCode or a flag back with the result, so the view can tell responses apart.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseWaterfallAdResultBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMenuResultBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindMoreMenuResultBean;

import java.util.List;

/**
 * 首页数据加载Presenter
 */
public class HomeDataPresenter extends BasePresenter<HouseListView2> {

    /**
     * 加载首页营销模块数据
     */
    public void loadHomeWaterfall(Context context, boolean isShowLoading) {
        // Sends no fields of its own beyond what RequestParams and sign() add. The returned list
        // reaches showWaterfall as-is, and a failure is also logged before it goes to
        // showWaterfallError.
        RequestParams params = new RequestParams(context, "/app/ad/home-waterfall");
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).postHomeWaterfall("/app/ad/home-waterfall", params),
                new HttpSubscriber<List<HouseWaterfallAdResultBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<HouseWaterfallAdResultBean> bean) {
                        super.onSuccess(bean);
                        // Without an attached view, the result stops after the base subscriber's
                        // handling.
                        if (null == getView()) return;
                        getView().showWaterfall(bean);
                     }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        Logger.i("获取营销数据失败", message);
                        if (null == getView()) return;
                        getView().showWaterfallError(errorCode,message);
                     }
                }
        );
    }

    /**
     * 加载今日开始的房源
     */
    public void loadTodayBeginHouses(Context context, int page, String date, String keyword, boolean isShowLoading, boolean isRefresh) {

        RequestParams params = new RequestParams(context, "api/house/get-today-begin-house");

        // Page size is fixed at 10. The keyword is sent only when it is neither null nor empty,
        // while page and date are always put.
        params.put("page", page);
        params.put("pagesize", 10);
        params.put("date", date);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.sign();

        subscribeRequest(
                getRetrofitService(ApiService.class).getTodayBeginHouses("api/house/get-today-begin-house", params),
                new HttpSubscriber<HouseItemBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(HouseItemBean bean) {
                        super.onSuccess(bean);
                        if (null == getView()) return;
                        // isRefresh is handed back unchanged beside the result; the view receives
                        // the same callback from loadHouseList with needShowTip in that slot.
                        getView().showTodayHouses(bean,isRefresh);
                     }

                    @Override
                     public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().showTodayHousesError(errorCode,message);
                      }
                }
        );
    }

    /**
     * 加载搜索条件
     */
    public void loadSearchConditions(Context context, boolean isShowLoading) {

        // Requests the set of search filter options with no caller-supplied fields.
        RequestParams params = new RequestParams(context, "search/para-super");
        params.sign();

        subscribeRequest(
                getRetrofitService(ApiService.class).fetchSearchConditions("search/para-super", params),
                new HttpSubscriber<MultiConditionBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(MultiConditionBean bean) {
                        super.onSuccess(bean);
                        if (null == getView()) return;
                        getView().showSearchConditions(bean);
                     }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().showSearchConditionsError(errorCode,message);
                     }
                }
        );
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(Context context, long phoneNumber, boolean showProgress) {

        // The phone number is put as a long, and type is the fixed string "3".
        RequestParams params = new RequestParams(context, "user/sendcode");
        params.put("phone", phoneNumber);
        params.put("type", "3");
        params.sign();

        subscribeRequest(
                getRetrofitService(ApiService.class).sendCode("user/sendcode", params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        // The short toast with the server's message appears only when a view is
                        // attached, because it comes after the null check.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        getView().onVerifyCodeError(errorCode,message);
                     }

                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        if (null == getView()) return;
                        getView().onVerifyCodeSent();
                      }
                }
        );
    }

    /**
     * 提交直通车
     */
    public void submitHouseElec(Context context, long houseId, String phone, String code, boolean showProgress, int requestCode) {
        // Sends the house id, the fixed type 141, and the phone and code strings exactly as given.
        RequestParams params = new RequestParams(context, "phone/save-elec");
        params.put("house_id", houseId);//房源id
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).saveElec("phone/save-elec", params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) {
                            return;
                        }
                        getView().onElecSubmitError(errorCode,message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        // A success with a null result body returns here, so onElecSubmitted is
                        // not called for it; requestCode and houseId are echoed back otherwise.
                        if (result == null) {
                            return;
                        }
                        if (getView() == null) {
                            return;
                        }
                        getView().onElecSubmitted(requestCode,houseId );
                    }
                }
        );
    }

    /**
     * 提交电子直通车
     */
    public void submitPhoneElec(Context context, long phone, int code, int type, boolean showProgress) {
        // Posts to the same endpoint as submitHouseElec but with no house id and a caller-chosen
        // type.
        RequestParams params = new RequestParams(context, "phone/save-elec");
        params.put("phone", phone);
        params.put("type", type);
        // The code is included only when positive: 0 or a negative value sends no "code" field,
        // while 4821 is sent.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).saveElec("phone/save-elec", params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) {
                            return;
                        }
                        // Unlike sendVerifyCode, this failure toast uses the long duration.
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        getView().onPhoneElecSubmitError(errorCode,message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (getView() == null) {
                            return;
                        }
                        getView().onPhoneElecSubmitted();
                    }
                }
        );
    }

    /**
     * 获取楼盘提醒
     */
    public void loadHouseRemind(Context context, long houseId, boolean showProgress, int requestCode) {
        // houseId and requestCode go to both the success and the error callbacks, so the view can
        // match either outcome to its request.
        RequestParams params = new RequestParams(context, "house/remind-super");
        params.put("house_id", houseId);
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).fetchHouseRemind("house/remind-super", params),
                new HttpSubscriber<HouseRemindBean>(context, showProgress) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) {
                            return;
                        }
                        getView().showHouseRemind(houseId,bean,requestCode);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) {
                            return;
                        }
                        getView().showHouseRemindError(errorCode,message, houseId, requestCode);
                    }
                }
        );
    }

    /**
     * 首页房源（10 条一页）：房源类型 houseType，选房需求 requirementJson（JSON，空为没有），下拉菜单的筛选 menuResult
     * （区域或地铁、总价、房型、更多、排序）；needShowTip 原样交回（刚选了选房需求）
     */
    public void loadHouseList(Context context, int page, String houseType, String requirementJson, MapFindMenuResultBean menuResult,
                              boolean isShowLoading, boolean needShowTip) {
        // Uses the fixed page size of 10. house_type and requirement are put only when non-empty,
        // and the menu filters are added through putMenuResult before signing.
        RequestParams params = new RequestParams(context, "app/house/search");
        params.put("page", page);
        params.put("pagesize", 10);
        if (!TextUtils.isEmpty(houseType)) {
            params.put("house_type", houseType);
        }
        if (!TextUtils.isEmpty(requirementJson)) {
            params.put("requirement", requirementJson);
        }
        putMenuResult(params, menuResult);
        params.sign();
        subscribeRequest(
                getRetrofitService(ApiService.class).getHouseItems("app/house/search", params),
                new HttpSubscriber<HouseItemBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(HouseItemBean bean) {
                        super.onSuccess(bean);
                        if (null == getView()) return;
                        // Reuses the callbacks of loadTodayBeginHouses, so both loads land in
                        // showTodayHouses and showTodayHousesError.
                        getView().showTodayHouses(bean, needShowTip);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (null == getView()) return;
                        getView().showTodayHousesError(errorCode, message);
                    }
                }
        );
    }

    /**
     * The menu's filters, each sent only when chosen: the region ids (or the subway line),
     * begin_price, huxing, type_id, area, stage, state, begin_time, cate, feature and
     * search_orderby.
     */
    public static void putMenuResult(RequestParams params, MapFindMenuResultBean menuResult) {
        // A null menu result adds no fields.
        if (menuResult == null) {
            return;
        }
        if (menuResult.location != null) {
            // A non-empty subway line takes precedence: with line_uid set, the region ids are not
            // sent even if some were chosen.
            if (!TextUtils.isEmpty(menuResult.location.line_uid)) {
                params.put("subway", menuResult.location.line_uid);
            } else {
                putIds(params, "region", menuResult.location.getIds());
            }
        }
        if (menuResult.price != null) {
            putIds(params, "begin_price", menuResult.price.getIds());
        }
        if (menuResult.houseType != null) {
            putIds(params, "huxing", menuResult.houseType.getIds());
        }
        // Each "more" filter goes through putIds, so any group whose ids string is empty is left
        // out of the request.
        MapFindMoreMenuResultBean more = menuResult.more;
        if (more != null) {
            putIds(params, "type_id", more.getIds(more.houseType));
            putIds(params, "area", more.getIds(more.area));
            putIds(params, "stage", more.getIds(more.stage));
            putIds(params, "state", more.getIds(more.state));
            putIds(params, "begin_time", more.getIds(more.fitBeginTime));
            putIds(params, "cate", more.getIds(more.nature));
            putIds(params, "feature", more.getIds(more.features));
        }
        if (menuResult.orderby != null) {
            // The sort value is sent as-is under search_orderby, and also only when non-empty.
            putIds(params, "search_orderby", menuResult.orderby.val);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both skip the field.
     */
    private static void putIds(RequestParams params, String name, String ids) {
        if (!TextUtils.isEmpty(ids)) {
            params.put(name, ids);
        }
    }
}
