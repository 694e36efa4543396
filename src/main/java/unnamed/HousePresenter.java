/*
 * Each method builds RequestParams from the context and a path or sign string, adds its fields and
 * calls build(). It then passes the matching ApiService call, together with an HttpSubscriber, to
 * subscribeRequest. showProgress goes to the HttpSubscriber constructor unchanged. The
 * subscriber's onSuccess and onFail hand the outcome to one pair of IFollowHouseView callbacks per
 * request type.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

/**
 * Sends house requests and reports each result to IFollowHouseView. Each callback calls super first, so
 * HttpSubscriber's own handling runs before the view is told. When getView() returns null the
 * result is dropped.
 */
public class HousePresenter extends BasePresenter<IFollowHouseView> {
    /**
     * type 1 sends entity_type 101 with entity_id; any other type sends house_id. Success is
     * reported through onDeleteSuccess and failure through onDeleteFailed.
     */
    public void followHouse(Context context, int type, int houseId, String sign, boolean showProgress){
        RequestParams params = new RequestParams(context, sign);
        if (type == 1){
            params.put("entity_type", 101);
            params.put("entity_id", houseId);
        }else {
            params.put("house_id", houseId);
        }
        params.build();
        // The same sign is both the RequestParams argument and the endpoint argument of follow,
        // and every put happens before params.build().
        subscribeRequest(getRetrofitService(ApiService.class)
                .follow(sign, params), new HttpSubscriber<Object>(context, showProgress){
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter.this.getView() != null){
                    HousePresenter.this.getView().onDeleteFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HousePresenter.this.getView() != null){
                    // houseId is the method argument captured by the anonymous subscriber, not a
                    // value read from the response Object.
                    HousePresenter.this.getView().onDeleteSuccess(houseId);
                }
            }
        });
    }

    /**
     * Sends no house id: the request carries only sign, plus entity_type 101 when type is 1.
     * Results go to onClearSuccess and onClearFailed.
     */
    public void unfollowHouse(Context context, int type, String sign, boolean showProgress){
        RequestParams params = new RequestParams(context, sign);
        if (type == 1)
            params.put("entity_type", 101);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class)
                .unfollow(sign, params), new HttpSubscriber<Object>(context, showProgress){
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter.this.getView() != null){
                    HousePresenter.this.getView().onClearFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HousePresenter.this.getView() != null){
                    // onClearSuccess takes no arguments, so the response Object is not passed to
                    // the view.
                    HousePresenter.this.getView().onClearSuccess();
                }
            }
        });
    }

    public void loadHouseList(Context context, int page, String sign, boolean showProgress){
        RequestParams params = new RequestParams(context, sign);
        // The page number is sent as given, with a fixed page size of 10. The parsed HouseBean
        // goes to onLoadHouseListSuccess.
        params.put("page", page);
        params.put("pagesize", 10);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class)
                .getHouseList(sign, params), new HttpSubscriber<HouseBean>(context, showProgress){
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter.this.getView() != null){
                    HousePresenter.this.getView().onLoadHouseListFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(HouseBean houseBean) {
                super.onSuccess(houseBean);
                if (HousePresenter.this.getView() != null){
                    HousePresenter.this.getView().onLoadHouseListSuccess(houseBean);
                }
            }
        });
    }

    public void sendSmsCode(Context context, long phone, boolean showProgress){
        // The path is fixed and is passed both to RequestParams and to sendCode. type is sent as
        // the string "3". Success calls onVerifyRequired rather than a send-success callback.
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phone);
        params.put("type", "3");
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class)
                .sendCode("/user/sendcode", params), new HttpSubscriber<Object>(context, showProgress){
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter.this.getView() == null) return;
                HousePresenter.this.getView().onSendCodeFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HousePresenter.this.getView() == null) return;
                HousePresenter.this.getView().onVerifyRequired();
            }
        });
    }

    public void savePhoneElec(Context context, long phone, int code, int phontype, boolean showProgress){
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phone);
        params.put("type", phontype);
        // The code field is added only when code is positive, so a code of 0 sends the request
        // without it. phontype is sent under the key type.
        if (code > 0){
            params.put("code", code);
        }
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class)
                .saveElec("/phone/save-elec", params), new HttpSubscriber<Object>(context, showProgress){
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter.this.getView() == null) return;
                HousePresenter.this.getView().onSavePhoneFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (HousePresenter.this.getView() == null) return;
                HousePresenter.this.getView().onSavePhoneSuccess();
            }
        });
    }

    public void remindHouseSuper(Context context, int houseId, boolean showProgress){
        RequestParams params = new RequestParams(context, "/house/remind-super");
        params.put("house_id", houseId);
        params.build();
        subscribeRequest(getRetrofitService(ApiService.class).remindSuper("/house/remind-super", params), new HttpSubscriber<HouseRemindBean>(context, showProgress){
            @Override
            public void onFail(int errorCode, String errorMsg) {
                super.onFail(errorCode, errorMsg);
                if (HousePresenter.this.getView() == null) return;
                HousePresenter.this.getView().onRemindFailed(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(HouseRemindBean bean) {
                super.onSuccess(bean);
                if(HousePresenter.this.getView()==null)return;
                // Success passes the houseId from this call together with the returned
                // HouseRemindBean.
                HousePresenter.this.getView().onRemindSuccess(houseId, bean);
            }
        });
    }
}
