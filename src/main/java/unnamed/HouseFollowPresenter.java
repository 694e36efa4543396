/*
 * Sends five signed HTTP requests about a house: details, a recommendation list, a follow action,
 * a verification-code request and a phone save. Each outcome is forwarded to the attached
 * DiscountHouseDetailsView. Each method builds a RequestParams from the context and endpoint path,
 * puts its fields and calls sign(), then hands the HouseApi call and an HttpSubscriber to
 * subscribeRequest. Every callback first runs the HttpSubscriber handling through super, then
 * returns early when no view is attached, so results that arrive without a view are dropped.
 * isShowLoading goes straight to the HttpSubscriber constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;

public class HouseFollowPresenter extends BasePresenter<DiscountHouseDetailsView> {

    /**
     * Looks up one house by id_code; the view gets showDetails on success, or onDetailsError with
     * the server status and message.
     */
    public void loadHouseDetails(final Context context,final  String id_code, boolean isShowLoading) {
        final String url = "/host-house/app-info";
        RequestParams params = new RequestParams(context, url);
        params.put("id_code",id_code);
        // Only fields put before this call are covered by the signature, so any field that must be
        // signed has to be added above it.
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchDiscountHouseDetails(url, params),
                new HttpSubscriber<DiscountHouseDetailsBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(DiscountHouseDetailsBean bean) {
                        super.onSuccess(bean);
                        // getView() is null when no view is attached; returning here skips the
                        // update instead of calling a method on null.
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        HouseFollowPresenter.this.getView().showDetails(bean);
                    }

                    @Override
                    public void onFail(int status, String errorMsg) {
                        super.onFail(status, errorMsg);
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        HouseFollowPresenter.this.getView().onDetailsError(status, errorMsg);
                    }
                });
    }
    /**
     * Always asks for the first page with a page size of 4, ordered by click_count with ordertype
     * 3; only id_code changes from call to call.
     */
    public void loadRecommendList(final Context context,final  String id_code, boolean isShowLoading) {
        final String url = "/host-house/recommend-list";
        RequestParams params = new RequestParams(context, url);
        params.put("page", 1);
        params.put("pagesize", 4);
        params.put("orderby", "click_count");
        params.put("ordertype", 3);
        params.sign();
        // This is added after sign(), so it is not part of the sign.
        params.put("id_codes[0]",id_code);
        subscribeRequest(getRetrofitService(HouseApi.class).fetchDiscountHouseListPage(url, params),
                new HttpSubscriber<DiscountHouseListBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(DiscountHouseListBean bean) {
                        super.onSuccess(bean);
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        HouseFollowPresenter.this.getView().showRecommendList(bean);
                    }

                    @Override
                    public void onFail(int status, String errorMsg) {
                        super.onFail(status, errorMsg);
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        HouseFollowPresenter.this.getView().onRecommendError(status, errorMsg);
                    }
                });
    }
    /**
     * Follows the house given by id_code and passes the server's FollowResultBean to
     * onFollowResult, or the status and message to onFollowError.
     */
    public void followHouse(final Context context,final  String id_code, boolean isShowLoading) {
        final String url = "/user/host-houses-follow";
        RequestParams params = new RequestParams(context, url);
        params.put("id_code",id_code);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).fetchFollowResult(url, params),
                new HttpSubscriber<FollowResultBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(FollowResultBean bean) {
                        super.onSuccess(bean);
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        HouseFollowPresenter.this.getView().onFollowResult(bean);
                    }

                    @Override
                    public void onFail(int status, String errorMsg) {
                        super.onFail(status, errorMsg);
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        HouseFollowPresenter.this.getView().onFollowError(status, errorMsg);
                    }
                });
    }
    /**
     * Asks the server to send a code to the given phone number, with type fixed to the string "3";
     * the response body is typed Object and ignored.
     */
    public void sendVerificationCode(final Context context, final long phone, boolean isShowLoading) {
        final String url = "/user/sendcode";
        RequestParams params = new RequestParams(context, url);
        params.put("phone", phone);//用户手机号码
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(url, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onFail(int status, String errorMsg) {
                        super.onFail(status, errorMsg);
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        HouseFollowPresenter.this.getView().onSubmitError(status, errorMsg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        // Success carries no data to the view, only the signal that the code was
                        // sent; failures go to onSubmitError above.
                        HouseFollowPresenter.this.getView().onCodeSent();
                    }
                });
    }
    /**
     * Saves a phone number with a caller-chosen type and an optional verification code; results
     * arrive through onSubmitSuccess or onSubmitFailed.
     */
    public void saveElecPhone(final Context context,final  long phone,final  int code, int type, boolean isShowLoading) {
        final String url = "/phone/save-elec";
        RequestParams params = new RequestParams(context, url);
        params.put("phone", phone);//用户手机号码
        params.put("type", type);
        // A code of 0 or below is treated as absent and the field is left out, so code 0 sends
        // only phone and type, while code 1234 adds code=1234.
        if (code>0)
            params.put("code", code);
        params.sign();
        subscribeRequest(getRetrofitService(HouseApi.class).postEvent(url, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onFail(int status, String errorMsg) {
                        super.onFail(status, errorMsg);
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        // The toast appears only while a view is attached, because the null check
                        // above returns first; the view is then told through onSubmitFailed.
                        Toast.makeText(context,errorMsg,Toast.LENGTH_SHORT).show();
                        HouseFollowPresenter.this.getView().onSubmitFailed(status, errorMsg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (HouseFollowPresenter.this.getView() == null) {
                            return;
                        }
                        HouseFollowPresenter.this.getView().onSubmitSuccess();
                    }
                });
    }
}
