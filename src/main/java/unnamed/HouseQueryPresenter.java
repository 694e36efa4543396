/*
 * Issues house-list, verification-code, phone-save and house-remind requests through HouseApi and
 * routes each response to a callback on the attached view. Every method builds RequestParams for
 * its path, subscribes the service call with an HttpSubscriber that shows progress when asked, and
 * in each callback first runs the base subscriber handling, then returns early if the view is
 * gone. Two methods post to /phone/save-elec with different parameter sets, and several echo
 * caller values back to the view instead of sending them.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

import java.util.ArrayList;

public class HouseQueryPresenter extends BasePresenter<HouseAllView> {

    /**
     * Fetches one page of houses for a xiaoqu_id with a fixed page size of ten; the result goes to
     * onHouseListLoaded, and errors, with their code and message, go to onLoadFailed.
     */
    public void loadHouseList(Context context, long xiaoquId, ArrayList<Integer> conditions, final int page,
                              boolean showProgress) {
        RequestParams params = new RequestParams(context, "/house/list-super");
        params.put("page", page);
        params.put("pagesize", 10);
        params.put("xiaoqu_id", xiaoquId);
        params.build();
        // A null or empty list sends no condition parameter at all; only a list with at least one
        // entry is attached.
        if (conditions != null && conditions.size() > 0) {
            ParamUtils.putList(params, "condition", conditions);
        }

        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouse("/house/list-super", params),
                new HttpSubscriber<HouseBean>(context, showProgress) {

                    @Override
                    public void onSuccess(HouseBean houseBean) {
                        super.onSuccess(houseBean);
                        // The base subscriber handling has already run when the view is gone; only
                        // the view callback is skipped.
                        if (getView() == null) return;
                        getView().onHouseListLoaded(houseBean);
                    }

                    @Override
                    public void onFail(int errorNo, String strMsg) {
                        super.onFail(errorNo, strMsg);
                        if (getView() == null) return;
                        getView().onLoadFailed(errorNo, strMsg);
                    }
                });
    }

    /**
     * Requests a verification code for the phone number, sent as a long with type "3"; success
     * calls onCodeSent and failure calls onResetCountdown with the error.
     */
    public void sendVerificationCode(Context context, long mobile, boolean showProgress) {
        RequestParams params = new RequestParams(context, "/user/sendcode");
        params.put("phone", mobile);
        params.put("type", "3");
        params.build();

        subscribeRequest(getRetrofitService(HouseApi.class).postAction("/user/sendcode", params),
                new HttpSubscriber<Object>(context, showProgress) {

            @Override
            public void onFail(int errorNo, String strMsg) {
                super.onFail(errorNo, strMsg);
                if (getView() == null) return;
                getView().onResetCountdown(errorNo, strMsg);
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                if (getView() == null) return;
                getView().onCodeSent();
            }
        });
    }

    /**
     * Saves a phone number with its code for a house, always sending type 141; the type argument
     * is not sent but is handed back with house_id to onFollowResult.
     */
    public void saveElecWithCode(Context context, final long house_id, String mobile, String code,
                                 boolean showProgress, final int type) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("house_id", house_id);
        params.put("type", 141);
        params.put("phone", mobile);
        params.put("code", code);
        params.build();

        subscribeRequest(getRetrofitService(HouseApi.class).postAction("/phone/save-elec", params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onFail(int errorNo, String strMsg) {
                        super.onFail(errorNo, strMsg);
                        if (getView() == null) return;
                        getView().onLoadError(errorNo, strMsg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        // A successful response with a null body notifies the view of nothing.
                        if (bean == null) return;
                        if (getView() == null) return;
                        getView().onFollowResult(house_id, type);
                    }
                });
    }

    /**
     * Posts to the same path as saveElecWithCode, but with the caller's type and no house_id;
     * typeInfo is used as the code value.
     */
    public void saveElec(final Context context, long mobile, int typeInfo, final int type,
                         boolean showProgress) {
        RequestParams params = new RequestParams(context, "/phone/save-elec");
        params.put("phone", mobile);
        params.put("type", type);
        // The code is only sent when one was given
        if (typeInfo > 0) {
            params.put("code", typeInfo);
        }
        params.build();

        subscribeRequest(getRetrofitService(HouseApi.class).postAction("/phone/save-elec", params),
                new HttpSubscriber<Object>(context, showProgress) {
                    @Override
                    public void onFail(int errorNo, String strMsg) {
                        super.onFail(errorNo, strMsg);
                        if (getView() == null) return;
                        // The toast only appears while the view is still attached, since it comes
                        // after the null check.
                        Toast.makeText(context, strMsg, Toast.LENGTH_SHORT).show();
                        getView().onRequestError(errorNo, strMsg);
                    }

                    @Override
                    public void onSuccess(Object tagBean) {
                        super.onSuccess(tagBean);
                        if (getView() == null) return;
                        getView().onSubmitSuccess();
                    }
                });
    }

    /**
     * Fetches remind data for one house; index is never sent and is only passed back to the view
     * together with houseId, on success and on failure alike.
     */
    public void loadHouseRemind(Context context, final long houseId, boolean showProgress,
                                final int index) {
        RequestParams params = new RequestParams(context, "/house/remind-super");
        params.put("house_id", houseId);
        params.build();

        subscribeRequest(getRetrofitService(HouseApi.class).fetchHouseRemind("/house/remind-super", params),
                new HttpSubscriber<HouseRemindBean>(context, showProgress) {

                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        getView().onRemindResult(houseId, bean, index);
                    }

                    @Override
                    public void onFail(int errorNo, String strMsg) {
                        super.onFail(errorNo, strMsg);
                        if (getView() == null) return;
                        getView().onSubmitResult(errorNo, strMsg, houseId, index);
                    }
                });
    }
}
