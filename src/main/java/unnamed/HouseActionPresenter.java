/*
 * Sends house-related HTTP requests (following a house, clearing a list, paging house items,
 * sending a verification code, saving a phone number and requesting a house reminder) and reports
 * each outcome to the attached HouseActionView. Each method takes the same path: it builds
 * RequestParams for the endpoint, adds its fields, calls build(), then passes the ApiService call
 * to subscribeRequest with an HttpSubscriber. That subscriber's onSuccess and onFail run the base
 * handling first and forward to the view only when getView() is non-null, so a result that arrives
 * while no view is attached is dropped. The presenter holds no state of its own between calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * 房源操作 presenter
 * 负责加载房源列表 收藏/取消收藏操作
 */
public class HouseActionPresenter extends BasePresenter<HouseActionView> {

    /**
     * An empty or null request_url returns at once, with no request and no view callback; the same
     * request_url serves both as the RequestParams path and as the URL argument to follow.
     */
    public void collectHouse(Context ctx, int collect_type, long house_id, String request_url, boolean shouldLoading) {
        if (TextUtils.isEmpty(request_url)) {
            return;
        }
        RequestParams requestParams = new RequestParams(ctx, request_url);
        requestParams.put("house_id", house_id);
        requestParams.build();
        // The server error code and message from onFail are forwarded to the view unchanged, and
        // the response body from onSuccess is not passed on.
        subscribeRequest(getRetrofitService(ApiService.class).follow(request_url, requestParams), new HttpSubscriber<Object>(ctx, shouldLoading) {

            @Override
            public void onFail(int errCode, String msg) {
                super.onFail(errCode, msg);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onCancelFailure(errCode, msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                // Only house_id, captured from the method argument, reaches the view, so the
                // caller learns which house the request concerned.
                HouseActionPresenter.this.getView().onCancelSuccess(house_id);
            }
        });
    }

    /**
     * Uses the same empty-URL guard as collectHouse, but adds no fields of its own before build(),
     * so the request carries only what RequestParams builds from ctx and request_url.
     */
    public void clearHouseList(Context ctx, int collect_type, String request_url, boolean shouldLoading) {
        if (TextUtils.isEmpty(request_url)) {
            return;
        }
        RequestParams requestParams = new RequestParams(ctx, request_url);
        requestParams.build();
        subscribeRequest(getRetrofitService(ApiService.class).unfollow(request_url, requestParams), new HttpSubscriber<Object>(ctx, shouldLoading) {

            @Override
            public void onFail(int errCode, String msg) {
                super.onFail(errCode, msg);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onClearHouseListFailure(errCode, msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                // The view is told only that the request succeeded, with no data attached.
                HouseActionPresenter.this.getView().onClearHouseListSuccess();
            }
        });
    }

    /**
     * Unlike collectHouse and clearHouseList, baseUrl is not checked for emptiness here. The page
     * number is passed through unchanged and pagesize is fixed at 10, so page 2 asks the server
     * for the second batch of at most ten items under whatever numbering it uses.
     */
    public void loadHouseList(Context context, int page, String baseUrl, boolean showLoading) {
        RequestParams httpParams = new RequestParams(context, baseUrl);
        httpParams.put("page", page);
        httpParams.put("pagesize", 10);
        httpParams.build();
        subscribeRequest(getRetrofitService(ApiService.class).getHouseItems(baseUrl, httpParams), new HttpSubscriber<HouseItemBean>(context, showLoading) {
            @Override
            public void onSuccess(HouseItemBean houseItemBean) {
                super.onSuccess(houseItemBean);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                // The parsed HouseItemBean is handed to the view as a whole; splitting it into
                // items and detecting the last page are left to the view.
                HouseActionPresenter.this.getView().onHouseListSuccess(houseItemBean);
            }

            @Override
            public void onFail(int errCode, String msg) {
                super.onFail(errCode, msg);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onHouseListFailure(errCode, msg);
            }
        });
    }

    /**
     * The endpoint path "/user/sendcode" is used both for RequestParams and for the sendCode call,
     * so the two must change together. The phone number is put as a long and type as the string
     * "3".
     */
    public void sendVerifyCode(Context context, long user_phone, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", user_phone);
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).sendCode("/user/sendcode", params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int errCode, String msg) {
                super.onFail(errCode, msg);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onSendCodeFailure(errCode, msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onSendCodeSuccess();
            }


        });
    }

    /**
     * Sends the house id, phone and code with a fixed type of 141. position is not sent to the
     * server; it is only echoed back through onSavePhoneSuccess together with house_id.
     */
    public void saveElecPhone(Context context, long house_id, String realPhone, String code, boolean showLoading, int position) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("house_id", house_id);
        params.put("type", 141);
        params.put("phone", realPhone);
        params.put("code", code);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).saveElec("/phone/save-elec", params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int errCode, String msg) {
                super.onFail(errCode, msg);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onRemindFailure(errCode, msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A null response body ends the success path without any view callback, so
                // onSavePhoneSuccess fires only for a non-null body.
                if (o == null) {
                    return;
                }
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onSavePhoneSuccess(house_id, position);
            }

        });
    }

    /**
     * Posts to the same "/phone/save-elec" endpoint as saveElecPhone, but the caller chooses type
     * and no house id is sent. The code field is added only when code is greater than zero; for
     * example, code 0 sends just phone and type.
     */
    public void saveElecPhoneCode(Context context, long phone, int code, int type, boolean showLoading) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phone);
        params.put("type", type);
        if (code > 0) {
            params.put("code", code);
        }
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).saveElec("/phone/save-elec", params), new HttpSubscriber<Object>(context, showLoading) {
            @Override
            public void onFail(int errCode, String msg) {
                super.onFail(errCode, msg);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onSavePhoneCodeFailure(errCode, msg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onSavePhoneCodeSuccess();
            }

        });
    }

    // 发送房源提醒
    public void sendSuperRemind(Context ctx, long house_id, boolean shouldLoad, int position) {
        // Requests a reminder for one house. The response is parsed as a HouseRemindBean and
        // passed to onRemindSuccess along with the house_id and list position supplied by the
        // caller.
        RequestParams params = new RequestParams(ctx, "/house/remind-super");
        params.put("house_id", house_id);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).fetchHouseRemind("/house/remind-super", params), new HttpSubscriber<HouseRemindBean>(ctx, shouldLoad) {
            @Override
            public void onSuccess(HouseRemindBean houseRemind) {
                super.onSuccess(houseRemind);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                HouseActionPresenter.this.getView().onRemindSuccess(house_id, houseRemind, position);
            }

            @Override
            public void onFail(int errCode, String msg) {
                super.onFail(errCode, msg);
                if (HouseActionPresenter.this.getView() == null) {
                    return;
                }
                // Failure is reported through onSavePhoneFailure, which receives house_id and
                // position in addition to the error code and message.
                HouseActionPresenter.this.getView().onSavePhoneFailure(errCode, msg, house_id, position);
            }
        });
    }
}
