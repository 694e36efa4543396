/*
 * Sends house-related HTTP requests and passes each result to the attached HouseListView. Every
 * method fills a RequestParams with the endpoint's keys, calls build, and hands the ApiService
 * call to subscribeRequest together with an HttpSubscriber. Each callback first runs the
 * HttpSubscriber handling through super, then forwards the outcome to one view method. It drops
 * the outcome when getView returns null, so a result that arrives after the view is detached
 * causes no view call. Context and isLoadRefresh go unchanged to that subscriber.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

public class HousePresenter2 extends BasePresenter<HouseListView> {


    /***
     * type 为 1 时提交 entity_type/entity_id，否则提交 house_id
     */
    public void follow(Context context, int type, long data, String api, boolean isLoadRefresh) {
        RequestParams requestParams = new RequestParams(context, api);
        if (type == 1) {
            // Type 1 sends the fixed entity type 101 with the id; any other type value, 0 or 2
            // alike, falls to house_id.
            requestParams.put("entity_type", 101);
            requestParams.put("entity_id", data);
        } else {
            requestParams.put("house_id", data);
        }
        requestParams.build();
        // The callback captures data, so on success the view's onItemDeleted receives the same id
        // that the request carried.
        subscribeRequest(getRetrofitService(ApiService.class).follow(api, requestParams), new HttpSubscriber<Object>(context, isLoadRefresh) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HousePresenter2.this.getView() != null) {
                    HousePresenter2.this.getView().onItemDeleted(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter2.this.getView() != null) {
                    HousePresenter2.this.getView().onCancelFailed(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Calls the unfollow endpoint without any id. Type 1 adds only entity_type 101 and other types
     * add no key of their own, so unlike follow no single item is named. On success the view gets
     * onEmptyResult.
     */
    public void clearHouseList(Context context, int type, String api, boolean isLoadRefresh) {
        RequestParams requestParams = new RequestParams(context, api);
        if (type == 1) {
            requestParams.put("entity_type", 101);
        }
        requestParams.build();
        subscribeRequest(getRetrofitService(ApiService.class).unfollow(api, requestParams), new HttpSubscriber<Object>(context, isLoadRefresh) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HousePresenter2.this.getView() != null) {
                    HousePresenter2.this.getView().onEmptyResult();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter2.this.getView() != null) {
                    HousePresenter2.this.getView().onRequestFailed(errorCode, errorMsg);
                }
            }
        });
    }


    /***
     * 分页加载房源列表，每页 10 条
     */
    public void loadHouseItem(Context mContext, int pageNum, String api, boolean isLoadRefresh) {
        RequestParams requestParams = new RequestParams(mContext, api);
        // pageNum is sent without any check, and the size 10 is fixed here, so a caller cannot
        // choose another page size.
        requestParams.put("page", pageNum);
        requestParams.put("pagesize", 10);
        requestParams.build();
        subscribeRequest(getRetrofitService(ApiService.class).getHouseItems(api, requestParams), new HttpSubscriber<HouseItemBean>(mContext, isLoadRefresh) {
            @Override
            public void onSuccess(HouseItemBean houseItemBean) {
                super.onSuccess(houseItemBean);
                if (HousePresenter2.this.getView() != null) {
                    HousePresenter2.this.getView().onHouseListLoaded(houseItemBean);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter2.this.getView() != null) {
                    HousePresenter2.this.getView().onListFailed(errorCode, errorMsg);
                }
            }
        });
    }

/**
 * 发送验证码----------------------------------
 */
    public void sendVerifyCode(Context mContext, long phone, boolean isLoadRefresh) {
        // The path literal appears twice, once for RequestParams and once for the Retrofit call,
        // and both must change together.
        RequestParams params = new RequestParams(mContext, "/user/sendcode");
        // The phone number is sent as a long, and type as the string "3" rather than an int.
        params.put("phone", phone);//手机号
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).sendCode("/user/sendcode", params), new HttpSubscriber<Object>(mContext, isLoadRefresh) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HousePresenter2.this.getView() == null) {
                    return;
                }
                // Only success triggers onBegin; a failed send goes to onSendCodeFailed, and
                // onBegin is not called.
                HousePresenter2.this.getView().onBegin();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter2.this.getView() == null) {
                    return;
                }
                HousePresenter2.this.getView().onSendCodeFailed(errorCode, errorMsg);
            }
        });
    }

/**
 * 带验证码提交房源电话----------------------------------
 */
    public void saveElecByCode(Context mContext, long houseId, String phone, String verifyCode, boolean isLoadRefresh, int type) {
        // Both save methods post to /phone/save-elec, but this one always sends type 141 and the
        // house id. Its own type parameter is never sent; it is only handed back to the view with
        // houseId in onItemResult.
        RequestParams params = new RequestParams(mContext, "/phone/save-elec");
        params.put("house_id", houseId);//房源ID
        params.put("type", 141);
        params.put("phone", phone);//手机号
        params.put("code", verifyCode);//验证码
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).saveElec("/phone/save-elec", params), new HttpSubscriber<Object>(mContext, isLoadRefresh) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A null success body is ignored, so no view method is called for it.
                if (o == null) {
                    return;
                }
                if (HousePresenter2.this.getView() == null) {
                    return;
                }
                HousePresenter2.this.getView().onItemResult(houseId, type);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter2.this.getView() == null) {
                    return;
                }
                HousePresenter2.this.getView().onSaveFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 提交手机号，验证码大于 0 时一并提交----------------------------------
     */

    public void saveElecByPhone(Context mContext, long phone, int verifyCode, int type, boolean isLoadRefresh) {
        // Here phone is a long and the code an int, while saveElecByCode takes both as Strings;
        // the caller's type is sent as well.
        RequestParams params = new RequestParams(mContext, "/phone/save-elec");
        params.put("phone", phone);    //手机号
        params.put("type", type);
        if (verifyCode > 0) {
            params.put("code", verifyCode);//验证码
        }
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).saveElec("/phone/save-elec", params), new HttpSubscriber<Object>(mContext, isLoadRefresh) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HousePresenter2.this.getView() == null) {
                    return;
                }
                HousePresenter2.this.getView().onSubmitSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter2.this.getView() == null) {
                    return;
                }
                // Failure goes to onToastError, not to the onSaveFailed used by saveElecByCode, so
                // the view can treat the two save paths differently.
                HousePresenter2.this.getView().onToastError(errorCode, errorMsg);
            }
        });
    }

    /***
     * 请求 /house/remind-super
     */
    public void remindSuper(Context mContext, long id, boolean isLoadRefresh, int pos) {
        // pos is not sent. The callbacks capture it and pass it with the id to the view on both
        // success and failure, which ties each result to a position.
        RequestParams params = new RequestParams(mContext, "/house/remind-super");
        params.put("house_id", id);//房源ID
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).fetchHouseRemind("/house/remind-super", params), new HttpSubscriber<HouseRemindBean>(mContext, isLoadRefresh) {

            @Override
            public void onSuccess(HouseRemindBean houseRemindBean) {
                super.onSuccess(houseRemindBean);
                if (HousePresenter2.this.getView() != null) {
                    HousePresenter2.this.getView().onRemindChanged(id, houseRemindBean, pos);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter2.this.getView() != null) {
                    HousePresenter2.this.getView().onBindResult(errorCode, errorMsg, id, pos);
                }
            }
        });
    }

}
