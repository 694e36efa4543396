/*
 * Builds form parameters for house listing, verification-code, phone-binding and reminder
 * endpoints, sends them through the HouseApi Retrofit service, and reports each outcome to a
 * HouseSearchView. Each method follows the same path. It creates RequestParams for an endpoint
 * path, puts the method's fields and then the common parameters, and passes the same path string
 * again to the HouseApi call. The HttpSubscriber callbacks run the base handling first. They then
 * forward to the view only if one is still attached, because the view can be detached while the
 * request is in flight.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

import com.google.gson.Gson;

import java.util.List;

public class HousePresenter4 extends BasePresenter<HouseSearchView> {

    /**
     * Requests one page of ten houses. The keyword is sent only when it is non-empty. The
     * condition and no_ids lists are added only when items is non-null, and they go in after the
     * common parameters.
     */
    public void loadSuperHouses(final Context context, int pageIndex, String keyword, List<Integer> items, List<Integer> noItems, boolean loading) {
        RequestParams params = new RequestParams(context, "/house/list-super");
        params.put("page", pageIndex);
        params.put("pagesize", 10);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (items != null) {
            params.addCommonParams();
            ParamUtils.putList(params, "condition", items);
            ParamUtils.putList(params, "no_ids", noItems);
        } else {
            params.addCommonParams();
        }
        // Logs the whole parameter object as Gson JSON under the tag "okhttp", so every request
        // from this method is written to the log.
        Log.d("okhttp", new Gson().toJson(params));
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseSearch("/house/list-super", params), new HttpSubscriber<HouseBean>(context, loading) {
            @Override
            public void onSuccess(HouseBean data) {
                super.onSuccess(data);
                // A null view means the screen has gone since the request started, so the result
                // is dropped.
                if (getView() == null) {
                    return;
                }
                getView().onHouseListSuccess(data);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                super.onFail(errorCode, errorMessage);
                if (getView() == null) {
                    return;
                }
                getView().onHouseListFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * The phone travels as a long, and the type as the string "3" rather than a number.
     */
    public void sendVerifyCode(final Context context, long phone, boolean loading) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", phone);
        params.put("type", "3");
        params.addCommonParams();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent("/user/sendcode", params), new HttpSubscriber<Object>(context, loading) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (getView() == null) {
                    return;
                }
                getView().onSendCodeSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                super.onFail(errorCode, errorMessage);
                if (getView() == null) {
                    return;
                }
                // The toast is shown only while a view is attached, and it uses the context
                // captured when the request was made.
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                getView().onSendCodeFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * On success, the houseId and type arguments are passed back to the view unchanged, so the
     * caller can match the reply to the house it asked about.
     */
    public void bindElecPhone(final Context context, final long houseId, String phone, String code, boolean loading, final int type) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("house_id", houseId);
        // The type argument is not sent; the request always carries this fixed type. The argument
        // is only handed back through onBindPhoneSuccess.
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.addCommonParams();
        subscribeRequest(getRetrofitService(HouseApi.class).postCommit("/phone/save-elec", params), new HttpSubscriber<Object>(context, loading) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // A success with a null body ends here without telling the view, unlike the other
                // methods, which forward any success.
                if (data == null) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().onBindPhoneSuccess(houseId, type);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                super.onFail(errorCode, errorMessage);
                if (getView() == null) {
                    return;
                }
                // Failures are reported through onRemindFailure, not through a bind-specific
                // callback.
                getView().onRemindFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * Posts to the same path as bindElecPhone, but through postEvent and without a house id. Here
     * the type argument is sent.
     */
    public void requestElecCode(final Context context, long phone, int code, int type, boolean loading) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", phone);
        params.put("type", type);
        // A code of 0 or below is left out of the request entirely, so a call with code 0 sends
        // only phone, type and common parameters.
        if (code > 0) {
            params.put("code", code);
        }
        params.addCommonParams();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent("/phone/save-elec", params), new HttpSubscriber<Object>(context, loading) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (getView() == null) {
                    return;
                }
                getView().onContactSubmitSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                super.onFail(errorCode, errorMessage);
                if (getView() == null) {
                    return;
                }
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                getView().onContactSubmitFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * The houseId and type are captured and returned in both callbacks, so the view knows which
     * house and action the reminder data or error belongs to.
     */
    public void loadRemindInfo(final Context context, final long houseId, boolean loading, final int type) {
        RequestParams params = new RequestParams(context, "/house/remind-super");
        params.put("house_id", houseId);
        params.addCommonParams();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind("/house/remind-super", params), new HttpSubscriber<HouseRemindBean>(context, loading) {
            @Override
            public void onSuccess(HouseRemindBean data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().onRemindSuccess(houseId, data, type);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                super.onFail(errorCode, errorMessage);
                // Failure is passed on through onBindPhoneFailure along with the house id and
                // type.
                if (getView() != null) {
                    getView().onBindPhoneFailure(errorCode, errorMessage, houseId, type);
                }
            }
        });
    }

}
