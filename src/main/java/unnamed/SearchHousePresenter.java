/*
 * Sends the house list page's requests: the paged house list, the auction reminder, a verification
 * code, and two phone submits, one a consult for one house and one a find-house request. Each
 * method fills an HttpBaseParamsMap for its URL, calls sign(), and passes the SearchApi call with
 * an HttpSubscriber to subscribeRequest. The subscriber runs the base handling, then hands the
 * result or error to one SearchHouseView callback, unless getView() returns null. setHouseRemind
 * and submitHouseConsult pass their id and position through to their callbacks unchanged. The
 * methods keep no shared state.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;

import java.util.List;

/**
 * 房源列表Presenter: the list by type and the recommended list, the auction reminder, and the
 * phone dialog's verification code, consult and find-house submits.
 */
public class SearchHousePresenter extends BasePresenter<SearchHouseView> {

    /**
     * 房源列表, 10 per page. types filters by house type, houseTypes by the auction state of the
     * recommended houses (condition); noId leaves out the houses already listed. A null list sends
     * nothing.
     */
    public void getHouseList(Context context, int page, List<Integer> types, List<Integer> houseTypes, List<Integer> noId, boolean isShowLoading) {
        // Ten houses a page, so page 2 asks for the 11th to the 20th.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.houseListSuperUrl);
        params.put("page", page);
        params.put("pagesize", 10);
        params.sign();
        // lists go after the sign, as the app's other presenters put them
        ParamUtils.putList(params, "type", types);
        // The parameter names differ from the keys: houseTypes goes under "condition" and types
        // under "type".
        ParamUtils.putList(params, "condition", houseTypes);
        // noId goes under "no_ids", the same key loadCommunityList uses for its excluded ids.
        ParamUtils.putList(params, "no_ids", noId);
        subscribeRequest(getRetrofitService(SearchApi.class).fetchHouseList(SearchApi.houseListSuperUrl, params),
                new HttpSubscriber<HouseBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(HouseBean bean) {
                        super.onSuccess(bean);
                        // With no view the reply is dropped after the base handling.
                        if (getView() == null) return;
                        getView().showHouses(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onLoadError(errorCode, message);
                    }
                });
    }

    /**
     * 设置/取消拍卖提醒. position goes back to the view unchanged.
     */
    public void setHouseRemind(Context context, long id, boolean isShowLoading, int position) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.houseRemindSuperUrl);
        // Only house_id is sent; no set or cancel flag goes with it.
        params.put("house_id", id);
        params.sign();
        subscribeRequest(getRetrofitService(SearchApi.class).postHouseRemind(SearchApi.houseRemindSuperUrl, params),
                new HttpSubscriber<HouseRemindBean>(context, isShowLoading) {
                    @Override
                    public void onSuccess(HouseRemindBean bean) {
                        super.onSuccess(bean);
                        if (getView() == null) return;
                        // id and position are captured from this call, so the view gets back the
                        // values this request was made with, even if other requests finish first.
                        getView().onRemindSet(id, bean, position);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // The failure path carries the same id and position as the success path.
                        getView().onSubmitResult(errorCode, message, id, position);
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void getVerifyCode(Context context, long phone, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.sendCodeUrl);
        params.put("phone", phone);
        // Same type "3", as a string, as SearchCommunityPresenter.sendVerificationCode.
        params.put("type", "3");
        params.sign();
        subscribeRequest(getRetrofitService(SearchApi.class).postAction(SearchApi.sendCodeUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // A sent code is reported through onRemindCancel, which SearchHouseView
                        // describes as the code-sent callback.
                        getView().onRemindCancel();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        getView().onSubmitError(errorCode, message);
                    }
                });
    }

    /**
     * 拍卖房源咨询: the phone (and the code when it was changed) for house id.
     */
    public void submitHouseConsult(Context context, long id, String phone, String code, boolean isShowLoading, int position) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.savePhoneElecUrl);
        params.put("house_id", id);
        // The consult always sends type 141. Unlike submitFindHouse, phone is a String here and
        // code is put as given, with no test.
        params.put("type", 141);
        params.put("phone", phone);
        params.put("code", code);
        params.sign();
        subscribeRequest(getRetrofitService(SearchApi.class).postAction(SearchApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        // Success goes to onItemRemoved with this call's house id and position.
                        getView().onItemRemoved(id, position);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // A failed consult goes to onRemindError.
                        getView().onRemindError(errorCode, message);
                    }
                });
    }

    /**
     * 帮我找房: the phone, the code when one was entered (0 is none), and the entrance type.
     */
    public void submitFindHouse(Context context, long phone, int code, int type, boolean isShowLoading) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, SearchApi.savePhoneElecUrl);
        params.put("phone", phone);
        params.put("type", type);
        // Only a code above 0 is sent. For example, code 0 sends phone and type alone.
        if (code > 0) {
            params.put("code", code);
        }
        params.sign();
        subscribeRequest(getRetrofitService(SearchApi.class).postAction(SearchApi.savePhoneElecUrl, params),
                new HttpSubscriber<Object>(context, isShowLoading) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (getView() == null) return;
                        getView().onSubmitSuccess();
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        super.onFail(errorCode, message);
                        if (getView() == null) return;
                        // A failed find-house request goes to onSubscribeError, kept apart from
                        // onSubmitError, which the code request uses.
                        getView().onSubscribeError(errorCode, message);
                    }
                });
    }
}
